/*
 * Binds ShowMultimediaActivity's two tab views and its back button to their layout views, and
 * nulls them again on unbind.
 */
package com.almetia.umlink;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShowMultimediaActivity_ViewBinding implements Unbinder {
  private ShowMultimediaActivity target;

  @UiThread
  public ShowMultimediaActivity_ViewBinding(ShowMultimediaActivity target) {
    // Lookups start at the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowMultimediaActivity_ViewBinding(ShowMultimediaActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView.
    target.image = Utils.findRequiredViewAsType(source, R.id.showMultimedia_image, "field 'image'", TextView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.showMultimedia_video, "field 'video'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.showMultimedia_back, "field 'back'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowMultimediaActivity target = this.target;
    // Guards against a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.video = null;
    target.back = null;
  }
}
