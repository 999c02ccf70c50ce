/*
 * Holds the MainActivity launch helper and the stream-button list that the camera, gallery and
 * settings tests share, plus a check of the screen's start state.
 */
package com.almetia.umlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Builds MainActivity from the package's launcher intent, as the home screen would start it,
     * and takes it through create, start and resume.
     */
    static ActivityController<MainActivity> launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.almetia.umlink");
        return Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    /** The buttons that need the stream: greyed while disconnected. */
    static ImageView[] streamButtons(MainActivity activity) {
        // Any button added here is also covered by the greyed and please-connect assertions in
        // CameraJobsTest.
        return new ImageView[]{activity.paused, activity.record, activity.snapshot, activity.imageProc, activity.move};
    }

    @Test
    public void opensGreyedAndTogglesBottomBar() {
        MainActivity activity = launch().get();
        for (ImageView button : streamButtons(activity)) {
            assertNotNull(button.getColorFilter());
        }
        // Connect stays ungreyed; tapping main_L hides the bottom bar, and a second tap shows it
        // again.
        assertNull(activity.connect.getColorFilter());
        activity.main_L.performClick();
        assertEquals(View.GONE, activity.bottomBar.getVisibility());
        activity.main_L.performClick();
        assertEquals(View.VISIBLE, activity.bottomBar.getVisibility());
    }
}
