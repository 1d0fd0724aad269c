/*
 * Answers each ButterKnife bind for a NoteFragment with a new NoteFragment_ViewBinding, which
 * binds its views and later unbinds them.
 */
package com.minolor.onenote.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoteFragment_ViewBinder implements ViewBinder<NoteFragment> {
  @Override
  public Unbinder bind(Finder finder, NoteFragment target, Object source) {
    return new NoteFragment_ViewBinding<>(target, finder, source);
  }
}
