/*
 * Binds NoteNewActivity's toolbar and its content and title MaterialEditText fields from the
 * layout; unbind sets each back to null before clearing the target, so each binding object can be
 * unbound once.
 */
package com.minolor.onenote.activity;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.minolor.onenote.R;
import com.rengwuxian.materialedittext.MaterialEditText;

// Generated code from Butterknife. Do not modify!
public class NoteNewActivity_ViewBinding<T extends NoteNewActivity> implements Unbinder {
  protected T target;

  public NoteNewActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The quoted text names the field in the failure raised when the view is missing or of another
    // type.
    target.et_content = finder.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", MaterialEditText.class);
    target.et_title = finder.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", MaterialEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.et_content = null;
    target.et_title = null;

    this.target = null;
  }
}
