/*
 * Fills the view fields of CommonSettingActivity from a view tree and later clears them. The
 * constructor looks up each id under a root view and assigns the result to the matching field of
 * the activity, keeping the activity in target. unbind then nulls those same fields and drops
 * target. The order is to bind once and unbind once, and a second unbind throws. Every lookup is
 * required, so the activity's layout must contain each id, or binding fails at that id before any
 * later field is set.
 */
package com.almetia.umlink;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CommonSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set by the constructor and set back to null by
   * unbind, which is how a repeated unbind is detected.
   */
  private CommonSettingActivity target;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole window. The
   * content view must already be set when this runs, or the lookups find nothing and binding
   * fails.
   */
  @UiThread
  public CommonSettingActivity_ViewBinding(CommonSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view the caller supplies. Both constructors are marked for the UI
   * thread because they read the view tree and write the activity's fields.
   */
  @UiThread
  public CommonSettingActivity_ViewBinding(CommonSettingActivity target, View source) {
    // Stored before any lookup. If a lookup throws, the constructor does not complete and no
    // binding object reaches the caller.
    this.target = target;

    // Each lookup passes a description such as "field 'common'" that the library puts in its error
    // message when the id is missing or the view is of another type. The class argument makes the
    // found view be checked and cast to TextView, Switch or EditText.
    target.common = Utils.findRequiredViewAsType(source, R.id.Setting_common, "field 'common'", TextView.class);
    target.measuring = Utils.findRequiredViewAsType(source, R.id.Setting_measuring, "field 'measuring'", TextView.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.Setting_setting, "field 'setting'", TextView.class);
    target.language = Utils.findRequiredViewAsType(source, R.id.Setting_language, "field 'language'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'back'", TextView.class);
    // The three toggles here are bound as Switch and FOV below as EditText. Changing any of those
    // widgets in the layout to another class makes binding fail at that line.
    target.measurementDisplay = Utils.findRequiredViewAsType(source, R.id.measurement_display, "field 'measurementDisplay'", Switch.class);
    target.FOV = Utils.findRequiredViewAsType(source, R.id.measurement_FOV, "field 'FOV'", EditText.class);
    target.FOV_bg = Utils.findRequiredViewAsType(source, R.id.measurement_FOVunit_bg, "field 'FOV_bg'", TextView.class);
    target.FOV_inch = Utils.findRequiredViewAsType(source, R.id.measurement_FOVunit_inch, "field 'FOV_inch'", TextView.class);
    target.FOV_cm = Utils.findRequiredViewAsType(source, R.id.measurement_FOVunit_cm, "field 'FOV_cm'", TextView.class);
    target.FOV_mm = Utils.findRequiredViewAsType(source, R.id.measurement_FOVunit_mm, "field 'FOV_mm'", TextView.class);
    target.FOV_um = Utils.findRequiredViewAsType(source, R.id.measurement_FOVunit_um, "field 'FOV_um'", TextView.class);
    target.display_bg = Utils.findRequiredViewAsType(source, R.id.measurement_displayUnit_bg, "field 'display_bg'", TextView.class);
    target.display_inch = Utils.findRequiredViewAsType(source, R.id.measurement_displayUnit_inch, "field 'display_inch'", TextView.class);
    target.display_cm = Utils.findRequiredViewAsType(source, R.id.measurement_displayUnit_cm, "field 'display_cm'", TextView.class);
    target.display_mm = Utils.findRequiredViewAsType(source, R.id.measurement_displayUnit_mm, "field 'display_mm'", TextView.class);
    target.display_um = Utils.findRequiredViewAsType(source, R.id.measurement_displayUnit_um, "field 'display_um'", TextView.class);
    target.scaleDisplay = Utils.findRequiredViewAsType(source, R.id.scale_display, "field 'scaleDisplay'", Switch.class);
    target.scaleNumber = Utils.findRequiredViewAsType(source, R.id.scale_number, "field 'scaleNumber'", Switch.class);
    target.verticalBg = Utils.findRequiredViewAsType(source, R.id.scale_vertical_bg, "field 'verticalBg'", TextView.class);
    target.verticalLeft = Utils.findRequiredViewAsType(source, R.id.scale_vertical_left, "field 'verticalLeft'", TextView.class);
    target.verticalCenter = Utils.findRequiredViewAsType(source, R.id.scale_vertical_center, "field 'verticalCenter'", TextView.class);
    target.verticalRight = Utils.findRequiredViewAsType(source, R.id.scale_vertical_right, "field 'verticalRight'", TextView.class);
    target.levelBg = Utils.findRequiredViewAsType(source, R.id.scale_level_bg, "field 'levelBg'", TextView.class);
    target.levelUp = Utils.findRequiredViewAsType(source, R.id.scale_level_up, "field 'levelUp'", TextView.class);
    target.levelCenter = Utils.findRequiredViewAsType(source, R.id.scale_level_center, "field 'levelCenter'", TextView.class);
    target.levelDown = Utils.findRequiredViewAsType(source, R.id.scale_level_down, "field 'levelDown'", TextView.class);
    target.spacingBg = Utils.findRequiredViewAsType(source, R.id.scale_spacing_bg, "field 'spacingBg'", TextView.class);
    target.spacing0 = Utils.findRequiredViewAsType(source, R.id.scale_spacing_0, "field 'spacing0'", TextView.class);
    target.spacing5 = Utils.findRequiredViewAsType(source, R.id.scale_spacing_5, "field 'spacing5'", TextView.class);
    target.spacing10 = Utils.findRequiredViewAsType(source, R.id.scale_spacing_10, "field 'spacing10'", TextView.class);
    // The colour swatches from here on use findRequiredView without a class argument, so any kind
    // of view with the id is accepted and no type check is made.
    target.scaleBg = Utils.findRequiredView(source, R.id.scale_bg, "field 'scaleBg'");
    target.scaleBlack = Utils.findRequiredView(source, R.id.scale_black, "field 'scaleBlack'");
    target.scaleGray = Utils.findRequiredView(source, R.id.scale_gray, "field 'scaleGray'");
    target.scaleWhite = Utils.findRequiredView(source, R.id.scale_white, "field 'scaleWhite'");
    target.scaleYellow = Utils.findRequiredView(source, R.id.scale_yellow, "field 'scaleYellow'");
    target.scaleGreen = Utils.findRequiredView(source, R.id.scale_green, "field 'scaleGreen'");
    target.scaleOrange = Utils.findRequiredView(source, R.id.scale_orange, "field 'scaleOrange'");
    target.scaleRed = Utils.findRequiredView(source, R.id.scale_red, "field 'scaleRed'");
    target.scaleLightBlue = Utils.findRequiredView(source, R.id.scale_lightBlue, "field 'scaleLightBlue'");
    target.scaleBlue = Utils.findRequiredView(source, R.id.scale_blue, "field 'scaleBlue'");
    // screenShot sits between the two swatch groups and is the only typed lookup among them, bound
    // as a Switch.
    target.screenShot = Utils.findRequiredViewAsType(source, R.id.draw_screenShot, "field 'screenShot'", Switch.class);
    target.graphBg = Utils.findRequiredView(source, R.id.draw_graph_bg, "field 'graphBg'");
    target.graphBlack = Utils.findRequiredView(source, R.id.draw_graph_black, "field 'graphBlack'");
    target.graphGray = Utils.findRequiredView(source, R.id.draw_graph_gray, "field 'graphGray'");
    target.graphWhite = Utils.findRequiredView(source, R.id.draw_graph_white, "field 'graphWhite'");
    target.graphYellow = Utils.findRequiredView(source, R.id.draw_graph_yellow, "field 'graphYellow'");
    target.graphGreen = Utils.findRequiredView(source, R.id.draw_graph_green, "field 'graphGreen'");
    target.graphOrange = Utils.findRequiredView(source, R.id.draw_graph_orange, "field 'graphOrange'");
    target.graphRed = Utils.findRequiredView(source, R.id.draw_graph_red, "field 'graphRed'");
    target.graphLightBlue = Utils.findRequiredView(source, R.id.draw_graph_lightBlue, "field 'graphLightBlue'");
    target.graphBlue = Utils.findRequiredView(source, R.id.draw_graph_blue, "field 'graphBlue'");
    target.selectBg = Utils.findRequiredView(source, R.id.draw_select_bg, "field 'selectBg'");
    target.selectBlack = Utils.findRequiredView(source, R.id.draw_select_black, "field 'selectBlack'");
    target.selectGray = Utils.findRequiredView(source, R.id.draw_select_gray, "field 'selectGray'");
    target.selectWhite = Utils.findRequiredView(source, R.id.draw_select_white, "field 'selectWhite'");
    target.selectYellow = Utils.findRequiredView(source, R.id.draw_select_yellow, "field 'selectYellow'");
    target.selectGreen = Utils.findRequiredView(source, R.id.draw_select_green, "field 'selectGreen'");
    target.selectOrange = Utils.findRequiredView(source, R.id.draw_select_orange, "field 'selectOrange'");
    target.selectRed = Utils.findRequiredView(source, R.id.draw_select_red, "field 'selectRed'");
    target.selectLightBlue = Utils.findRequiredView(source, R.id.draw_select_lightBlue, "field 'selectLightBlue'");
    target.selectBlue = Utils.findRequiredView(source, R.id.draw_select_blue, "field 'selectBlue'");
  }

  /**
   * Clears the bindings made by the constructor and may run only once per binding. The annotation
   * requires any subclass that overrides it to call this version as well.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommonSettingActivity target = this.target;
    // A second call finds target already null and throws, so a double unbind surfaces as an error
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this object no longer holds the activity. The fields
    // are still reset through the local copy.
    this.target = null;

    // Every field assigned in the constructor is reset here, in the same order. A field added to
    // one list must be added to the other, or the activity keeps a reference to a view after
    // unbind.
    target.common = null;
    target.measuring = null;
    target.setting = null;
    target.language = null;
    target.back = null;
    target.measurementDisplay = null;
    target.FOV = null;
    target.FOV_bg = null;
    target.FOV_inch = null;
    target.FOV_cm = null;
    target.FOV_mm = null;
    target.FOV_um = null;
    target.display_bg = null;
    target.display_inch = null;
    target.display_cm = null;
    target.display_mm = null;
    target.display_um = null;
    target.scaleDisplay = null;
    target.scaleNumber = null;
    target.verticalBg = null;
    target.verticalLeft = null;
    target.verticalCenter = null;
    target.verticalRight = null;
    target.levelBg = null;
    target.levelUp = null;
    target.levelCenter = null;
    target.levelDown = null;
    target.spacingBg = null;
    target.spacing0 = null;
    target.spacing5 = null;
    target.spacing10 = null;
    target.scaleBg = null;
    target.scaleBlack = null;
    target.scaleGray = null;
    target.scaleWhite = null;
    target.scaleYellow = null;
    target.scaleGreen = null;
    target.scaleOrange = null;
    target.scaleRed = null;
    target.scaleLightBlue = null;
    target.scaleBlue = null;
    target.screenShot = null;
    target.graphBg = null;
    target.graphBlack = null;
    target.graphGray = null;
    target.graphWhite = null;
    target.graphYellow = null;
    target.graphGreen = null;
    target.graphOrange = null;
    target.graphRed = null;
    target.graphLightBlue = null;
    target.graphBlue = null;
    target.selectBg = null;
    target.selectBlack = null;
    target.selectGray = null;
    target.selectWhite = null;
    target.selectYellow = null;
    target.selectGreen = null;
    target.selectOrange = null;
    target.selectRed = null;
    target.selectLightBlue = null;
    target.selectBlue = null;
  }
}
