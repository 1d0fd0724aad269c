/*
 * Looks up seven views of MyFragment by id, stores them in the fragment's fields, and wires six of
 * them so a click calls the fragment's onViewClicked with the clicked view. The constructor does
 * every lookup at once, so a required id that is absent makes construction fail. unbind reverses
 * the binding: it nulls the fragment fields, detaches each click listener and drops the target. It
 * may run only once per binding.
 */
package com.minolor.onenote.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.minolor.onenote.R;

// Generated code from Butterknife. Do not modify!
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-unbound marker.
   */
  protected T target;

  /**
   * These six hold the raw views that got a click listener, so unbind can still reach them after
   * the fragment's typed fields are nulled.
   */
  private View ivHeaderView;

  private View tvNickNameView;

  private View trashLayoutView;

  private View settingLayoutView;

  private View thrumsUpLayoutView;

  private View aboutLayoutView;

  /**
   * The avatar, the nickname and the four rows are both fields and targets of onViewClicked; each
   * view is kept so unbind can remove its listener.
   */
  public MyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clicked view: it is found, cast into the typed field, kept in its own field,
    // and given the listener, so all four refer to the same object.
    View view;
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = finder.findRequiredView(source, R.id.iv_header, "field 'mIvHeader' and method 'onViewClicked'");
    target.mIvHeader = finder.castView(view, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    ivHeaderView = view;
    // All six listeners call the same onViewClicked, which has to tell the views apart by the view
    // it is passed, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName' and method 'onViewClicked'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    tvNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.trashLayout, "field 'mTrashLayout' and method 'onViewClicked'");
    target.mTrashLayout = finder.castView(view, R.id.trashLayout, "field 'mTrashLayout'", RelativeLayout.class);
    trashLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.settingLayout, "field 'mSettingLayout' and method 'onViewClicked'");
    target.mSettingLayout = finder.castView(view, R.id.settingLayout, "field 'mSettingLayout'", RelativeLayout.class);
    settingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.thrumsUpLayout, "field 'mThrumsUpLayout' and method 'onViewClicked'");
    target.mThrumsUpLayout = finder.castView(view, R.id.thrumsUpLayout, "field 'mThrumsUpLayout'", RelativeLayout.class);
    thrumsUpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.aboutLayout, "field 'mAboutLayout' and method 'onViewClicked'");
    target.mAboutLayout = finder.castView(view, R.id.aboutLayout, "field 'mAboutLayout'", RelativeLayout.class);
    aboutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind stops here rather than calling setOnClickListener on views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mIvHeader = null;
    target.mTvNickName = null;
    target.mTrashLayout = null;
    target.mSettingLayout = null;
    target.mThrumsUpLayout = null;
    target.mAboutLayout = null;

    // The anonymous listeners capture target, so detaching them keeps the views from holding on to
    // the fragment.
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    tvNickNameView.setOnClickListener(null);
    tvNickNameView = null;
    trashLayoutView.setOnClickListener(null);
    trashLayoutView = null;
    settingLayoutView.setOnClickListener(null);
    settingLayoutView = null;
    thrumsUpLayoutView.setOnClickListener(null);
    thrumsUpLayoutView = null;
    aboutLayoutView.setOnClickListener(null);
    aboutLayoutView = null;

    // Cleared last, so the guard at the top trips on any later call.
    this.target = null;
  }
}
