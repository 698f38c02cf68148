/*
 * Robolectric tests of the select-audio screen and of queryAudioFiles. AudioStore is registered
 * under MediaStore.AUTHORITY and answers every query with the rows in its static array, so the
 * screen sees exactly the three songs written in setUp. setUp also grants the audio and storage
 * permissions and writes a one-byte capture. It then registers media info with the shadow
 * extractor and shadow media player, so the player can open the capture and later play the picked
 * song. selectAudio() opens the player in PlayerRulesTest.Host, calls openSelectAudio and checks
 * that navigation reached the picker; the tests then drive its list, search field and Add button.
 */
package app.melvania;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.b1_2;
import androidx.recyclerview.widget.RecyclerView;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.MelvaNiaPlayerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.player.viewmodel.AudioModel;
import app.prefs.AppPrefs;
import app.solnelor.LoadAudioCoroutineKt;

/**
 * Select audio (job J11): the device's .mp3 / .aac files from MediaStore are listed, the search matches names, and
 * Add hands the pick back to the player (which opened the screen for a captured video).
 */
@RunWith(RobolectricTestRunner.class)
public class SelectAudioRulesTest {

    /** MediaStore's audio table with the rows of the test. */
    public static final class AudioStore extends ContentProvider {
        /**
         * Static so setUp can fill it before Robolectric creates the provider; each test replaces
         * the whole array.
         */
        static Object[][] rows = new Object[0][];

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Projection, selection, arguments and sort order are all ignored. Every query gets
            // these ten columns and every row in array order, so any filtering by extension seen
            // in the tests is done by the caller.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.ALBUM,
                    MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.TRACK, MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.YEAR, MediaStore.Audio.Media.ALBUM_ID});
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private File song(String name) throws Exception {
        // Each song is a three-byte file in the external files directory; only its name and path
        // go into the store rows.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    private static Object[] row(int id, String title, File file, long duration) {
        // Values follow the cursor's column order: id, album, artist, track, title, display name,
        // path, duration in ms, year and album id.
        return new Object[]{id, "Album", "Artist", 1, title, file.getName(), file.getAbsolutePath(), duration, 2020, 7L};
    }

    private File rain;
    private File video;

    @Before
    public void setUp() throws Exception {
        AppPrefs.instance = null;
        rain = song("rain.mp3");
        File sea = song("sea.aac");
        File wave = song("wave.wav");
        // The .wav row is the one the tests expect to be left out of the list.
        AudioStore.rows = new Object[][]{row(1, "Rain", rain, 20000), row(2, "Sea", sea, 30000), row(3, "Wave", wave, 30000)};
        // Registers AudioStore for MediaStore.AUTHORITY, so content-resolver queries on MediaStore
        // URIs reach it.
        Robolectric.setupContentProvider(AudioStore.class, MediaStore.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        // All three permissions are granted up front; the permission test then denies
        // READ_MEDIA_AUDIO again to force a request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        video = new File(app.getExternalCacheDir(), "SpotTimeWarp.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{1});
        }
        // One AVC track, 720x1280, lasting 10,000,000 µs (ten seconds), registered for the
        // capture's path, so reading the capture's tracks finds a video.
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 720, 1280);
        format.setLong(MediaFormat.KEY_DURATION, 10_000_000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.getAbsolutePath()), format, new byte[0]);
        // The shadow media player is told rain.mp3 lasts 20,000 ms, matching its store row, with
        // no preparation delay, so it can be played in the trim dialog test.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(rain.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(20000, 0));
    }

    @Test
    public void onlyMp3AndAacFilesAreListed() {
        // rain.mp3 and sea.aac are kept in store order, and wave.wav is dropped.
        List<AudioModel> list = LoadAudioCoroutineKt.queryAudioFiles(RuntimeEnvironment.getApplication());
        assertEquals(2, list.size());
        assertEquals("rain.mp3", list.get(0).displayName);
        assertEquals("sea.aac", list.get(1).displayName);
    }

    private static void settle() throws InterruptedException {
        // Alternates idling the main looper with 50 ms sleeps for 20 rounds (about one second), so
        // work finishing on other threads can post back and be run.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private PlayerRulesTest.Host selectAudio() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("filePath", video.getAbsolutePath());
        intent.putExtra("isImage", false);
        intent.putExtra("fromCamera", true);
        PlayerRulesTest.Host host = Robolectric.buildActivity(PlayerRulesTest.Host.class, intent).setup().get();
        settle();
        // The player is the primary fragment inside the NavHostFragment, which is itself the
        // activity's primary navigation fragment, as Host sets up.
        MelvaNiaPlayerFragment player = (MelvaNiaPlayerFragment) host.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // Called directly rather than through a button, so the test reaches the picker the same
        // way whatever the player's layout.
        player.openSelectAudio();
        settle();
        assertEquals(R.id.selectAudioFragment, host.nav.getCurrentDestination().getId());
        return host;
    }

    @Test
    public void onAndroid13AndLaterOnlyTheAudioPermissionIsAskedAndItsGrantLoadsTheList() throws Exception {
        // Denied again after setUp granted it, so the screen has to ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        PlayerRulesTest.Host host = selectAudio();
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        // Only READ_MEDIA_AUDIO is requested, not the storage permissions.
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_AUDIO}, request.requestedPermissions);
        RecyclerView list = host.findViewById(R.id.mRecyclerView);
        // Nothing is listed before the grant; passing the grant to the activity's
        // onRequestPermissionsResult loads the two songs.
        assertEquals(0, list.getAdapter().getItemCount());
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        settle();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void searchFiltersAndAddReturnsThePickToThePlayerWhichPlaysItInTheTrimDialog() throws Exception {
        PlayerRulesTest.Host host = selectAudio();
        MelvaNiaPlayerFragment player;
        RecyclerView list = host.findViewById(R.id.mRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        EditText search = host.findViewById(R.id.mEditText);
        // The search ignores case: "SEA.AAC" matches sea.aac alone, and clearing the text brings
        // both rows back.
        search.setText("SEA.AAC");
        assertEquals(1, list.getAdapter().getItemCount());
        search.setText("");
        assertEquals(2, list.getAdapter().getItemCount());

        // Measured and laid out by hand so a view holder exists at position 0 (rain.mp3) to be
        // clicked.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        host.findViewById(R.id.buttonAddAudio).performClick();
        settle();
        // Add pops back to the player, which then holds the song's path and shows its name, with
        // the trim dialog open and the media player playing.
        assertEquals(R.id.galleryPlayerFragment, host.nav.getCurrentDestination().getId());
        player = (MelvaNiaPlayerFragment) host.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(player.isAudioSelected);
        assertEquals(rain.getAbsolutePath(), player.selectedAudioPath);
        assertEquals("rain.mp3", ((TextView) host.findViewById(R.id.txtAudioName)).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(player.getMediaPlayer().isPlaying());
    }
}
