/*
 * Binds the views of a PrivacyPolicyActivity for ButterKnife. It builds a
 * PrivacyPolicyActivity_ViewBinding from the target, the finder and the view source, and returns
 * that binding as the Unbinder that later releases them.
 */
package com.minolor.onenote.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrivacyPolicyActivity_ViewBinder implements ViewBinder<PrivacyPolicyActivity> {
  @Override
  public Unbinder bind(Finder finder, PrivacyPolicyActivity target, Object source) {
    return new PrivacyPolicyActivity_ViewBinding<>(target, finder, source);
  }
}
