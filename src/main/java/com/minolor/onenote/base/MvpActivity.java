package com.minolor.onenote.base;

/**
 * A BaseActivity with a presenter. initPresenter runs after the views are bound and before
 * setData; the presenter is detached when the activity is destroyed.
 */
public abstract class MvpActivity<T extends BasePresenter> extends BaseActivity {

    protected T mPresenter;

    @Override
    protected void onViewsBound() {
        initPresenter();
    }

    /**
     * Creates the presenter, normally through setPresenter.
     */
    protected abstract void initPresenter();

    /**
     * Stores the presenter and attaches this activity to it as its view.
     */
    @SuppressWarnings("unchecked")
    protected void setPresenter(T presenter) {
        mPresenter = presenter;
        if (mPresenter != null) {
            mPresenter.attachView((BaseView) this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
