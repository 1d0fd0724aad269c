package com.minolor.onenote.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.minolor.onenote.app.App;
import com.minolor.onenote.util.ThemeUtil;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of every screen: applies the saved theme, sets the layout from getLayout, binds the views
 * with ButterKnife, registers with App and then calls setData.
 */
public abstract class BaseActivity extends SupportActivity {

    protected Activity mActivity;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme has to be set before any view is inflated.
        ThemeUtil.changeTheme(this, ThemeUtil.getCurrentTheme());
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(getLayout());
        mUnbinder = ButterKnife.bind(this);
        App.getInstance().addAct(this);
        onViewsBound();
        setData();
    }

    /**
     * Runs after the views are bound and before setData. Does nothing here; MvpActivity uses it to
     * create its presenter.
     */
    protected void onViewsBound() {
    }

    @Override
    protected void onDestroy() {
        App.getInstance().removeAct(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    /**
     * @return the layout resource set as content view
     */
    protected abstract int getLayout();

    /**
     * Fills the bound views. Called once from onCreate.
     */
    protected abstract void setData();
}
