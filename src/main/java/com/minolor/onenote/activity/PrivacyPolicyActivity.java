/*
 * Shows the privacy policy as HTML in a WebView under a toolbar with a back arrow. setData first
 * sets up the toolbar, then reads the policy text from the app assets and loads it into the
 * WebView.
 */
package com.minolor.onenote.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.minolor.onenote.R;
import com.minolor.onenote.base.BaseActivity;
import com.minolor.onenote.util.AssetsUtil;

public class PrivacyPolicyActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.webview)
    WebView mWebview;

    /**
     * Path relative to the assets folder, read through AssetsUtil.getStringFromAssets.
     */
    private final String PRIVACY_POLICY = "files/privacy_policy";

    @Override
    protected int getLayout() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    protected void setData() {
        initToolBar();
        initWebView();
    }

    private void initWebView() {
        String html = AssetsUtil.getStringFromAssets(this, PRIVACY_POLICY);
        // A null or empty result is replaced with fixed placeholder text, so the WebView always
        // gets some content.
        if (TextUtils.isEmpty(html)) {
            html = "无内容";
        }
        // With a null base URL, the page is built only from the string, rendered as UTF-8 HTML.
        mWebview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    private void initToolBar() {
        mToolbar.setTitle(getString(R.string.privacy_policie));
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The arrow goes through onBackPressedSupport, the same path the back key takes.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
    }
}
