/*
 * Exercises the gallery under Robolectric. It opens the gallery from MainActivity's album button
 * with and without storage permission, switches between the photo and video tabs, pages through
 * photos in MultimediaBrowseActivity and plays a video in VideoBrowseActivity. Photos are real PNG
 * files. Videos are empty files whose size, duration and frame are registered with Robolectric's
 * media metadata shadow. Everything lives under Constants.FILE_FOLDER, which is wiped before and
 * after each test. Helpers run the main looper before reading views, since fragment changes are
 * applied there.
 */
package com.almetia.umlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.almetia.umlink.Common.Constants;
import com.almetia.umlink.DataType.Multimedia;
import com.almetia.umlink.Fragment.PagerFragment;
import com.almetia.umlink.Fragment.PhotoFragment;
import com.almetia.umlink.Fragment.VideoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class GalleryJobsTest {

    /**
     * Runs both before and after each test so no files carry over into the next one.
     */
    @Before
    @After
    public void clearStorage() {
        deleteAll(new File(Constants.FILE_FOLDER));
    }

    /**
     * Deletes children first because a folder must be empty to be deleted; listFiles is null for a
     * plain file or a missing path, so the loop is skipped, and the result of delete is ignored.
     */
    static void deleteAll(File file) {
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            deleteAll(children[i]);
        }
        file.delete();
    }

    private static void writePhotos(int count) throws IOException {
        new File(Constants.FILE_PICTRUES_FLODER).mkdirs();
        for (int i = 0; i < count; i++) {
            // Widths grow by 10 pixels per photo (40, 50, 60, ...), so a photo can be told apart
            // by its width.
            Bitmap bitmap = Bitmap.createBitmap(40 + 10 * i, 30, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(Constants.FILE_PICTRUES_FLODER + "/UMLink" + i + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** Empty .mp4 files that the host's media stand-in knows as 64x48, 2 s videos. */
    private static void writeVideos(int count) throws IOException {
        new File(Constants.FILE_VIDEO_FLODER).mkdirs();
        for (int i = 0; i < count; i++) {
            String path = Constants.FILE_VIDEO_FLODER + "/UMLink" + i + ".mp4";
            // The file itself is empty; its width, height, duration and a frame at 1,000,000 µs (1
            // s) are registered below against this path.
            new FileOutputStream(path).close();
            DataSource source = DataSource.toDataSource(path);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
            ShadowMediaMetadataRetriever.addFrame(source, 1_000_000, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        }
    }

    private static ShowMultimediaActivity openGallery() {
        // setup takes the activity through create, start and resume, leaving it visible.
        return Robolectric.buildActivity(ShowMultimediaActivity.class).setup().get();
    }

    private static GridView grid(ShowMultimediaActivity gallery) {
        // Idles first so pending fragment transactions have added the grid.
        shadowOf(Looper.getMainLooper()).idle();
        return gallery.findViewById(R.id.MultimediaFragmnet_gridView);
    }

    /** Checks that every cell shows its item's thumbnail and returns the number of cells. */
    private static int cellsWithThumbnails(GridView grid) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            ImageView cell = (ImageView) grid.getAdapter().getView(i, null, grid);
            Bitmap thumbnail = ((Multimedia) grid.getAdapter().getItem(i)).getBitmap();
            assertNotNull(thumbnail);
            // Thumbnails narrower than 1024 pixels show that large images, such as the 2048-wide
            // one, are scaled down.
            assertTrue(thumbnail.getWidth() < 1024);
            // The cell must show the very bitmap object the item holds.
            assertSame(thumbnail, ((BitmapDrawable) cell.getDrawable()).getBitmap());
        }
        return grid.getAdapter().getCount();
    }

    private static Intent tap(ShowMultimediaActivity gallery, int position) {
        GridView grid = grid(gallery);
        // Passes the position as the id, matching getItemId, then returns the intent the tap
        // started, or null if none.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return shadowOf(gallery).getNextStartedActivity();
    }

    private static Fragment shownFragment(ShowMultimediaActivity gallery) {
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment currently placed in the gallery's frame layout, read after pending
        // transactions have run.
        return gallery.getSupportFragmentManager().findFragmentById(R.id.showMultimedia_frameLayout);
    }

    @Test
    public void albumOpensPhotoGridWithPermissionOrAfterGrant() throws Exception {
        writePhotos(3);
        // A 2048x1536 photo added to the three small ones exercises the downscaling asserted in
        // cellsWithThumbnails.
        try (FileOutputStream out = new FileOutputStream(Constants.FILE_PICTRUES_FLODER + "/UMLinkLarge.png")) {
            Bitmap.createBitmap(2048, 1536, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity main = MainActivityTest.launch().get();
        main.album.performClick();
        // Without the permission the tap starts a permission request instead of the gallery; a
        // denied result starts nothing and a granted one opens the gallery.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(main).getNextStartedActivity());
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(ShowMultimediaActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // With the permission already held, the tap opens the gallery directly on the photo tab
        // with all four pictures.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.album.performClick();
        Intent album = shadowOf(main).getNextStartedActivity();
        ShowMultimediaActivity gallery = Robolectric.buildActivity(ShowMultimediaActivity.class, album).setup().get();
        assertTrue(shownFragment(gallery) instanceof PhotoFragment);
        assertEquals(4, cellsWithThumbnails(grid(gallery)));
        // Back finishes the gallery.
        gallery.back.performClick();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void videoTabShowsThumbnailsEvenOfNoFolderAndPhotoTabSwitchesBack() throws Exception {
        writePhotos(2);
        ShowMultimediaActivity gallery = openGallery();
        gallery.video.performClick();
        // No video folder exists yet, so the video tab shows an empty grid.
        assertEquals(0, grid(gallery).getAdapter().getCount());

        writeVideos(3);
        // A fresh gallery is built so the videos written above are listed.
        ActivityController<ShowMultimediaActivity> controller = Robolectric.buildActivity(ShowMultimediaActivity.class).setup();
        controller.get().video.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation exactly one fragment exists and it is the photo tab, so recreating
        // neither stacks a second fragment nor keeps the video tab.
        controller.recreate();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
        assertTrue(shownFragment(controller.get()) instanceof PhotoFragment);
        gallery = controller.get();
        gallery.video.performClick();
        assertTrue(shownFragment(gallery) instanceof VideoFragment);
        assertEquals(3, cellsWithThumbnails(grid(gallery)));
        // The selected tab's button takes mainBg and the other takes buttonBg.
        int mainBg = gallery.getResources().getColor(R.color.mainBg);
        int buttonBg = gallery.getResources().getColor(R.color.buttonBg);
        assertEquals(mainBg, ((ColorDrawable) gallery.video.getBackground()).getColor());
        assertEquals(buttonBg, ((ColorDrawable) gallery.image.getBackground()).getColor());

        gallery.image.performClick();
        assertTrue(shownFragment(gallery) instanceof PhotoFragment);
        assertEquals(2, cellsWithThumbnails(grid(gallery)));
        assertEquals(buttonBg, ((ColorDrawable) gallery.video.getBackground()).getColor());
        assertEquals(mainBg, ((ColorDrawable) gallery.image.getBackground()).getColor());
    }

    private static PagerFragment page(MultimediaBrowseActivity browser, int position) {
        for (Fragment fragment : browser.getSupportFragmentManager().getFragments()) {
            PagerFragment page = (PagerFragment) fragment;
            // Page counters read position over 2, which fits the three-photo browser used here;
            // the cast assumes every fragment is a PagerFragment.
            if (page.pageCount.getText().toString().equals(position + "/2")) {
                return page;
            }
        }
        throw new AssertionError("no page " + position);
    }

    @Test
    public void photoBrowserStartsAtTappedPhotoAndArrowsStepAndHideAtEnds() throws Exception {
        writePhotos(3);
        ShowMultimediaActivity gallery = openGallery();
        Multimedia second = (Multimedia) grid(gallery).getAdapter().getItem(1);
        MultimediaBrowseActivity browser = Robolectric.buildActivity(MultimediaBrowseActivity.class, tap(gallery, 1)).setup().get();
        // The browser opens at the tapped photo, whose width of 50 is unique among the three.
        assertEquals(1, browser.photo_viewPager.getCurrentItem());
        Bitmap shown = ((BitmapDrawable) page(browser, 1).photo.getDrawable()).getBitmap();
        assertEquals(second.getBitmap().getWidth(), shown.getWidth());

        page(browser, 1).right.performClick();
        assertEquals(2, browser.photo_viewPager.getCurrentItem());
        // The right arrow is hidden on the last page and the left arrow on the first, with both
        // shown in between.
        assertEquals(View.GONE, page(browser, 2).right.getVisibility());
        page(browser, 2).left.performClick();
        assertEquals(1, browser.photo_viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, page(browser, 1).left.getVisibility());
        assertEquals(View.VISIBLE, page(browser, 1).right.getVisibility());
        page(browser, 1).left.performClick();
        assertEquals(0, browser.photo_viewPager.getCurrentItem());
        assertEquals(View.GONE, page(browser, 0).left.getVisibility());
        page(browser, 0).back.performClick();
        assertTrue(browser.isFinishing());

        browser = Robolectric.buildActivity(MultimediaBrowseActivity.class, tap(gallery, 0)).setup().get();
        // On the first page a left tap leaves the pager where it is.
        page(browser, 0).left.performClick();
        assertEquals(0, browser.photo_viewPager.getCurrentItem());
        assertEquals(View.GONE, page(browser, 0).left.getVisibility());
        page(browser, 0).right.performClick();
        assertEquals(View.VISIBLE, page(browser, 1).left.getVisibility());
    }

    @Test
    public void videoTapPlaysThatFileWithControls() throws Exception {
        writeVideos(2);
        ShowMultimediaActivity gallery = openGallery();
        gallery.video.performClick();
        String path = ((Multimedia) grid(gallery).getAdapter().getItem(1)).getPath();
        Intent play = tap(gallery, 1);
        // The tapped item's path travels in the mFileName extra, and the player sets it as the
        // video path.
        assertEquals(path, play.getStringExtra("mFileName"));
        VideoBrowseActivity player = Robolectric.buildActivity(VideoBrowseActivity.class, play).setup().get();
        ShadowVideoView video = shadowOf(player.videoView);
        assertEquals(path, video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // Reads the VideoView's private media controller field; a non-null value shows that
        // controls were attached.
        assertNotNull(ReflectionHelpers.getField(player.videoView, "mMediaController"));
        player.back.performClick();
        assertTrue(player.isFinishing());
    }
}
