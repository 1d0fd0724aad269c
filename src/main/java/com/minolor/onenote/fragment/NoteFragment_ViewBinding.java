/*
 * Binds NoteFragment's toolbar, floating button, refresh layout and RecyclerView from the source
 * by id, and sends debounced button clicks to the fragment's onClick; unbind undoes each step.
 */
package com.minolor.onenote.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.minolor.onenote.R;
import com.melnykov.fab.FloatingActionButton;

public class NoteFragment_ViewBinding<T extends NoteFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can clear the click listener after the target field is nulled.
   */
  private View fabView;

  public NoteFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // Throws if the id is missing, naming both the field and the method in the message.
    view = finder.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onClick'");
    target.mFab = finder.castView(view, R.id.fab, "field 'mFab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mFab = null;
    target.mRefresh = null;
    target.mRecyclerView = null;

    // Drops the listener so the view no longer calls into the fragment.
    fabView.setOnClickListener(null);
    fabView = null;

    this.target = null;
  }
}
