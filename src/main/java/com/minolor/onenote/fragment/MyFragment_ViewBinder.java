/*
 * Answers each ButterKnife bind for a MyFragment with a new MyFragment_ViewBinding, which is
 * returned as the Unbinder.
 */
package com.minolor.onenote.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFragment_ViewBinder implements ViewBinder<MyFragment> {
  @Override
  public Unbinder bind(Finder finder, MyFragment target, Object source) {
    return new MyFragment_ViewBinding<>(target, finder, source);
  }
}
