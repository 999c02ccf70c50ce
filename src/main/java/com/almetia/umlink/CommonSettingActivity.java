/*
 * Shows a settings screen and saves each change to the Shared key store the moment it is made.
 * Switches map to boolean keys and the FOV text field to a string key. Each single-choice row has
 * a marker view under its selected option: the two unit rows, the scale position and spacing rows,
 * and three colour palettes. After the first layout, initialize moves every marker under its
 * stored option, and clicks call changeSelect to slide and fade the marker before saving the new
 * value. switchView turns a (value, key) pair into the option view, and it maps exactly the
 * strings the click handlers save, so those strings are the contract between saving and restoring.
 */
package com.almetia.umlink;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almetia.umlink.Common.CurrentClick;
import com.almetia.umlink.Common.Shared;

public class CommonSettingActivity extends AppCompatActivity {

    @BindView(R.id.Setting_common)
    TextView common;
    @BindView(R.id.Setting_measuring)
    TextView measuring;
    @BindView(R.id.Setting_setting)
    TextView setting;
    @BindView(R.id.Setting_language)
    TextView language;
    @BindView(R.id.common_back)
    TextView back;
    @BindView(R.id.measurement_display)
    Switch measurementDisplay;
    @BindView(R.id.scale_display)
    Switch scaleDisplay;
    @BindView(R.id.scale_number)
    Switch scaleNumber;
    @BindView(R.id.draw_screenShot)
    Switch screenShot;
    @BindView(R.id.measurement_FOV)
    EditText FOV;
    /**
     * Marker for the FOV unit row. It is positioned by copying the chosen option's x onto it, so
     * it and the four options must share one parent for those x values to line up.
     */
    @BindView(R.id.measurement_FOVunit_bg)
    TextView FOV_bg; //底部底锚点
    /**
     * The four FOV unit options; their clicks save INCH, CM, MM or UM under FOVUNIT, the same
     * strings switchView maps back to these views.
     */
    @BindView(R.id.measurement_FOVunit_inch)
    TextView FOV_inch;
    @BindView(R.id.measurement_FOVunit_cm)
    TextView FOV_cm;
    @BindView(R.id.measurement_FOVunit_mm)
    TextView FOV_mm;
    @BindView(R.id.measurement_FOVunit_um)
    TextView FOV_um;
    @BindView(R.id.measurement_displayUnit_bg)
    TextView display_bg; //底部底锚点
    /**
     * The display unit options reuse the INCH/CM/MM/UM strings of the FOV row; switchView tells
     * the rows apart only by key, picking these views for any key other than FOVUNIT.
     */
    @BindView(R.id.measurement_displayUnit_inch)
    TextView display_inch;
    @BindView(R.id.measurement_displayUnit_cm)
    TextView display_cm;
    @BindView(R.id.measurement_displayUnit_mm)
    TextView display_mm;
    @BindView(R.id.measurement_displayUnit_um)
    TextView display_um;

    @BindView(R.id.scale_vertical_bg)
    TextView verticalBg; //底部底锚点
    @BindView(R.id.scale_vertical_left)
    TextView verticalLeft;
    @BindView(R.id.scale_vertical_right)
    TextView verticalRight;
    /**
     * verticalCenter and levelCenter both save the string CENTER, so switchView needs the key to
     * choose between them.
     */
    @BindView(R.id.scale_vertical_center)
    TextView verticalCenter;
    @BindView(R.id.scale_level_bg)
    TextView levelBg; //底部底锚点
    @BindView(R.id.scale_level_up)
    TextView levelUp;
    @BindView(R.id.scale_level_down)
    TextView levelDown;
    @BindView(R.id.scale_level_center)
    TextView levelCenter;
    @BindView(R.id.scale_spacing_bg)
    TextView spacingBg; //底部底锚点
    /**
     * Spacing options are saved as the strings "0", "5" and "10", not as numbers.
     */
    @BindView(R.id.scale_spacing_0)
    TextView spacing0;
    @BindView(R.id.scale_spacing_5)
    TextView spacing5;
    @BindView(R.id.scale_spacing_10)
    TextView spacing10;

