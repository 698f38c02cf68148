/*
 * Robolectric tests of MelvaNiaPlayerFragment, run inside Host. Host inflates R.xml.nav_graph,
 * makes galleryPlayerFragment the start destination and passes the intent's extras (filePath,
 * isImage, fromCamera) as the player's arguments. Each test opens the player through open(),
 * clicks one of its buttons and drains the main looper so posted work and dialogs appear. It then
 * checks files on disk, the latest dialog or toast, started intents or the current navigation
 * destination. setUp writes a three-byte photo into the directory returned by b1_2.G() and resets
 * static state shared with other tests.
 */
package app.melvania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.AppFile;
import androidx.lifecycle.b1_2;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.MelvaNiaPlayerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.dashboard.FakeMediaStore;
import app.prefs.AppPrefs;
import main.ActivityCommunication;
import app.player.host.ActivityCallback;

/**
 * The player (job J10): a saved photo opened from the gallery is deleted and the screen stays; saves go to the app
 * folder. The player runs in a small host activity over the app's navigation graph, started at the player.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerRulesTest {

    /** Host of the player: the app's graph, started at galleryPlayerFragment with the given arguments. */
    public static final class Host extends AppCompatActivity implements ActivityCommunication, ActivityCallback {
        /**
         * Read by tests for the current destination; it becomes null once the player, as the
         * graph's only entry, leaves (see the save test).
         */
        NavController nav;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The app's theme is applied before super.onCreate, since AppCompat reads the theme
            // while it sets up.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            // The container gets R.id.nav_host_fragment so the NavHostFragment below can be added
            // into it.
            root.setId(R.id.nav_host_fragment);
            setContentView(root);
            // Graph id 0 creates the host without a graph; the graph is set by hand below so its
            // start destination can be changed first.
            NavHostFragment host = NavHostFragment.create(0);
            // commitNow attaches the host at once, so getNavController on the next line finds a
            // controller. Making it the primary navigation fragment lets
            // getPrimaryNavigationFragment reach it, as SelectAudioRulesTest does.
            getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment, host).setPrimaryNavigationFragment(host).commitNow();
            nav = host.getNavController();
            NavGraph graph = nav.getNavInflater().inflate(R.xml.nav_graph);
            // The start destination is switched to the player before setGraph. The intent's extras
            // become the start destination's arguments, so the player opens directly with
            // filePath, isImage and fromCamera.
            graph.setStartDestination(R.id.galleryPlayerFragment);
            nav.setGraph(graph, getIntent().getExtras());
        }
    }

    private File photo;

    @Before
    public void setUp() throws Exception {
        // AppPrefs.instance is static and outlives a single test, so it is reset before each one.
        AppPrefs.instance = null;
        // A save blocks the player's dialogs until its view is destroyed; here the player is the graph's root and stays.
        MelvaNiaPlayerFragment.isDialogBlocked = false;
        // Written for every test; its three bytes are what the info sheet later reports as the
        // size.
        photo = new File(b1_2.G(), "1700000000000.jpeg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
    }

    private Host open(boolean fromCamera) {
        // Opens the setUp photo as an image; only fromCamera varies between the tests that use
        // this overload.
        return open(photo, true, fromCamera);
    }

    private Host open(File file, boolean isImage, boolean fromCamera) {
        Intent intent = new Intent();
        intent.putExtra("filePath", file.getAbsolutePath());
        intent.putExtra("isImage", isImage);
        intent.putExtra("fromCamera", fromCamera);
        // setup() takes the activity through create, start and resume. Idling the main looper then
        // runs anything the player posted while starting, before any button is clicked.
        Host host = Robolectric.buildActivity(Host.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void deletingAGalleryPhotoRemovesItAndKeepsTheScreen() {
        // Opened as a gallery photo, with fromCamera false.
        Host host = open(false);
        assertEquals(R.id.galleryPlayerFragment, host.nav.getCurrentDestination().getId());
        host.findViewById(R.id.buttonDelete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming in the dialog deletes the file. The destination is still the player
        // afterwards, so a gallery delete does not navigate away.
        dialog.findViewById(R.id.yesBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(photo.exists());
        assertEquals(R.id.galleryPlayerFragment, host.nav.getCurrentDestination().getId());
    }

    @Test
    public void infoShowsTheFilesNameDateAndSize() {
        // The modification time is fixed so the date line is the same on every run; the expected
        // text is in day/month/year form.
        photo.setLastModified(1699963200000L);
        Host host = open(false);
        host.findViewById(R.id.buttonInfo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("1700000000000.jpeg", ((TextView) sheet.findViewById(R.id.nameView)).getText().toString());
        assertEquals("14/11/2023", ((TextView) sheet.findViewById(R.id.dateView)).getText().toString());
        // The three bytes written in setUp are shown as "3 B".
        assertEquals("3 B", ((TextView) sheet.findViewById(R.id.sizeView)).getText().toString());
    }

    @Test
    public void shareStartsAChooserCarryingTheFilesContentUri() {
        // Registered before the player opens. The query below reads column 1 of the shared URI's
        // row and expects the photo's absolute path there.
        FakeMediaStore.register();
        Host host = open(false);
        host.findViewById(R.id.buttonShare).performClick();
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        try (Cursor row = host.getContentResolver().query(send.getParcelableExtra(Intent.EXTRA_STREAM), null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(photo.getAbsolutePath(), row.getString(1));
        }
    }

    private File capture() throws Exception {
        // The capture sits in the external cache directory, outside the save directory, so the
        // save and cancel tests can tell whether it was moved or deleted.
        File capture = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "SpotTimeWarp.mp4");
        try (FileOutputStream out = new FileOutputStream(capture)) {
            out.write(new byte[]{4, 5, 6});
        }
        return capture;
    }

    @Test
    public void saveMovesACaptureIntoTheAppFolderSaysSoAndLeaves() throws Exception {
        File capture = capture();
        Host host = open(capture, false, true);
        host.findViewById(R.id.saveBtn).performClick();
        File[] saved = null;
        // The save is not finished when the click returns, so the loop polls up to 40 times, 50 ms
        // apart (about two seconds), idling the looper each round. It stops once a Video_*.mp4
        // exists holding all three bytes; a shorter file means the copy is still being written.
        for (int i = 0; i < 40 && (saved == null || saved.length == 0 || saved[0].length() < 3); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            saved = b1_2.F().listFiles((dir, name) -> name.startsWith("Video_") && name.endsWith(".mp4"));
        }
        // Exactly one file, holding the capture's three bytes, and the capture is gone, so it was
        // moved. A null destination means the player, the graph's only entry, left.
        assertEquals(1, saved.length);
        assertEquals(3, saved[0].length());
        assertFalse(capture.exists());
        assertEquals("Video saved", ShadowToast.getTextOfLatestToast());
        assertNull(host.nav.getCurrentDestination());
    }

    @Test
    public void saveAsksWithTheSavePurchaseDialogWhileItsCountLasts() throws Exception {
        // The save-purchase dialog is switched on with its counter at 1. The static
        // AdCounter.shownCount is zeroed because it persists between tests.
        AppPrefs prefs = AppPrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.setShowSavePurchaseDialog(true);
        prefs.setSavePurchaseDialogCounter(1);
        app.dialogs.AdCounter.shownCount = 0;
        File capture = capture();
        Host host = open(capture, false, true);
        host.findViewById(R.id.saveBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The save stops at the dialog: it carries savePurchaseContinue, and the capture is still
        // in place.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.savePurchaseContinue) != null);
        assertTrue(capture.exists());
    }

    @Test
    public void cancelDiscardsACaptureAndLeavesTheScreenOnce() throws Exception {
        File capture = capture();
        Host host = open(capture, false, true);
        // A second player over the first: the first stands for the screen below it (the camera).
        host.nav.navigate(R.id.galleryPlayerFragment, host.getIntent().getExtras());
        shadowOf(Looper.getMainLooper()).idle();
        // After confirmation the capture is deleted and only the top player is popped; the
        // destination is still galleryPlayerFragment, the copy below it.
        host.findViewById(R.id.cancelBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(capture.exists());
        assertEquals(R.id.galleryPlayerFragment, host.nav.getCurrentDestination().getId());
    }

    @Test
    public void lockedAddAudioAsksForTheRewardedAdAndStays() {
        // Audio selection is stored as locked, and the file is opened as a camera video (isImage
        // false, fromCamera true), the case that shows buttonAddAudio2.
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setSelectAudioLocked(true);
        Host host = open(photo, false, true);
        host.findViewById(R.id.buttonAddAudio2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click shows the rewarded-ad prompt (rewardPromptWatch) instead of navigating, so the
        // destination stays the player.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.rewardPromptWatch) != null);
        assertEquals(R.id.galleryPlayerFragment, host.nav.getCurrentDestination().getId());
    }

    @Test
    public void videosAreSavedIntoTheAppFolder() {
        // getSaveVideoDir is the same path as b1_2.F(), the directory the save test polls, and it
        // exists as a directory when read.
        assertEquals(b1_2.F(), AppFile.getSaveVideoDir());
        assertTrue(AppFile.getSaveVideoDir().isDirectory());
    }
}
