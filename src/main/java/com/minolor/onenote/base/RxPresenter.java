package com.minolor.onenote.base;

/**
 * Base presenter that keeps the attached view in mView; it is null while detached.
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected T mView;

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }
}