    /**
     * The three colour markers are declared as View, not TextView, so unless their layout elements
     * are TextViews they sit 4 pixels left of the chosen swatch in both initialize and
     * changeSelect.
     */
    @BindView(R.id.scale_bg)
    View scaleBg;//底部底锚点
    @BindView(R.id.scale_black)
    View scaleBlack;
    @BindView(R.id.scale_gray)
    View scaleGray;
    @BindView(R.id.scale_white)
    View scaleWhite;
    @BindView(R.id.scale_yellow)
    View scaleYellow;
    @BindView(R.id.scale_green)
    View scaleGreen;
    @BindView(R.id.scale_orange)
    View scaleOrange;
    @BindView(R.id.scale_red)
    View scaleRed;
    @BindView(R.id.scale_lightBlue)
    View scaleLightBlue;
    @BindView(R.id.scale_blue)
    View scaleBlue;

    @BindView(R.id.draw_graph_bg)
    View graphBg;//底部底锚点
    @BindView(R.id.draw_graph_black)
    View graphBlack;
    @BindView(R.id.draw_graph_gray)
    View graphGray;
    @BindView(R.id.draw_graph_white)
    View graphWhite;
    @BindView(R.id.draw_graph_yellow)
    View graphYellow;
    @BindView(R.id.draw_graph_green)
    View graphGreen;
    @BindView(R.id.draw_graph_orange)
    View graphOrange;
    @BindView(R.id.draw_graph_red)
    View graphRed;
    @BindView(R.id.draw_graph_lightBlue)
    View graphLightBlue;
    @BindView(R.id.draw_graph_blue)
    View graphBlue;

    @BindView(R.id.draw_select_bg)
    View selectBg;//底部底锚点
    @BindView(R.id.draw_select_black)
    View selectBlack;
    @BindView(R.id.draw_select_gray)
    View selectGray;
    @BindView(R.id.draw_select_white)
    View selectWhite;
    @BindView(R.id.draw_select_yellow)
    View selectYellow;
    @BindView(R.id.draw_select_green)
    View selectGreen;
    @BindView(R.id.draw_select_orange)
    View selectOrange;
    @BindView(R.id.draw_select_red)
    View selectRed;
    @BindView(R.id.draw_select_lightBlue)
    View selectLightBlue;
    @BindView(R.id.draw_select_blue)
    View selectBlue;


    /**
     * Set to this activity in init and passed to every Shared call; it is null before init runs.
     */
    private Context context;


