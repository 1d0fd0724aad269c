/*
 * Answers each ButterKnife bind for a TimeFragment with a new TimeFragment_ViewBinding, which is
 * returned as the Unbinder.
 */
package com.minolor.onenote.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TimeFragment_ViewBinder implements ViewBinder<TimeFragment> {
  @Override
  public Unbinder bind(Finder finder, TimeFragment target, Object source) {
    return new TimeFragment_ViewBinding<>(target, finder, source);
  }
}
