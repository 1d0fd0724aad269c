/*
 * Binds SettingActivity's font manager row, cache row, toolbar and cache size label, and routes
 * clicks on the cache row to the activity's onViewClicked. unbind nulls the four fields, detaches
 * the click listener from the saved cache row and clears the target; it may run only once.
 */
package com.minolor.onenote.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.minolor.onenote.R;

// Generated code from Butterknife. Do not modify!
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View cacheLayoutView;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mFontManagerLayout = finder.findRequiredViewAsType(source, R.id.fontManagerLayout, "field 'mFontManagerLayout'", RelativeLayout.class);
    // cacheLayout is both a field and the click target; it is kept so unbind can remove the listener.
    view = finder.findRequiredView(source, R.id.cacheLayout, "field 'mCacheLayout' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout, so one lookup serves both the field
    // and the listener.
    target.mCacheLayout = finder.castView(view, R.id.cacheLayout, "field 'mCacheLayout'", RelativeLayout.class);
    cacheLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
    // runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCacheSize = finder.findRequiredViewAsType(source, R.id.cache_size, "field 'mCacheSize'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFontManagerLayout = null;
    target.mCacheLayout = null;
    target.mToolbar = null;
    target.mCacheSize = null;

    cacheLayoutView.setOnClickListener(null);
    cacheLayoutView = null;

    this.target = null;
  }
}
