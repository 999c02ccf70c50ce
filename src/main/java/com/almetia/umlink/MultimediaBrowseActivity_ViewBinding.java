/*
 * Binds MultimediaBrowseActivity's single pager field to its layout view and nulls it on unbind.
 */
package com.almetia.umlink;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MultimediaBrowseActivity_ViewBinding implements Unbinder {
  private MultimediaBrowseActivity target;

  @UiThread
  public MultimediaBrowseActivity_ViewBinding(MultimediaBrowseActivity target) {
    // The lookup starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultimediaBrowseActivity_ViewBinding(MultimediaBrowseActivity target, View source) {
    this.target = target;

    // Throws if R.id.photo_viewPager is missing or is not a ViewPager.
    target.photo_viewPager = Utils.findRequiredViewAsType(source, R.id.photo_viewPager, "field 'photo_viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultimediaBrowseActivity target = this.target;
    // Clearing target before the field makes a second unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo_viewPager = null;
  }
}
