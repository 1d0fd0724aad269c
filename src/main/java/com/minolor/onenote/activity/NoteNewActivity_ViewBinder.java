/*
 * Creates a NoteNewActivity_ViewBinding for the target, which fills its @BindView fields from the
 * given source.
 */
package com.minolor.onenote.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoteNewActivity_ViewBinder implements ViewBinder<NoteNewActivity> {
  @Override public Unbinder bind(Finder finder, NoteNewActivity target, Object source) {
    return new NoteNewActivity_ViewBinding<>(target, finder, source);
  }
}
