/*
 * Builds a FontActivity_ViewBinding so ButterKnife can fill FontActivity's toolbar and recycler
 * view fields.
 */
package com.minolor.onenote.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butterknife. Do not modify!
public final class FontActivity_ViewBinder implements ViewBinder<FontActivity> {
  @Override
  public Unbinder bind(Finder finder, FontActivity target, Object source) {
    return new FontActivity_ViewBinding<>(target, finder, source);
  }
}
