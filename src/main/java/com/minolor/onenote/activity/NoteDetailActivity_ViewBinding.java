/*
 * Connects NoteDetailActivity's view fields to the views in its layout and later disconnects them.
 * The constructor looks up each id in the source through the Finder and assigns the view to the
 * matching field. Each lookup requires the view to exist and to have the declared type. unbind
 * nulls those fields and the stored target.
 */
package com.minolor.onenote.activity;

import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.minolor.onenote.R;

public class NoteDetailActivity_ViewBinding<T extends NoteDetailActivity> implements Unbinder {
  protected T target;

  public NoteDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is absent or the view
    // is of another type, so binding fails at once rather than leaving a null field.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mNoteTitle = finder.findRequiredViewAsType(source, R.id.note_title, "field 'mNoteTitle'", TextView.class);
    target.mNoteContent = finder.findRequiredViewAsType(source, R.id.note_content, "field 'mNoteContent'", TextView.class);
    target.mNoteTime = finder.findRequiredViewAsType(source, R.id.note_detail_time, "field 'mNoteTime'", TextView.class);
    target.mNoteWeek = finder.findRequiredViewAsType(source, R.id.note_detail_week, "field 'mNoteWeek'", TextView.class);
    target.mRootLayout = finder.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
    target.rl_content = finder.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here, because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mNoteTitle = null;
    target.mNoteContent = null;
    target.mNoteTime = null;
    target.mNoteWeek = null;
    target.mRootLayout = null;
    target.rl_content = null;

    // Clearing the target last is what makes any later unbind throw instead of silently passing.
    this.target = null;
  }
}
