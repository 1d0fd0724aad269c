/*
 * Binds TrashActivity's recycler view and toolbar; unbind nulls them and the target, so a repeat
 * call throws.
 */
package com.minolor.onenote.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.minolor.onenote.R;

// Generated code from Butterknife. Do not modify!
public class TrashActivity_ViewBinding<T extends TrashActivity> implements Unbinder {
  protected T target;

  public TrashActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The recycler view comes from the id view_main, not recycler_view, so the trash layout must
    // give that id a RecyclerView.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.view_main, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mToolbar = null;

    this.target = null;
  }
}
