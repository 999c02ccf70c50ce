/*
 * Runs the app's launcher activity under Robolectric against a local MJPEG server, taps connect,
 * waits for frames, then prints the view tree and the connect icon before tapping connect again.
 * Frames reach the activity through a wrapping listener that counts them and passes each one on.
 * The main looper has to be idled by hand, so work posted to the main thread runs inside the wait
 * loop.
 */
package com.almetia.umlink;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import camera.CameraStandIn;

/**
 * The README's start (mvn -B test -Dtest=Start): launches the app from its launcher intent on
 * Robolectric, its host here, with the camera stand-in as the device, taps connect and prints
 * what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Port 0 takes a free loopback port. Closing at the end of the block stops the serving
        // loops, because they check whether the server is closed.
        try (CameraStandIn camera = new CameraStandIn(0)) {
            // The URL is set before the activity is built, so it is already there for anything
            // that reads the property during setup.
            System.setProperty("umlink.streamingURL", camera.streamUrl());
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage("com.almetia.umlink");
            // setup() takes the activity through create, start and resume.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
            System.out.println("UMLink started: " + activity.getClass().getSimpleName() + ", camera at " + camera.streamUrl());
            print(activity.findViewById(R.id.Main_L), "");

            AtomicInteger frames = new AtomicInteger();
            // The listener runs on the playback thread, so the count is kept in an AtomicInteger.
            activity.mjpegView.setOnFrameCapturedListener(bitmap -> {
                frames.incrementAndGet();
                activity.onFrameCaptured(bitmap);
            });
            activity.connect.performClick();
            // The loop waits at most 100 rounds of 50 ms, about 5 seconds. It stops early once 10
            // frames have arrived, which takes about half a second at 20 fps.
            for (int i = 0; i < 100 && frames.get() < 10; i++) {
                Thread.sleep(50);
                // Tasks posted to the main looper run only when it is idled, and that includes the
                // hand-over of the opened stream.
                shadowOf(Looper.getMainLooper()).idle();
            }
            // getCreatedFromResId names the drawable resource that connect currently shows.
            System.out.println("Tapped connect: " + frames.get() + " frames arrived, connect icon '"
                    + activity.getResources().getResourceEntryName(shadowOf(activity.connect.getDrawable()).getCreatedFromResId()) + "'");
            print(activity.findViewById(R.id.Main_L), "");
            activity.connect.performClick();
            System.out.println("Tapped connect again: disconnected");
        }
    }

    private static void print(View view, String indent) {
        // Views without an id print an empty id, because looking up the name of NO_ID would fail.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        // Any colour filter on an image is reported as greyed.
        String state = view instanceof ImageView ? (((ImageView) view).getColorFilter() != null ? " greyed" : " active") : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + id + state
                + (view.getVisibility() == View.VISIBLE ? "" : " hidden"));
        // Each level of nesting adds two spaces of indent.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