    /**
     * Order matters: bind must come before init and mListener, which use the bound views. init
     * runs before mListener so the restored switch states and FOV text are set while no change
     * listeners are attached, and startup writes nothing back to storage.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_setting);
        ButterKnife.bind(this);
        init();
        mListener();
    }

    /**
     * Does nothing beyond the superclass; stored values are read only in onCreate, so a value
     * changed elsewhere while this activity stays alive is not reloaded here.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The booleans default to false and the FOV text to an empty string when nothing is stored.
     * Marker placement waits for a global layout callback because getX() only returns real
     * positions after layout has run.
     */
    private void init() {
        context = this;
        measurementDisplay.setChecked(Shared.getSharedKeyBoolean(context, "MEASUREMENTDISPLAY", false));
        scaleDisplay.setChecked(Shared.getSharedKeyBoolean(context, "SCALEDISPLAY", false));
        scaleNumber.setChecked(Shared.getSharedKeyBoolean(context, "SCALENUMBER", false));
        screenShot.setChecked(Shared.getSharedKeyBoolean(context, "SCREENSHOT", false));
        FOV.setText(Shared.getSharedKey(context, "FOV", ""));

        // The listener passes itself to every initialize call so it can be unregistered. The
        // defaults INCH, LEFT, UP and "0" each name a real option, so an empty store still gives
        // every row a marker position.
        FOV_bg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                initialize(FOV_bg, Shared.getSharedKey(context, "FOVUNIT", "INCH"), "FOVUNIT", this);
                initialize(display_bg, Shared.getSharedKey(context, "DISPLAYUNIT", "INCH"), "DISPLAYUNIT", this);
                initialize(verticalBg, Shared.getSharedKey(context, "VERTICAL", "LEFT"), "VERTICAL", this);
                initialize(levelBg, Shared.getSharedKey(context, "LEVEL", "UP"), "LEVEL", this);
                initialize(spacingBg, Shared.getSharedKey(context, "SPACING", "0"), "SPACING", this);
                // The three color rows fall back to their first option, black.
                initialize(scaleBg, Shared.getSharedKey(context, "SCALECOLOR", "BLACK"), "SCALECOLOR", this);
                initialize(graphBg, Shared.getSharedKey(context, "GRAPHCOLOR", "BLACK"), "GRAPHCOLOR", this);
                initialize(selectBg, Shared.getSharedKey(context, "SELECTCOLOR", "BLACK"), "SELECTCOLOR", this);
            }
        });
    }


    /**
     * Wires every control to write straight to Shared storage; nothing is batched or saved on
     * exit. Each tab label gets its own CurrentClick built with this activity, and the back label
     * just finishes the activity.
     */
    private void mListener() {
        common.setOnClickListener(new CurrentClick(this));
        measuring.setOnClickListener(new CurrentClick(this));
        setting.setOnClickListener(new CurrentClick(this));
        language.setOnClickListener(new CurrentClick(this));
        back.setOnClickListener(v -> finish());

        // Each switch saves under the same key that init reads it from; the key strings must match
        // in both places for the value to survive a restart.
        measurementDisplay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Shared.saveSharedKeyBoolean(context, "MEASUREMENTDISPLAY", isChecked);
        });

        scaleDisplay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Shared.saveSharedKeyBoolean(context, "SCALEDISPLAY", isChecked);
        });

        scaleNumber.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Shared.saveSharedKeyBoolean(context, "SCALENUMBER", isChecked);
        });

        screenShot.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Shared.saveSharedKeyBoolean(context, "SCREENSHOT", isChecked);
        });

        // Only afterTextChanged does work. It stores the whole current text on every keystroke,
        // including an empty string when the field is cleared, with no parsing or validation.
        FOV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Shared.saveSharedKey(context, "FOV", s.toString());
            }
        });

        // Every option handler takes the same two steps: changeSelect slides the row's marker
        // under the tapped option, then the option's string is saved under the row's key. That
        // string must be one switchView maps for that key, or initialize gets a null view on the
        // next launch.
        FOV_inch.setOnClickListener(v -> {
            changeSelect(FOV_bg, "FOVUNIT", "INCH");
            Shared.saveSharedKey(context, "FOVUNIT", "INCH");
        });

        FOV_cm.setOnClickListener(v -> {
            changeSelect(FOV_bg, "FOVUNIT", "CM");
            Shared.saveSharedKey(context, "FOVUNIT", "CM");
            Log.e("0703", "FOV_inch.startX = " + FOV_inch.getX());
        });

        FOV_mm.setOnClickListener(v -> {
            changeSelect(FOV_bg, "FOVUNIT", "MM");
            Shared.saveSharedKey(context, "FOVUNIT", "MM");
        });
        FOV_um.setOnClickListener(v -> {
            changeSelect(FOV_bg, "FOVUNIT", "UM");
            Shared.saveSharedKey(context, "FOVUNIT", "UM");
        });

        display_inch.setOnClickListener(v -> {
            changeSelect(display_bg, "DISPLAYUNIT", "INCH");
            Shared.saveSharedKey(context, "DISPLAYUNIT", "INCH");
        });

        display_cm.setOnClickListener(v -> {
            changeSelect(display_bg, "DISPLAYUNIT", "CM");
            Shared.saveSharedKey(context, "DISPLAYUNIT", "CM");
        });

        display_mm.setOnClickListener(v -> {
            changeSelect(display_bg, "DISPLAYUNIT", "MM");
            Shared.saveSharedKey(context, "DISPLAYUNIT", "MM");
        });

        display_um.setOnClickListener(v -> {
            changeSelect(display_bg, "DISPLAYUNIT", "UM");
            Shared.saveSharedKey(context, "DISPLAYUNIT", "UM");
        });

        // The vertical row saves LEFT, CENTER or RIGHT. CENTER is shared with the level row, so
        // the VERTICAL key is what steers switchView to verticalCenter.
        verticalLeft.setOnClickListener(v -> {
            changeSelect(verticalBg, "VERTICAL", "LEFT");
            Shared.saveSharedKey(context, "VERTICAL", "LEFT");
        });

        verticalCenter.setOnClickListener(v -> {
            changeSelect(verticalBg, "VERTICAL", "CENTER");
            Shared.saveSharedKey(context, "VERTICAL", "CENTER");
        });

        verticalRight.setOnClickListener(v -> {
            changeSelect(verticalBg, "VERTICAL", "RIGHT");
            Shared.saveSharedKey(context, "VERTICAL", "RIGHT");
        });

        // The level row saves UP, CENTER or DOWN; any key other than VERTICAL resolves CENTER to
        // levelCenter.
        levelUp.setOnClickListener(v -> {
            changeSelect(levelBg, "LEVEL", "UP");
            Shared.saveSharedKey(context, "LEVEL", "UP");
        });

        levelCenter.setOnClickListener(v -> {
            changeSelect(levelBg, "LEVEL", "CENTER");
            Shared.saveSharedKey(context, "LEVEL", "CENTER");
        });

        levelDown.setOnClickListener(v -> {
            changeSelect(levelBg, "LEVEL", "DOWN");
            Shared.saveSharedKey(context, "LEVEL", "DOWN");
        });

        // switchView matches these spacing strings as text, so "05" or "5.0" would not map.
        spacing0.setOnClickListener(v -> {
            changeSelect(spacingBg, "SPACING", "0");
            Shared.saveSharedKey(context, "SPACING", "0");
        });

        spacing5.setOnClickListener(v -> {
            changeSelect(spacingBg, "SPACING", "5");
            Shared.saveSharedKey(context, "SPACING", "5");
        });

        spacing10.setOnClickListener(v -> {
            changeSelect(spacingBg, "SPACING", "10");
            Shared.saveSharedKey(context, "SPACING", "10");
        });


        // The three colour rows save the same nine colour names, and only the key (SCALECOLOR,
        // GRAPHCOLOR or SELECTCOLOR) selects which row's swatch switchView returns.
        scaleBlack.setOnClickListener(v -> {
            changeSelect(scaleBg, "SCALECOLOR", "BLACK");
            Shared.saveSharedKey(context, "SCALECOLOR", "BLACK");
        });

        scaleGray.setOnClickListener(v -> {
            changeSelect(scaleBg, "SCALECOLOR", "GRAY");
            Shared.saveSharedKey(context, "SCALECOLOR", "GRAY");
        });

        scaleWhite.setOnClickListener(v -> {
            changeSelect(scaleBg, "SCALECOLOR", "WHITE");
            Shared.saveSharedKey(context, "SCALECOLOR", "WHITE");
        });

        scaleYellow.setOnClickListener(v -> {
            changeSelect(scaleBg, "SCALECOLOR", "YELLOW");
            Shared.saveSharedKey(context, "SCALECOLOR", "YELLOW");
        });

        scaleGreen.setOnClickListener(v -> {
            changeSelect(scaleBg, "SCALECOLOR", "GREEN");
            Shared.saveSharedKey(context, "SCALECOLOR", "GREEN");
        });
        scaleOrange.setOnClickListener(v -> {
            changeSelect(scaleBg, "SCALECOLOR", "ORANGE");
            Shared.saveSharedKey(context, "SCALECOLOR", "ORANGE");
        });

        scaleRed.setOnClickListener(v -> {
            changeSelect(scaleBg, "SCALECOLOR", "RED");
            Shared.saveSharedKey(context, "SCALECOLOR", "RED");
        });

        scaleLightBlue.setOnClickListener(v -> {
            changeSelect(scaleBg, "SCALECOLOR", "LIGHTBLUE");
            Shared.saveSharedKey(context, "SCALECOLOR", "LIGHTBLUE");
        });

        scaleBlue.setOnClickListener(v -> {
            changeSelect(scaleBg, "SCALECOLOR", "BLUE");
            Shared.saveSharedKey(context, "SCALECOLOR", "BLUE");
        });

        // The graph colour row uses the same names as the scale row but stores them under
        // GRAPHCOLOR, so the two palettes keep separate choices.
        graphBlack.setOnClickListener(v -> {
            changeSelect(graphBg, "GRAPHCOLOR", "BLACK");
            Shared.saveSharedKey(context, "GRAPHCOLOR", "BLACK");
        });

        graphGray.setOnClickListener(v -> {
            changeSelect(graphBg, "GRAPHCOLOR", "GRAY");
            Shared.saveSharedKey(context, "GRAPHCOLOR", "GRAY");
        });

        graphWhite.setOnClickListener(v -> {
            changeSelect(graphBg, "GRAPHCOLOR", "WHITE");
            Shared.saveSharedKey(context, "GRAPHCOLOR", "WHITE");
        });

        graphYellow.setOnClickListener(v -> {
            changeSelect(graphBg, "GRAPHCOLOR", "YELLOW");
            Shared.saveSharedKey(context, "GRAPHCOLOR", "YELLOW");
        });


        graphGreen.setOnClickListener(v -> {
            changeSelect(graphBg, "GRAPHCOLOR", "GREEN");
            Shared.saveSharedKey(context, "GRAPHCOLOR", "GREEN");
        });


        graphOrange.setOnClickListener(v -> {
            changeSelect(graphBg, "GRAPHCOLOR", "ORANGE");
            Shared.saveSharedKey(context, "GRAPHCOLOR", "ORANGE");
        });


        graphRed.setOnClickListener(v -> {
            changeSelect(graphBg, "GRAPHCOLOR", "RED");
            Shared.saveSharedKey(context, "GRAPHCOLOR", "RED");
        });


        graphLightBlue.setOnClickListener(v -> {
            changeSelect(graphBg, "GRAPHCOLOR", "LIGHTBLUE");
            Shared.saveSharedKey(context, "GRAPHCOLOR", "LIGHTBLUE");
        });


        graphBlue.setOnClickListener(v -> {
            changeSelect(graphBg, "GRAPHCOLOR", "BLUE");
            Shared.saveSharedKey(context, "GRAPHCOLOR", "BLUE");
        });


        // The selection colour row stores under SELECTCOLOR; like the other colour rows, its
        // marker target is 4 pixels left of the swatch unless the marker is a TextView.
        selectBlack.setOnClickListener(v -> {
            changeSelect(selectBg, "SELECTCOLOR", "BLACK");
            Shared.saveSharedKey(context, "SELECTCOLOR", "BLACK");
        });

        selectGray.setOnClickListener(v -> {
            changeSelect(selectBg, "SELECTCOLOR", "GRAY");
            Shared.saveSharedKey(context, "SELECTCOLOR", "GRAY");
        });

        selectWhite.setOnClickListener(v -> {
            changeSelect(selectBg, "SELECTCOLOR", "WHITE");
            Shared.saveSharedKey(context, "SELECTCOLOR", "WHITE");
        });

        selectYellow.setOnClickListener(v -> {
            changeSelect(selectBg, "SELECTCOLOR", "YELLOW");
            Shared.saveSharedKey(context, "SELECTCOLOR", "YELLOW");
        });


        selectGreen.setOnClickListener(v -> {
            changeSelect(selectBg, "SELECTCOLOR", "GREEN");
            Shared.saveSharedKey(context, "SELECTCOLOR", "GREEN");
        });


        selectOrange.setOnClickListener(v -> {
            changeSelect(selectBg, "SELECTCOLOR", "ORANGE");
            Shared.saveSharedKey(context, "SELECTCOLOR", "ORANGE");
        });


        selectRed.setOnClickListener(v -> {
            changeSelect(selectBg, "SELECTCOLOR", "RED");
            Shared.saveSharedKey(context, "SELECTCOLOR", "RED");
        });


        selectLightBlue.setOnClickListener(v -> {
            changeSelect(selectBg, "SELECTCOLOR", "LIGHTBLUE");
            Shared.saveSharedKey(context, "SELECTCOLOR", "LIGHTBLUE");
        });


        selectBlue.setOnClickListener(v -> {
            changeSelect(selectBg, "SELECTCOLOR", "BLUE");
            Shared.saveSharedKey(context, "SELECTCOLOR", "BLUE");
        });

    }


    /**
     * Jumps a marker straight to its stored option with no animation. old is the stored value and
     * tag the key, which switchView turns into the option view. A TextView marker gets the
     * option's exact x, and any other view gets x minus 4: an option at x = 120 puts a colour
     * marker at 116. Because every TextView is also a View, the second test catches every other
     * non-null view. victim is the layout listener to unregister.
     */
    private void initialize(View view, String old, String tag, ViewTreeObserver.OnGlobalLayoutListener victim) {
        if (view instanceof TextView) {
            // If old is a value switchView does not map for tag, it returns null and getX() throws
            // a NullPointerException inside the layout callback.
            view.setX(switchView(old, tag).getX());
        } else if (view instanceof View) {
            view.setX(switchView(old, tag).getX() - 4);
        }

        // Positioning only needs to happen once, after the first layout pass
        view.getViewTreeObserver().removeOnGlobalLayoutListener(victim);
    }


    /**
     * Moves a marker from where it is now to the option named by select. It slides with a property
     * animation while fading in from transparent, then pins the marker at the target when the fade
     * ends.
     */
    private void changeSelect(View view, String tag, String select) {

        // As in initialize, a TextView marker's target is the option's x and any other marker's is
        // 4 pixels left of it. For example, a colour option at x = 204 gives a target of 200.
        final float newX = switchView(select, tag).getX() - (view instanceof TextView ? 0 : 4);
        // The distance is measured from the marker's current x: a TextView marker at x = 100 sent
        // to an option at x = 260 slides by 160.
        final float startX = view.getX();
        float distance = newX - startX;

        // translationXBy shifts the translation by the delta, which moves x by the same amount, so
        // the slide ends at newX. No duration is set, so the animator's default applies.
        view.animate().translationXBy(distance);

        // The fade runs from alpha 0 to 1 over 300 ms. setFillBefore(true) applies the starting
        // alpha of 0 before the first frame, so the marker does not show at full opacity first.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setFillBefore(true);
        alphaAnimation.setDuration(300);

        // setAnimation attaches the fade to the view rather than calling startAnimation; the
        // listener registered next receives its end callback.
        view.setAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // clearAnimation removes the finished fade, and setX then fixes the marker at
                // newX. Both branches do the same thing, because the 4-pixel difference between
                // marker types is already in newX.
                view.clearAnimation();
                if (view instanceof TextView) {
                    view.setX(newX);
                } else if (view instanceof View) {
                    view.setX(newX);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    // Maps a saved option value and its setting key to the option view
    private View switchView(String select, String tag) {
        // Starts null and stays null for any value not listed, and for a colour name paired with a
        // key other than the three colour keys. Callers use the result at once, so a null reaches
        // getX().
        View view = null;
        switch (select) {
            case "INCH":
                // The four unit cases choose only between the FOV row and the display row: FOVUNIT
                // gives the FOV view, and any other key gives the display view.
                view = tag.equals("FOVUNIT") ? FOV_inch : display_inch;
                break;
            case "CM":
                view = tag.equals("FOVUNIT") ? FOV_cm : display_cm;
                break;
            case "MM":
                view = tag.equals("FOVUNIT") ? FOV_mm : display_mm;
                break;
            case "UM":
                view = tag.equals("FOVUNIT") ? FOV_um : display_um;
                break;
            // LEFT, RIGHT, UP, DOWN and the spacing values each belong to one row, so the key is
            // ignored for them.
            case "LEFT":
                view = verticalLeft;
                break;
            case "RIGHT":
                view = verticalRight;
                break;
            case "CENTER":
                view = tag.equals("VERTICAL") ? verticalCenter : levelCenter;
                break;
            case "UP":
                view = levelUp;
                break;
            case "DOWN":
                view = levelDown;
                break;
            case "0":
                view = spacing0;
                break;
            case "5":
                view = spacing5;
                break;
            case "10":
                view = spacing10;
                break;
            // Colour names appear in three rows, so a nested switch on the key picks the row; an
            // unknown key falls out of the inner switch and leaves view null.
            case "BLACK":
                switch (tag) {
                    case "SCALECOLOR":
                        view = scaleBlack;
                        break;
                    case "GRAPHCOLOR":
                        view = graphBlack;
                        break;
                    case "SELECTCOLOR":
                        view = selectBlack;
                        break;
                }
                break;
            case "GRAY":
                switch (tag) {
                    case "SCALECOLOR":
                        view = scaleGray;
                        break;
                    case "GRAPHCOLOR":
                        view = graphGray;
                        break;
                    case "SELECTCOLOR":
                        view = selectGray;
                        break;
                }
                break;
            case "WHITE":
                switch (tag) {
                    case "SCALECOLOR":
                        view = scaleWhite;
                        break;
                    case "GRAPHCOLOR":
                        view = graphWhite;
                        break;
                    case "SELECTCOLOR":
                        view = selectWhite;
                        break;
                }
                break;
            case "YELLOW":
                switch (tag) {
                    case "SCALECOLOR":
                        view = scaleYellow;
                        break;
                    case "GRAPHCOLOR":
                        view = graphYellow;
                        break;
                    case "SELECTCOLOR":
                        view = selectYellow;
                        break;
                }
                break;
            case "GREEN":
                switch (tag) {
                    case "SCALECOLOR":
                        view = scaleGreen;
                        break;
                    case "GRAPHCOLOR":
                        view = graphGreen;
                        break;
                    case "SELECTCOLOR":
                        view = selectGreen;
                        break;
                }
                break;
            case "ORANGE":
                switch (tag) {
                    case "SCALECOLOR":
                        view = scaleOrange;
                        break;
                    case "GRAPHCOLOR":
                        view = graphOrange;
                        break;
                    case "SELECTCOLOR":
                        view = selectOrange;
                        break;
                }
                break;
            case "RED":
                switch (tag) {
                    case "SCALECOLOR":
                        view = scaleRed;
                        break;
                    case "GRAPHCOLOR":
                        view = graphRed;
                        break;
                    case "SELECTCOLOR":
                        view = selectRed;
                        break;
                }
                break;
            case "LIGHTBLUE":
                switch (tag) {
                    case "SCALECOLOR":
                        view = scaleLightBlue;
                        break;
                    case "GRAPHCOLOR":
                        view = graphLightBlue;
                        break;
                    case "SELECTCOLOR":
                        view = selectLightBlue;
                        break;
                }
                break;
            case "BLUE":
                switch (tag) {
                    case "SCALECOLOR":
                        view = scaleBlue;
                        break;
                    case "GRAPHCOLOR":
                        view = graphBlue;
                        break;
                    case "SELECTCOLOR":
                        view = selectBlue;
                        break;
                }
                break;
        }
        // Callers use only the returned view's x, as the target position for the marker.
        return view;
    }

}
