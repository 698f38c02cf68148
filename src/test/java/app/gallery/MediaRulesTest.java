/*
 * Robolectric tests of the gallery. Files are written into the directory returned by b1_2.G() with
 * chosen modification times. They are then either listed through GalleryViewModel's
 * LoadFilesAction or passed as a FilesResult to SavedGalleryStateHandler on a hand-built
 * MelvaNiaFragment. Each test reads the resulting FileModel list through kinds(), which turns it
 * into one string, so order, header rows and ad rows are compared in a single assertion. setUp
 * empties that directory and resets AppPrefs.instance before every test, so no file or stored
 * preference carries over between tests.
 */
package app.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.b1_2;
import org.robolectric.RuntimeEnvironment;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.gallery.MelvaNiaFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.player.viewmodel.EmptyResult;
import app.player.viewmodel.FileModel;
import app.player.viewmodel.FilesResponse;
import app.player.viewmodel.FilesResult;
import app.player.viewmodel.GalleryViewModel;
import app.player.viewmodel.LoadFilesAction;
import app.prefs.AppPrefs;
import kotlin.Unit;

/**
 * The gallery's rules (job J9): the app folder listed newest first with each file's kind, date headers per day,
 * the All / Photos / Videos tabs, and an empty folder.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaRulesTest {
    /**
     * One day in milliseconds (86,400,000), used to place files on different calendar days.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private Activity activity;
    private File folder;

    @Before
    public void setUp() {
        // AppPrefs.instance is static and outlives a single test, so it is reset before each one.
        AppPrefs.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Files left by an earlier test would appear in the listing and break the exact order
        // strings, so the directory is emptied first.
        folder = b1_2.G();
        File[] old = folder.listFiles();
        // listFiles returns null when the path is not a readable directory, hence the check.
        if (old != null) {
            for (File f : old) {
                f.delete();
            }
        }
    }

    /**
     * Writes a one-byte file so it is not empty, then sets its modification time, which the
     * newest-first order in the first test depends on.
     */
    private File put(String name, long modified) throws Exception {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(1);
        }
        file.setLastModified(modified);
        return file;
    }

    private Object listFolder() {
        GalleryViewModel viewModel = new GalleryViewModel(RuntimeEnvironment.getApplication());
        // Calling invokeSuspend directly runs the action's body on the test thread and returns
        // what it produces: a FilesResult or an EmptyResult in these tests.
        return new LoadFilesAction(viewModel, null).invokeSuspend(Unit.INSTANCE);
    }

    private MelvaNiaFragment gallery(String tab) {
        MelvaNiaFragment fragment = new MelvaNiaFragment();
        // The fragment is never attached to an activity, so its activity and prefs are filled in
        // by hand. selectedFilter picks the tab: "All", "Photos" or "Videos".
        fragment.mActivity = activity;
        fragment.prefHelper = AppPrefs.getInstance(activity);
        fragment.selectedFilter = tab;
        return fragment;
    }

    private static String kinds(List<FileModel> list) {
        StringBuilder sb = new StringBuilder();
        for (FileModel model : list) {
            // Header rows (fileType 4) print as H, ad rows (fileType 5) as AD, and other rows by
            // file name, joined by spaces. trim drops the trailing space, so an empty list gives
            // "".
            sb.append(model.fileType == 4 ? "H" : model.fileType == 5 ? "AD" : model.file.getName()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void folderIsListedNewestFirstWithTheKindOfEachFile() throws Exception {
        long now = System.currentTimeMillis();
        put("a.jpeg", now - 2 * DAY);
        put("b.mp4", now - DAY);
        put("c.jpeg", now);
        Object result = listFolder();
        assertTrue(result instanceof FilesResult);
        List<FileModel> files = ((FilesResponse) ((FilesResult) result).data).files;
        // Newest first: c.jpeg (now), b.mp4 (one day back), a.jpeg (two days back), with no header
        // rows added by the listing itself.
        assertEquals("c.jpeg b.mp4 a.jpeg", kinds(files));
        // The type follows the extension: 1 for the .jpeg, 2 for the .mp4.
        assertEquals(1, files.get(0).fileType);
        assertEquals(2, files.get(1).fileType);
    }

    @Test
    public void emptyFolderGivesEmptyResult() {
        // setUp emptied the directory and nothing is written, so the action reports EmptyResult
        // rather than a FilesResult with an empty list.
        assertTrue(listFolder() instanceof EmptyResult);
    }

    @Test
    public void gridHasADateHeaderPerDayAndTheTabsFilter() throws Exception {
        long now = System.currentTimeMillis();
        List<FileModel> files = new ArrayList<>();
        // p1 and v1 are one second apart on the current day and p2 is three days back, so two day
        // groups are expected.
        files.add(new FileModel(put("p1.jpeg", now), 1));
        files.add(new FileModel(put("v1.mp4", now - 1000), 2));
        files.add(new FileModel(put("p2.jpeg", now - 3 * DAY), 1));
        // The same result object is handed to three separate fragments, and each fragment fills
        // its own savedFiles.
        FilesResult result = new FilesResult(new FilesResponse(new ArrayList<>(files)));

        MelvaNiaFragment all = gallery("All");
        new SavedGalleryStateHandler(all).invoke(result);
        // All: each day opens with a header, giving H p1 v1 for the current day and H p2 for the
        // older day.
        assertEquals("H p1.jpeg v1.mp4 H p2.jpeg", kinds(all.savedFiles));

        MelvaNiaFragment photos = gallery("Photos");
        new SavedGalleryStateHandler(photos).invoke(result);
        // Photos drops v1 but keeps both day headers.
        assertEquals("H p1.jpeg H p2.jpeg", kinds(photos.savedFiles));

        MelvaNiaFragment videos = gallery("Videos");
        new SavedGalleryStateHandler(videos).invoke(result);
        // Videos keeps only the current day's header, because the older day holds no video and so
        // gets no header at all.
        assertEquals("H v1.mp4", kinds(videos.savedFiles));
    }

    @Test
    public void aNativeAdRowFollowsEveryThirdFileOfADayTwiceAtMostAndNeverLast() throws Exception {
        // The ad rows expected below depend on this stored value, which no other test in this
        // class sets.
        AppPrefs.getInstance(activity).prefs.edit().putString("SavedRecyclerViewNative", "unit").apply();
        long now = System.currentTimeMillis();
        ArrayList<FileModel> files = new ArrayList<>();
        // Ten photos one millisecond apart on one day, p0 newest, so one header precedes a run of
        // ten files.
        for (int i = 0; i < 10; i++) {
            files.add(new FileModel(put("p" + i + ".jpeg", now - i), 1));
        }
        MelvaNiaFragment all = gallery("All");
        new SavedGalleryStateHandler(all).invoke(new FilesResult(new FilesResponse(files)));
        // AD follows p2 and p5 (every third file). None follows p8 because two is the limit, and
        // none comes at the end.
        assertEquals("H p0.jpeg p1.jpeg p2.jpeg AD p3.jpeg p4.jpeg p5.jpeg AD p6.jpeg p7.jpeg p8.jpeg p9.jpeg", kinds(all.savedFiles));
    }
}
