package com.minolor.onenote.base;

/**
 * A BaseFragment with a presenter. initPresenter runs after the views are bound and before
 * setData; the presenter is detached when the fragment is destroyed.
 */
public abstract class MvpFragment<T extends BasePresenter> extends BaseFragment {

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
     * Stores the presenter and attaches this fragment to it as its view.
     */
    @SuppressWarnings("unchecked")
    protected void setPresenter(T presenter) {
        mPresenter = presenter;
        if (mPresenter != null) {
            mPresenter.attachView((BaseView) this);
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
