/*
 * Connects MainActivity's twelve view fields to the views in its layout and later disconnects
 * them. The constructor looks each view up by resource id and stores it in the matching field.
 * unbind nulls those fields and this binder's own reference, and it may be called only once.
 */
package com.almetia.umlink;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.niqdev.mjpeg.MjpegSurfaceView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Starting from the decor view searches the whole window, so setContentView must already have
    // run or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another class. The quoted
    // text names the field in that message, and fields set before the throw stay set.
    target.main_L = Utils.findRequiredViewAsType(source, R.id.Main_L, "field 'main_L'", ConstraintLayout.class);
    target.mjpegView = Utils.findRequiredViewAsType(source, R.id.mjpegView, "field 'mjpegView'", MjpegSurfaceView.class);
    target.connect = Utils.findRequiredViewAsType(source, R.id.connect, "field 'connect'", ImageView.class);
    target.paused = Utils.findRequiredViewAsType(source, R.id.paused, "field 'paused'", ImageView.class);
    target.record = Utils.findRequiredViewAsType(source, R.id.record, "field 'record'", ImageView.class);
    target.snapshot = Utils.findRequiredViewAsType(source, R.id.snapshot, "field 'snapshot'", ImageView.class);
    target.imageProc = Utils.findRequiredViewAsType(source, R.id.imageProc, "field 'imageProc'", ImageView.class);
    target.move = Utils.findRequiredViewAsType(source, R.id.move, "field 'move'", ImageView.class);
    target.album = Utils.findRequiredViewAsType(source, R.id.album, "field 'album'", ImageView.class);
    target.settings = Utils.findRequiredViewAsType(source, R.id.settings, "field 'settings'", ImageView.class);
    target.chevron = Utils.findRequiredViewAsType(source, R.id.chevron, "field 'chevron'", ImageView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target before touching the views makes any repeat call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_L = null;
    target.mjpegView = null;
    target.connect = null;
    target.paused = null;
    target.record = null;
    target.snapshot = null;
    target.imageProc = null;
    target.move = null;
    target.album = null;
    target.settings = null;
    target.chevron = null;
    target.bottomBar = null;
  }
}
