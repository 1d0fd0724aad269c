/*
 * Settings screen with two rows: a font manager row that opens FontActivity, and a cache row that
 * shows the current cache size and clears the cache on tap. setData sets up the toolbar, fills the
 * size label from CacheUtils, then subscribes to font row clicks. The cache row is wired through
 * the @OnClick handler instead. After each clear, the size is read again from CacheUtils, so the
 * label follows the real state rather than an assumed zero.
 */
package com.minolor.onenote.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minolor.onenote.R;
import com.minolor.onenote.base.BaseActivity;
import com.minolor.onenote.util.CacheUtils;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.fontManagerLayout)
    RelativeLayout mFontManagerLayout;
    @BindView(R.id.cacheLayout)
    RelativeLayout mCacheLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.cache_size)
    TextView mCacheSize;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void setData() {
        initToolBar();
        initCache();
        setListener();
    }

    /**
     * throttleFirst passes the first click and drops the rest for one second, so a double tap
     * starts FontActivity only once.
     */
    private void setListener() {
        RxView.clicks(mFontManagerLayout)
              .throttleFirst(1, TimeUnit.SECONDS)
              .subscribe(new Consumer<Object>() {
                  @Override
                  public void accept(Object o) throws Exception {
                      startActivity(new Intent(mActivity,FontActivity.class));
                  }
              });
    }

    /**
     * Any exception from CacheUtils is only printed, and the label keeps the text it had from the
     * layout.
     */
    private void initCache() {
        try {
            mCacheSize.setText(CacheUtils.getTotalCacheSize(mActivity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initToolBar() {
        mToolbar.setTitle(getString(R.string.setting));
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
    }

    /**
     * Only cacheLayout is bound to this handler, so the default branch is never reached through
     * the annotation.
     */
    @OnClick(R.id.cacheLayout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cacheLayout:
                clearCache();
                break;
            default:
                break;
        }
    }

    /**
     * If clearCache throws, the size is not read again and the label keeps the old value.
     */
    private void clearCache() {
        try {
            CacheUtils.clearCache(mActivity);
            mCacheSize.setText(CacheUtils.getTotalCacheSize(mActivity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
