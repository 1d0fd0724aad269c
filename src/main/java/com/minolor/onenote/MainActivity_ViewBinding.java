/*
 * Binds MainActivity's bottom bar from the layout and clears it again; the constructor stores the
 * target, and unbind may run only once.
 */
package com.minolor.onenote;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.minolor.onenote.widget.BottomBar;

// Generated code from Butterknife. Do not modify!
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mBottomBar = finder.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBottomBar = null;

    this.target = null;
  }
}
