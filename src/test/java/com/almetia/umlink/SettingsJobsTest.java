/*
 * Checks the settings screens under Robolectric. CommonSettingActivity must save each switch, the
 * FOV text and each option row to shared preferences through Shared, move each row's marker to the
 * chosen option, and restore all of it when reopened. Both settings screens must switch tabs, and
 * the measuring list must group its rows under the right sticky header pictures.
 */
package com.almetia.umlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.almetia.umlink.Common.Shared;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Runs one second's worth of main-looper tasks, delayed ones included, so layout and other
     * posted work has run before positions are read.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static CommonSettingActivity openCommon() {
        CommonSettingActivity activity = Robolectric.buildActivity(CommonSettingActivity.class).setup().get();
        settle();
        return activity;
    }

    private static Switch[] switches(CommonSettingActivity activity) {
        return new Switch[]{activity.measurementDisplay, activity.scaleDisplay, activity.scaleNumber, activity.screenShot};
    }

    /** Each option row's marker, in the order of the keys below. */
    private static View[] markers(CommonSettingActivity activity) {
        // Indices 5 to 7 are the scale, graph and select colour rows, which the default check in
        // the first test relies on.
        return new View[]{activity.FOV_bg, activity.display_bg, activity.verticalBg, activity.levelBg, activity.spacingBg,
                activity.scaleBg, activity.graphBg, activity.selectBg};
    }

    /** The option the test picks in each row: CM, MM, RIGHT, DOWN, 10, RED, BLUE, GREEN. */
    private static View[] chosenOptions(CommonSettingActivity activity) {
        return new View[]{activity.FOV_cm, activity.display_mm, activity.verticalRight, activity.levelDown, activity.spacing10,
                activity.scaleRed, activity.graphBlue, activity.selectGreen};
    }

    /** Text markers sit at their option's x, the colour markers 4 pixels left of it. */
    private static float offset(View marker) {
        // Used as the expected gap: a marker's x equals its option's x minus this offset.
        return marker instanceof TextView ? 0 : 4;
    }

    @Test
    public void commonSettingsSaveEveryControlAndRestoreIt() {
        MainActivity main = MainActivityTest.launch().get();
        main.settings.performClick();
        assertEquals(CommonSettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        CommonSettingActivity activity = openCommon();
        // The black option of each colour row, where the markers start before anything is chosen.
        View[] blacks = {activity.scaleBlack, activity.graphBlack, activity.selectBlack};
        for (int i = 0; i < blacks.length; i++) {
            // Each colour marker must start 4 pixels left of its black option, within half a
            // pixel.
            assertEquals(blacks[i].getX() - 4, markers(activity)[5 + i].getX(), 0.5);
        }
        String[] switchKeys = {"MEASUREMENTDISPLAY", "SCALEDISPLAY", "SCALENUMBER", "SCREENSHOT"};
        Switch[] switches = switches(activity);
        for (int i = 0; i < switches.length; i++) {
            // Each click turns its switch on and must store true under the matching key at once.
            switches[i].performClick();
            assertTrue(Shared.getSharedKeyBoolean(activity, switchKeys[i], false));
        }
        activity.FOV.setText("12.5");
        // Clearing the text must store an empty string rather than keep the previous value 12.5.
        activity.FOV.setText("");
        assertEquals("", Shared.getSharedKey(activity, "FOV", null));
        activity.FOV.setText("3.2");
        assertEquals("3.2", Shared.getSharedKey(activity, "FOV", null));

        String[] keys = {"FOVUNIT", "DISPLAYUNIT", "VERTICAL", "LEVEL", "SPACING", "SCALECOLOR", "GRAPHCOLOR", "SELECTCOLOR"};
        String[] values = {"CM", "MM", "RIGHT", "DOWN", "10", "RED", "BLUE", "GREEN"};
        View[] markers = markers(activity);
        View[] options = chosenOptions(activity);
        for (int i = 0; i < keys.length; i++) {
            options[i].performClick();
            settle();
            assertEquals(values[i], Shared.getSharedKey(activity, keys[i], null));
            // Requiring x above 4 rules out a row that was never laid out, where both x values
            // could be 0 and the marker check would pass without proving anything.
            assertTrue(options[i].getX() > 4);
            assertEquals(options[i].getX() - offset(markers[i]), markers[i].getX(), 0.5);
        }

        // A newly built activity must load every saved value: switches on, FOV 3.2 and each marker
        // at its chosen option.
        CommonSettingActivity restored = openCommon();
        for (Switch restoredSwitch : switches(restored)) {
            assertTrue(restoredSwitch.isChecked());
        }
        assertEquals("3.2", restored.FOV.getText().toString());
        View[] restoredMarkers = markers(restored);
        View[] restoredOptions = chosenOptions(restored);
        for (int i = 0; i < restoredMarkers.length; i++) {
            // Restored markers must sit at the options chosen earlier, not at their defaults.
            assertEquals(restoredOptions[i].getX() - offset(restoredMarkers[i]), restoredMarkers[i].getX(), 0.5);
        }
        restored.back.performClick();
        assertTrue(restored.isFinishing());
    }

    @Test
    public void settingTabsOpenCommonAndMeasuringOnlyOnBothScreens() {
        // The same tab checks run on both settings screens.
        Activity[] screens = {openCommon(), Robolectric.buildActivity(MeasuringSettingActivity.class).setup().get()};
        for (Activity screen : screens) {
            screen.findViewById(R.id.Setting_common).performClick();
            Intent common = shadowOf(screen).getNextStartedActivity();
            assertEquals(CommonSettingActivity.class.getName(), common.getComponent().getClassName());
            screen.findViewById(R.id.Setting_measuring).performClick();
            Intent measuring = shadowOf(screen).getNextStartedActivity();
            assertEquals(MeasuringSettingActivity.class.getName(), measuring.getComponent().getClassName());
            // The measuring tab starts its activity with the no-animation flag set.
            assertEquals(Intent.FLAG_ACTIVITY_NO_ANIMATION, measuring.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION);
            screen.findViewById(R.id.Setting_language).performClick();
            screen.findViewById(R.id.Setting_setting).performClick();
            // After the language and setting tabs are tapped, no further activity has been
            // started.
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }

    @Test
    public void measuringListShowsQuantitiesUnderEachShapesStickyHeader() {
        MeasuringSettingActivity activity = Robolectric.buildActivity(MeasuringSettingActivity.class).setup().get();
        RecyclerView list = activity.recyclerView;
        // There are 21 rows in nine groups; groupSizes adds up to 21, and labels lists each row's
        // title in order.
        assertEquals(21, list.getAdapter().getItemCount());
        int[] labels = {R.string.length, R.string.length, R.string.width, R.string.height, R.string.perimeter, R.string.area,
                R.string.sideLength, R.string.perimeter, R.string.area, R.string.angle, R.string.angle, R.string.acuteAngle,
                R.string.obtuseAngle, R.string.radius, R.string.diameter, R.string.circle, R.string.area, R.string.radius,
                R.string.diameter, R.string.circle, R.string.area};
        int[] groupSizes = {1, 1, 4, 3, 1, 1, 2, 4, 4};
        int[] pictures = {R.mipmap.line1, R.mipmap.line2, R.mipmap.rect, R.mipmap.square, R.mipmap.angle1, R.mipmap.angle2,
                R.mipmap.angle3, R.mipmap.circle1, R.mipmap.circle2};
        // The sticky header decoration is the list's first item decoration.
        StickyRecyclerHeadersDecoration headers = (StickyRecyclerHeadersDecoration) list.getItemDecorationAt(0);
        Canvas canvas = new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888));
        // position counts rows across groups, so labels is indexed by row and pictures by group;
        // for example row 11 is the first row of group 6, titled acuteAngle under the angle3
        // picture.
        for (int group = 0, position = 0; group < groupSizes.length; group++) {
            for (int row = 0; row < groupSizes[group]; row++, position++) {
                // Scrolling, running the looper and drawing leave the row's view holder bound and
                // let the decoration build its header before either is read.
                list.scrollToPosition(position);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                list.draw(canvas);
                TextView title = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.Item_Measuring_title);
                assertEquals(activity.getString(labels[position]), title.getText().toString());
                ImageView header = (ImageView) headers.getHeaderView(list, position);
                assertEquals(pictures[group], shadowOf(header.getDrawable()).getCreatedFromResId());
            }
        }
        // Back finishes the measuring screen.
        activity.back.performClick();
        assertTrue(activity.isFinishing());
    }
}
