/*
 * Fills each bound field of AboutUsActivity by looking up its view id in the source. It connects
 * the two clickable layouts to the activity's onViewClicked, and unbind undoes all of it. Each
 * required lookup fails with the quoted field description when a view is missing or has the wrong
 * type. The two layout views are kept in fields so that unbind can remove their listeners after
 * the activity's own fields have been cleared.
 */
package com.minolor.onenote.activity;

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
public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  /**
   * This is kept only so unbind can remove the click listener; privacyLayoutView does the same for
   * the other row.
   */
  private View updateLayoutView;

  private View privacyLayoutView;

  public AboutUsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAboutLogo = finder.findRequiredViewAsType(source, R.id.about_logo, "field 'mAboutLogo'", ImageView.class);
    target.mAboutAppName = finder.findRequiredViewAsType(source, R.id.about_app_name, "field 'mAboutAppName'", TextView.class);
    target.mCurrentVersion = finder.findRequiredViewAsType(source, R.id.current_version, "field 'mCurrentVersion'", TextView.class);
    target.mUpdate = finder.findRequiredViewAsType(source, R.id.update, "field 'mUpdate'", TextView.class);
    target.mHasNewVersion = finder.findRequiredViewAsType(source, R.id.has_new_version, "field 'mHasNewVersion'", TextView.class);
    target.mLatestVersion = finder.findRequiredViewAsType(source, R.id.latest_version, "field 'mLatestVersion'", TextView.class);
    // The view is found once and then cast, because the same view both fills mUpdateLayout and
    // receives the click listener. The error text names both uses.
    view = finder.findRequiredView(source, R.id.updateLayout, "field 'mUpdateLayout' and method 'onViewClicked'");
    target.mUpdateLayout = finder.castView(view, R.id.updateLayout, "field 'mUpdateLayout'", RelativeLayout.class);
    updateLayoutView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another one, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.privacyLayout, "field 'mPrivacyLayout' and method 'onViewClicked'");
    target.mPrivacyLayout = finder.castView(view, R.id.privacyLayout, "field 'mPrivacyLayout'", RelativeLayout.class);
    privacyLayoutView = view;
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
    // target is cleared at the end of unbind, so a second call fails here instead of dereferencing
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mAboutLogo = null;
    target.mAboutAppName = null;
    target.mCurrentVersion = null;
    target.mUpdate = null;
    target.mHasNewVersion = null;
    target.mLatestVersion = null;
    target.mUpdateLayout = null;
    target.mPrivacyLayout = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    updateLayoutView.setOnClickListener(null);
    updateLayoutView = null;
    privacyLayoutView.setOnClickListener(null);
    privacyLayoutView = null;

    this.target = null;
  }
}
