/*
 * Binds the six views MeasuringSettingActivity declares with @BindView and clears them again on
 * unbind. ButterKnife.bind in that activity builds it.
 */
package com.almetia.umlink;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MeasuringSettingActivity_ViewBinding implements Unbinder {
  private MeasuringSettingActivity target;

  @UiThread
  public MeasuringSettingActivity_ViewBinding(MeasuringSettingActivity target) {
    // The one-argument form searches from the window's decor view, which holds the layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeasuringSettingActivity_ViewBinding(MeasuringSettingActivity target, View source) {
    this.target = target;

    // Throws if an id is missing from the layout or the view is not of the stated class, stopping
    // onCreate before any listener is set.
    target.common = Utils.findRequiredViewAsType(source, R.id.Setting_common, "field 'common'", TextView.class);
    target.measuring = Utils.findRequiredViewAsType(source, R.id.Setting_measuring, "field 'measuring'", TextView.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.Setting_setting, "field 'setting'", TextView.class);
    target.language = Utils.findRequiredViewAsType(source, R.id.Setting_language, "field 'language'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.MeasuringSetting_recyclerV, "field 'recyclerView'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.MeasuringSetting_back, "field 'back'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasuringSettingActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common = null;
    target.measuring = null;
    target.setting = null;
    target.language = null;
    target.recyclerView = null;
    target.back = null;
  }
}
