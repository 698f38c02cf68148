/*
 * Drives the camera screen inside the dashboard activity. A configured shadow feeds the preview
 * whatever bitmap a test places in its static frame field. open builds the activity, navigates to
 * the camera destination and takes the camera fragment as the nav host's primary fragment. frames
 * then pushes solid bitmaps through the surface-texture callback, waiting for the fragment's
 * capture-started flag to clear before sending the next one. One test follows a whole vertical
 * scan through the save button to the written JPEG and checks its colours. The others check the
 * strip helpers, the speed-to-step table, stopping a recording on pause, and the countdown timer.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.View;

import androidx.camera.extensions.internal.sessionprocessor.f_2;
import androidx.lifecycle.b1_2;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.AppShell;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.activity.DashboardActivity;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

import app.prefs.AppPrefs;

/**
 * The camera (job J7): a scan over the frames the camera hands the preview (the start's camera stand-in) ends in a JPEG in
 * the app folder whose rows come from the frames in scan order; the strip maths, scan speed and timer it rests on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppShell.CameraFeed.class)
public class CameraRulesTest {
    private AppPrefs prefs;
    private AppCameraFragment camera;
    private ActivityController<DashboardActivity> controller;

    @Before
    public void setUp() {
        AppPrefs.instance = null;
        // These static flags outlive each test, so a scan left running in one test would otherwise
        // carry into the next.
        AppCameraFragment.isCapturing = false;
        AppCameraFragment.isSaving = false;
        prefs = AppPrefs.getInstance(RuntimeEnvironment.getApplication());
        // The back camera hands its frames on as they are (the front camera's are flipped).
        prefs.prefs.edit().putBoolean("setBackCamera", true).apply();
    }

    private void open() {
        controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity activity = controller.get();
        activity.navController.navigate(R.id.cameraFragment);
        shadowOf(Looper.getMainLooper()).idle();
        camera = (AppCameraFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // 100 ms of looper time lets the fragment's first posted work run before a test taps
        // anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static Bitmap solid(int color) {
        // 60 wide by 80 high, the same record size passed to the horizontal strip call below.
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** Hands the preview n frames of the colour, each once the screen's work on the last one is done. */
    private void frames(int n, int color) throws InterruptedException {
        SurfaceTexture texture = new SurfaceTexture(0);
        for (int i = 0; i < n; i++) {
            AppShell.CameraFeed.frame = solid(color);
            camera.onSurfaceTextureUpdated(texture);
            // Waits up to 400 × 5 ms = 2 s for isCaptureStarted to drop, then drains the main
            // looper, so the next frame is never handed over while the last one is still in work.
            for (int t = 0; t < 400 && camera.isCaptureStarted; t++) Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void verticalScanSavesTheFramesInScanOrder() throws Exception {
        open();
        camera.binding.captureBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppCameraFragment.isCapturing);
        // The scan length follows the texture view's height, so the frame counts below are
        // computed from it.
        int height = camera.cameraTextureView.getHeight();
        // Speed 0 moves the line 4 rows a frame: the first half of the frames are red, the rest blue.
        int half = height / 8;
        frames(half, Color.RED);
        frames(height / 4 - half + 2, Color.BLUE);
        assertFalse(AppCameraFragment.isCapturing);
        // Polls up to 200 × 10 ms for the save layout to become visible after the scan ends.
        for (int t = 0; t < 200 && camera.binding.saveLayout.getVisibility() != View.VISIBLE; t++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        camera.binding.saveBtn.performClick();
        File[] saved = new File[0];
        // Polls the folder up to 200 × 10 ms until the saved file appears, draining the looper
        // each round.
        for (int t = 0; t < 200 && saved.length == 0; t++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            saved = b1_2.G().listFiles();
        }
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpeg"));
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        // The saved image keeps the full preview height, so a quarter and three quarters of the
        // way down fall well inside the red and blue halves.
        assertEquals(height, jpeg.getHeight());
        int top = jpeg.getPixel(jpeg.getWidth() / 2, height / 4);
        int bottom = jpeg.getPixel(jpeg.getWidth() / 2, height * 3 / 4);
        // Thresholds of 200 and 60 leave room for colour loss from JPEG compression.
        assertTrue(Color.red(top) > 200 && Color.blue(top) < 60);
        assertTrue(Color.blue(bottom) > 200 && Color.red(bottom) < 60);
    }

    @Test
    public void stripsKeepEarlierRowsAndTakeNewOnesFromTheFrame() {
        // Vertical: the rows above the previous line stay, the rows down to the new line come from the new frame.
        Bitmap vertical = f_2.c(f_2.l(solid(Color.BLUE), 20), f_2.l(solid(Color.RED), 10));
        assertEquals(20, vertical.getHeight());
        assertEquals(Color.RED, vertical.getPixel(5, 5));
        assertEquals(Color.BLUE, vertical.getPixel(5, 15));
        // Horizontal: the same by columns, the strip fitted into the record size.
        Bitmap horizontal = f_2.c(f_2.h(solid(Color.BLUE), 20, 60, 80), f_2.h(solid(Color.RED), 10, 60, 80));
        assertEquals(20, horizontal.getWidth());
        assertEquals(Color.RED, horizontal.getPixel(5, 40));
        assertEquals(Color.BLUE, horizontal.getPixel(15, 40));
        // Waterfall: each frame's middle rows go on top of the buffer, which slides down.
        Bitmap buffer = f_2.x(solid(Color.BLUE), f_2.x(solid(Color.RED), null, 4), 4);
        assertEquals(40, buffer.getHeight());
        assertEquals(Color.BLUE, buffer.getPixel(5, 2));
        assertEquals(Color.RED, buffer.getPixel(5, 6));
        Bitmap sideways = f_2.y(solid(Color.BLUE), f_2.y(solid(Color.RED), null, 4), 4);
        assertEquals(30, sideways.getWidth());
        assertEquals(Color.BLUE, sideways.getPixel(2, 5));
        assertEquals(Color.RED, sideways.getPixel(6, 5));
    }

    @Test
    public void speedSetsTheLineStep() {
        int[] steps = {4, 6, 8};
        for (int speed = 0; speed < 3; speed++) {
            prefs.setLineSpeed(speed);
            // Speeds 0, 1 and 2 must give steps of 4, 6 and 8. The value computed from prefs is
            // two less than the step, hence the + 2.
            assertEquals(steps[speed], f_2.j(prefs) + 2);
        }
    }

    @Test
    public void leavingTheScreenStopsAFilterRecording() {
        // A filter type together with the video-capture pref makes the capture button start a
        // recording rather than a scan.
        prefs.setCameraFilterType("MIRROR");
        prefs.prefs.edit().putBoolean("is_capturing_video_oo", true).apply();
        open();
        camera.binding.captureBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppCameraFragment.isRecording);
        // Pausing alone, without stopping or destroying the activity, must already end the
        // recording and hide its timer.
        controller.pause();
        assertFalse(AppCameraFragment.isRecording);
        assertEquals(View.GONE, camera.binding.recordingTimer.getVisibility());
    }

    @Test
    public void timerCountsDownBeforeTheScan() {
        open();
        camera.binding.timerBtn.performClick();
        assertEquals("THREE", camera.getViewModel().timerMode.getValue());
        camera.binding.captureBtn.performClick();
        // At 3000 ms the countdown is still showing and capture has not begun. Another 1500 ms
        // must start it, so capture begins after 3 s and no later than 4.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(View.VISIBLE, camera.binding.timerContainer.getVisibility());
        assertFalse(AppCameraFragment.isCapturing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(AppCameraFragment.isCapturing);
        // Three more taps cycle the mode from THREE back to SIMPLE.
        camera.binding.timerBtn.performClick();
        camera.binding.timerBtn.performClick();
        camera.binding.timerBtn.performClick();
        assertEquals("SIMPLE", camera.getViewModel().timerMode.getValue());
    }
}
