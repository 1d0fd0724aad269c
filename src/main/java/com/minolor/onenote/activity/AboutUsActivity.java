/*
 * Shows the about screen, with a toolbar whose back arrow goes through the normal back handling.
 * The current and latest version labels are both filled from the installed version name. Of the
 * two clickable rows, only the privacy row does anything, opening the privacy policy screen.
 */
package com.minolor.onenote.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minolor.onenote.R;
import com.minolor.onenote.base.BaseActivity;
import com.minolor.onenote.util.OsUtils;

public class AboutUsActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.about_logo)
    ImageView mAboutLogo;
    @BindView(R.id.about_app_name)
    TextView mAboutAppName;
    @BindView(R.id.current_version)
    TextView mCurrentVersion;
    @BindView(R.id.update)
    TextView mUpdate;
    @BindView(R.id.has_new_version)
    TextView mHasNewVersion;
    @BindView(R.id.latest_version)
    TextView mLatestVersion;
    @BindView(R.id.updateLayout)
    RelativeLayout mUpdateLayout;
    @BindView(R.id.privacyLayout)
    RelativeLayout mPrivacyLayout;

    @Override
    protected int getLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void setData() {
        initToolBar();
        initData();
    }

    private void initData() {
        // Both labels get the same OsUtils.getVersionName value, so "latest" always matches the
        // installed version here.
        mCurrentVersion.setText("版本: v" + OsUtils.getVersionName(mActivity));
        mLatestVersion.setText("v"+OsUtils.getVersionName(mActivity));

    }

    private void initToolBar() {
        mToolbar.setTitle(getString(R.string.about_us));
        setSupportActionBar(mToolbar);
        // The check keeps the icon setup from failing when no support action bar is present.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the toolbar arrow through the same back handling as the hardware back key.
                onBackPressedSupport();
            }
        });
    }

    @OnClick({R.id.updateLayout, R.id.privacyLayout})
    public void onViewClicked(View view) {
        // The view binding routes clicks from both layouts here. The update row has no action, and
        // the privacy row starts PrivacyPolicyActivity.
        switch (view.getId()) {
            case R.id.updateLayout:
                break;
            case R.id.privacyLayout:
                startActivity(new Intent(mActivity, PrivacyPolicyActivity.class));
                break;
        }
    }
}
