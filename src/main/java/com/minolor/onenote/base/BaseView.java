/*
 * Empty marker type that bounds the view parameter of BasePresenter.
 */
package com.minolor.onenote.base;

public interface BaseView {
}
