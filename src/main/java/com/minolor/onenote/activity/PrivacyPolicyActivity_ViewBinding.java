/*
 * Binds PrivacyPolicyActivity's toolbar and web view in the constructor; unbind nulls both fields
 * and the stored target, so calling it twice throws IllegalStateException.
 */
package com.minolor.onenote.activity;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.minolor.onenote.R;

// Generated code from Butterknife. Do not modify!
public class PrivacyPolicyActivity_ViewBinding<T extends PrivacyPolicyActivity> implements Unbinder {
  protected T target;

  public PrivacyPolicyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mWebview = finder.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared after the views.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves the activity holding no references to its bound views.
    target.mToolbar = null;
    target.mWebview = null;

    this.target = null;
  }
}
