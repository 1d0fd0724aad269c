/*
 * Generic presenter contract: attachView takes a BaseView subtype, and detachView takes no
 * argument.
 */
package com.minolor.onenote.base;

public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();

}
