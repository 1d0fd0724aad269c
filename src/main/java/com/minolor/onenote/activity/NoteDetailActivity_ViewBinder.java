/*
 * Creates a NoteDetailActivity_ViewBinding for the target, which fills its @BindView fields from
 * the given source.
 */
package com.minolor.onenote.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoteDetailActivity_ViewBinder implements ViewBinder<NoteDetailActivity> {
  @Override public Unbinder bind(Finder finder, NoteDetailActivity target, Object source) {
    return new NoteDetailActivity_ViewBinding<>(target, finder, source);
  }
}
