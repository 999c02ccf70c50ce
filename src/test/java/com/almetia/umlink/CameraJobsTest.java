/*
 * Drives MainActivity's camera buttons under Robolectric against a CameraStandIn whose stream URL
 * is put in the umlink.streamingURL system property before each launch. Each test starts from an
 * emptied storage folder, taps buttons, and then checks icons, grey colour filters, toasts,
 * dialogs and saved files. Frames reach the test through a listener that wraps the activity's own
 * handler. waitFor polls while running the main looper, because the UI work that frames and clicks
 * trigger is posted there.
 */
package com.almetia.umlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.almetia.umlink.Common.Constants;

import org.jcodec.common.io.NIOUtils;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import camera.CameraStandIn;

@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {
    private CameraStandIn camera;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Newest frame seen by the connect listener; tests set it to null and then check whether a new
     * frame arrives, which tells whether the stream is running.
     */
    private final AtomicReference<Bitmap> latest = new AtomicReference<>();

    @Before
    public void startCamera() throws Exception {
        // Starts with no saved files, so the checks that exactly one video or picture exists count
        // only this test's output.
        GalleryJobsTest.deleteAll(new File(Constants.FILE_FOLDER));
        camera = new CameraStandIn(0);
        System.setProperty("umlink.streamingURL", camera.streamUrl());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        controller = MainActivityTest.launch();
        activity = controller.get();
    }

    @After
    public void stopCamera() throws Exception {
        // Stops the activity's playback before closing the camera it reads from.
        activity.mjpegView.stopPlayback();
        camera.close();
        System.clearProperty("umlink.streamingURL");
    }

    /**
     * Checks the condition up to 200 times, 25 ms apart (about 5 s in all), and runs queued
     * main-looper tasks each round so posted UI updates happen; the final assert fails the test if
     * the condition never held.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Taps connect and waits until frames reach the activity; latest holds the newest one. */
    private void connect() throws InterruptedException {
        // Records the frame and still forwards it to the activity, so recording and snapshots see
        // the same frames.
        activity.mjpegView.setOnFrameCapturedListener(bitmap -> {
            latest.set(bitmap);
            activity.onFrameCaptured(bitmap);
        });
        activity.connect.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // A progress dialog shows while connecting and must be gone once the first frame has
        // arrived.
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        waitFor(() -> latest.get() != null);
        assertFalse(progress.isShowing());
    }

    /**
     * The resource id the drawable was created from identifies which icon a button shows.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private void assertGreyed(boolean greyed) {
        for (ImageView button : MainActivityTest.streamButtons(activity)) {
            assertEquals(greyed, button.getColorFilter() != null);
        }
    }

    @Test
    public void connectShowsStreamDisconnectStopsItAndResumeReopens() throws Exception {
        connect();
        assertEquals(CameraStandIn.WIDTH, latest.get().getWidth());
        assertEquals(R.mipmap.connected, icon(activity.connect));
        assertGreyed(false);

        // Clearing latest before the pause and resume shows that frames arrive again afterwards.
        latest.set(null);
        controller.pause().resume();
        waitFor(() -> latest.get() != null);

        activity.record.performClick();
        // Waits until the recording file holds more than 1000 bytes, then disconnects while still
        // recording; a readable MP4 and the record icon back at n_recording show that
        // disconnecting ends the recording.
        waitFor(() -> new File(Constants.FILE_VIDEO_FLODER).listFiles()[0].length() > 1000);
        activity.connect.performClick();
        assertTrue(recordedFrames() > 0);
        assertEquals(R.mipmap.n_recording, icon(activity.record));
        latest.set(null);
        // No frame within 300 ms after disconnecting shows that playback stopped.
        Thread.sleep(300);
        assertNull(latest.get());
        assertEquals(R.mipmap.n_connected, icon(activity.connect));
        assertGreyed(true);
    }

    @Test
    public void unreachableCameraGivesConnectError() throws Exception {
        int freePort;
        // Binding port 0 yields a free port, and closing the socket leaves nothing listening
        // there, so connecting to it fails.
        try (ServerSocket probe = new ServerSocket(0)) {
            freePort = probe.getLocalPort();
        }
        System.setProperty("umlink.streamingURL", "http://127.0.0.1:" + freePort + "/?action=stream");
        // A second activity is launched after the property changes; the one from startCamera is
        // left as it is.
        controller = MainActivityTest.launch();
        activity = controller.get();
        activity.connect.performClick();
        String error = activity.getString(R.string.connectError);
        waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertGreyed(true);
        assertEquals(R.mipmap.n_connected, icon(activity.connect));
        // While disconnected, pause asks the user to connect instead of acting.
        activity.paused.performClick();
        assertEquals(activity.getString(R.string.pleaseConnectDevice), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pauseStopsAndResumeReopensButNotWhileRecording() throws Exception {
        connect();
        activity.paused.performClick();
        assertEquals(R.mipmap.paused, icon(activity.paused));
        // After pausing, no frame within 300 ms shows the stream stopped.
        latest.set(null);
        Thread.sleep(300);
        assertNull(latest.get());

        activity.paused.performClick();
        assertEquals(R.mipmap.n_paused, icon(activity.paused));
        waitFor(() -> latest.get() != null);

        // During recording a pause tap is ignored: the icon stays n_paused.
        activity.record.performClick();
        activity.paused.performClick();
        assertEquals(R.mipmap.n_paused, icon(activity.paused));
        assertNotNull(latest.get());
    }

    /** The frame count of the one recorded video, which must be a finished MP4. */
    private static int recordedFrames() throws Exception {
        File[] videos = new File(Constants.FILE_VIDEO_FLODER).listFiles();
        assertEquals(1, videos.length);
        return MP4Demuxer.createMP4Demuxer(NIOUtils.readableChannel(videos[0])).getVideoTrack().getMeta().getTotalFrames();
    }

    @Test
    public void recordEncodesFramesIntoMp4AndScansIt() throws Exception {
        connect();
        activity.record.performClick();
        assertEquals(R.mipmap.recording, icon(activity.record));
        AtomicInteger frames = new AtomicInteger();
        // Swaps in a listener that counts frames delivered after recording started; from here on
        // latest is no longer updated.
        activity.mjpegView.setOnFrameCapturedListener(bitmap -> {
            activity.onFrameCaptured(bitmap);
            frames.incrementAndGet();
        });
        File[] videos = new File(Constants.FILE_VIDEO_FLODER).listFiles();
        assertEquals(1, videos.length);
        // Frames are written to the file while recording, not held until it stops.
        waitFor(() -> frames.get() >= 5 && videos[0].length() > 1000);
        // Closing the camera and stopping playback halts new frames, so the count is final before
        // recording stops and every counted frame must be in the file.
        camera.close();
        activity.mjpegView.stopPlayback();

        activity.record.performClick();
        assertEquals(R.mipmap.n_recording, icon(activity.record));
        // The name is UMLink, then four digits, then five dash-separated two-digit groups, then
        // .mp4.
        assertTrue(videos[0].getName().matches("UMLink\\d{4}(-\\d\\d){5}\\.mp4"));
        assertTrue(recordedFrames() >= frames.get());

        Application app = RuntimeEnvironment.getApplication();
        // Stopping the recording must broadcast a media-scanner request for the new file, and it
        // is the first broadcast of the test.
        Intent scan = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(videos[0]), scan.getData());
    }

    @Test
    public void snapshotSavesLatestFrameWithPermissionOrAfterGrant() throws Exception {
        connect();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File folder = new File(Constants.FILE_PICTRUES_FLODER);
        folder.getParentFile().mkdirs();
        // A plain file at the pictures folder path makes saving fail, which must show saveError
        // and close the progress dialog.
        assertTrue(folder.createNewFile());
        activity.snapshot.performClick();
        assertEquals(activity.getString(R.string.saveError), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(folder.delete());

        // With the blocking file removed, the snapshot creates the folder and saves one PNG at the
        // camera's full frame height.
        activity.snapshot.performClick();
        File[] pictures = folder.listFiles();
        assertEquals(1, pictures.length);
        assertTrue(pictures[0].getName().matches("UMLink\\d{4}(-\\d\\d){5}\\.png"));
        assertEquals(CameraStandIn.HEIGHT, BitmapFactory.decodeFile(pictures[0].getPath()).getHeight());
        assertTrue(pictures[0].delete());

        // Without the permission the snapshot waits for a grant: a denied result saves nothing,
        // and a granted one saves the picture.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.snapshot.performClick();
        assertEquals(0, folder.listFiles().length);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(0, folder.listFiles().length);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, folder.listFiles().length);
    }

    @Test
    public void toolsNotYetOpenWhenConnectedAndEveryButtonAsksToConnectWhenNot() throws Exception {
        // Before connecting, every stream button only toasts pleaseConnectDevice, and no dialog is
        // opened.
        for (ImageView button : MainActivityTest.streamButtons(activity)) {
            ShadowToast.reset();
            button.performClick();
            assertEquals(activity.getString(R.string.pleaseConnectDevice), ShadowToast.getTextOfLatestToast());
        }
        assertEquals(R.mipmap.n_paused, icon(activity.paused));
        assertEquals(R.mipmap.n_recording, icon(activity.record));
        assertNull(ShadowDialog.getLatestDialog());

        connect();
        // Once connected, image processing and move still report NotYetOpen.
        for (ImageView button : new ImageView[]{activity.imageProc, activity.move}) {
            ShadowToast.reset();
            button.performClick();
            assertEquals(activity.getString(R.string.NotYetOpen), ShadowToast.getTextOfLatestToast());
        }
    }
}
