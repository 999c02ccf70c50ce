/*
 * Fills VideoBrowseActivity's videoView and back fields from its layout, searching the window's
 * decor view unless another root view is passed.
 */
package com.almetia.umlink;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the video view and the back text. unbind nulls them, and a second unbind throws.
 */
public class VideoBrowseActivity_ViewBinding implements Unbinder {
  private VideoBrowseActivity target;

  @UiThread
  public VideoBrowseActivity_ViewBinding(VideoBrowseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoBrowseActivity_ViewBinding(VideoBrowseActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.video_back, "field 'back'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoBrowseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated call hit the check above rather than touch the fields
    // again.
    this.target = null;

    target.videoView = null;
    target.back = null;
  }
}
