/*
 * Binds the views of a TrashActivity for ButterKnife by building a TrashActivity_ViewBinding from
 * the target, finder and source. That binding is returned as the Unbinder.
 */
package com.minolor.onenote.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TrashActivity_ViewBinder implements ViewBinder<TrashActivity> {
  @Override
  public Unbinder bind(Finder finder, TrashActivity target, Object source) {
    return new TrashActivity_ViewBinding<>(target, finder, source);
  }
}
