/*
 * Checks the dashboard activity's routing, back handling, rename dialog, exit sheet and delete
 * action under Robolectric. Most tests create the activity without starting it and give it a
 * NavController over the real graph. That controller's fragment navigator only records
 * destinations, so navigate moves the back stack and current destination without building any
 * screen. Tests that need real screens build a fully set up activity instead. route puts the
 * controller on trending, then on a given screen, sets the view model's last query to a tag, fires
 * the dashboard observer and returns where it lands. Rename and delete tests register a fake media
 * store before touching real files.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigator;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.activity.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import androidx.appcompat.app.AlertDialog;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.bottomsheet.FileInfoBottomSheet;

import app.player.viewmodel.Event;
import app.player.viewmodel.FileModel;
import app.player.viewmodel.GalleryViewModel;
import kotlin.jvm.internal.Ref;

/**
 * The dashboard's rules (job J6): the post-interstitial router's action per current screen and route tag, back per
 * screen, and the rename dialog's name checks. The activity is created (not started); its NavController is swapped for
 * one over the same graph whose fragment destinations are only recorded, so no screen runs.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardRulesTest {

    /** Stands in for the fragment navigator: destinations are pushed on the back stack, no fragment is made. */
    @Navigator.Name("fragment")
    public static final class RecordingNavigator extends Navigator<NavDestination> {
        @NonNull
        @Override
        public NavDestination createDestination() {
            // A bare NavDestination carries nothing a fragment would need. The base Navigator's
            // default navigation returns the destination as it is, so it is pushed onto the back
            // stack without building anything.
            return new NavDestination(this);
        }
    }

    private DashboardActivity activity;
    private NavController nav;
    private GalleryViewModel viewModel;

    @Before
    public void setUp() {
        // Only create() runs, so the activity's start and resume code never executes.
        activity = Robolectric.buildActivity(DashboardActivity.class).create().get();
        nav = new NavController(activity);
        // setGraph needs a navigator named "fragment" to inflate the graph's fragment
        // destinations, so the recording navigator is added first.
        nav.getNavigatorProvider().addNavigator(new RecordingNavigator());
        nav.setGraph(R.xml.nav_graph);
        activity.setNavController(nav);
        viewModel = activity.getViewModel();
    }

    /** The job: on trending, a tab tap opens its screen once the interstitial path (no ad here) ends. */
    @Test
    public void tabTapOpensItsScreen() {
        // Fully set up, unlike the shared activity, so the real tab button and real navigation
        // run.
        DashboardActivity shown = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shown.getNavController().navigate(R.id.trendingFragment);
        shadowOf(Looper.getMainLooper()).idle();
        shown.getBinding().galleryFilesBtn.performClick();
        // 3 s of looper time lets the interstitial path end, with no ad, before the destination is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(R.id.galleryFragment, shown.getNavController().getCurrentDestination().getId());
    }

    private int route(int from, String tag) {
        nav.navigate(R.id.trendingFragment);
        // Every route starts from trending. It is pushed only once when it is also the start
        // screen.
        if (from != R.id.trendingFragment) {
            nav.navigate(from);
        }
        viewModel.lastQuery = tag;
        // An Event holding TRUE is what the observer reacts to, and the destination it picks
        // depends on the current screen and lastQuery.
        new DashboardStateObserver(activity, 3).onChanged(new Event(Boolean.TRUE));
        return nav.getCurrentDestination().getId();
    }

    @Test
    public void tabTagsOpenTheirTab() {
        assertEquals(R.id.galleryFragment, route(R.id.trendingFragment, "savedb"));
        assertEquals(R.id.settingsFragment, route(R.id.galleryFragment, "settingsBtn"));
        assertEquals(R.id.effectsFragment, route(R.id.settingsFragment, "effectsBtn"));
        assertEquals(R.id.trendingFragment, route(R.id.effectsFragment, "trendingBtn"));
        assertEquals(R.id.cameraFragment, route(R.id.galleryFragment, "dashboardcam"));
        // Each tag is used up: after routing, the last query is reset to an empty string.
        assertEquals("", viewModel.lastQuery);
    }

    @Test
    public void cameraBackGoesToTrendingOnce() {
        assertEquals(R.id.trendingFragment, route(R.id.cameraFragment, "cameraback"));
        assertEquals("", viewModel.lastQuery);
    }

    @Test
    public void noTagGoesBackToTrending() {
        // With an empty tag, each tab goes back to trending.
        assertEquals(R.id.trendingFragment, route(R.id.galleryFragment, ""));
        assertEquals(R.id.trendingFragment, route(R.id.settingsFragment, ""));
        assertEquals(R.id.trendingFragment, route(R.id.effectsFragment, ""));
    }

    @Test
    public void backFromGallerySettingsAndPlayerRaisesTheRoute() {
        nav.navigate(R.id.trendingFragment);
        nav.navigate(R.id.galleryFragment);
        // Back on gallery raises an event on hiddenLiveData instead of navigating, and leaves
        // lastQuery empty.
        activity.onBackPressed();
        Event event = viewModel.hiddenLiveData.getValue();
        assertEquals(Boolean.TRUE, event.getContentIfNotHandled());
        assertEquals("", viewModel.lastQuery);

        nav.navigate(R.id.playerFragment, playerArgs());
        activity.onBackPressed();
        // Back from the player sets the trendingPlayer tag. The observer run below turns that tag
        // into a move to gallery.
        assertEquals("trendingPlayer", viewModel.lastQuery);
        new DashboardStateObserver(activity, 3).onChanged(new Event(Boolean.TRUE));
        assertEquals(R.id.galleryFragment, nav.getCurrentDestination().getId());
    }

    private static android.os.Bundle playerArgs() {
        android.os.Bundle args = new android.os.Bundle();
        // Supplies pagerPosition 0 for the player destination.
        args.putInt("pagerPosition", 0);
        return args;
    }

    @Test
    public void tabTapSetsItsTagOnce() {
        nav.navigate(R.id.trendingFragment);
        View tab = activity.getBinding().galleryFilesBtn;
        // The tap sets canLoadMore to false and records the tab's tag in lastQuery.
        new DashboardClickListener(activity, 9).onClick(tab);
        assertEquals(Boolean.FALSE, viewModel.canLoadMore);
        assertEquals("savedb", viewModel.lastQuery);
        // the task the tap posts for 200 ms later opens the guard again
        new app.prefs.ViewModelResetTask(viewModel, 1).run();
        assertEquals(Boolean.TRUE, viewModel.canLoadMore);
    }

    @Test
    public void specialCharactersAreRefused() {
        SpecialCharFilter filter = new SpecialCharFilter();
        // Under the InputFilter contract, returning an empty string drops the typed text and
        // returning null keeps it, so "#" is refused and "clip 2" passes.
        assertEquals("", filter.filter("#", 0, 1, null, 0, 0));
        assertNull(filter.filter("clip 2", 0, 6, null, 0, 0));
    }

    private void rename(File file, String typed, String extension) {
        EditText input = new EditText(activity);
        input.setText(typed);
        Ref.ObjectRef<String> ext = new Ref.ObjectRef<>();
        // The extension is passed without a dot, inside a Kotlin Ref holder as the listener's
        // constructor takes it.
        ext.element = extension;
        new SaveFileClickListener(input, activity, file, ext).onClick(input);
    }

    @Test
    public void renameChecksTheName() throws Exception {
        FakeMediaStore.register();
        File file = savedFile("clip.mp4");

        // Blank input must fail with field_is_empty. A name that is only the extension, such as
        // ".mp4", must fail with invalid_name. A valid name is joined to the extension with a dot
        // and held as the pending display name.
        rename(file, "   ", "mp4");
        assertEquals(activity.getString(R.string.field_is_empty), ShadowToast.getTextOfLatestToast());

        rename(file, ".mp4", "mp4");
        assertEquals(activity.getString(R.string.invalid_name), ShadowToast.getTextOfLatestToast());

        rename(file, "holiday", "mp4");
        assertEquals("holiday.mp4", activity.getPendingDisplayName());
    }

    private static File savedFile(String name) throws Exception {
        File folder = androidx.lifecycle.b1_2.G();
        File file = new File(folder, name);
        file.createNewFile();
        return file;
    }

    @Test
    public void renameThroughTheWriteRequestRenamesTheFileAndClosesItsPlayer() throws Exception {
        FakeMediaStore.register();
        File file = savedFile("scan.mp4");
        nav.navigate(R.id.galleryFragment);
        android.os.Bundle args = new android.os.Bundle();
        args.putString("filePath", file.getPath());
        args.putBoolean("isImage", false);
        // The player is opened over gallery, so closing it must leave gallery as the current
        // screen.
        nav.navigate(R.id.galleryPlayerFragment, args);
        rename(file, "beach", "mp4");
        // Approving the pending write request performs the rename. The old file is gone, beach.mp4
        // sits in the same folder, and the player that showed the old file is closed.
        assertEquals(true, FakeMediaStore.approveRequest(activity));
        assertEquals(false, file.exists());
        assertEquals(true, new File(file.getParentFile(), "beach.mp4").exists());
        assertEquals(R.id.galleryFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void renameFromTheInfoSheetClosesItsDialog() throws Exception {
        FakeMediaStore.register();
        DashboardActivity shown = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        File file = savedFile("clip.mp4");
        // Tells the info sheet which file it shows before the sheet is created.
        shown.getViewModel().infoFile.setValue(new FileModel(file, 2));
        FileInfoBottomSheet sheet = new FileInfoBottomSheet();
        sheet.show(shown.getSupportFragmentManager(), "info");
        shadowOf(Looper.getMainLooper()).idle();
        sheet.binding.infoRename.performClick();
        // The sheet's rename button opens the dialog on the activity, so it is read from there.
        AlertDialog dialog = shown.getDialog();
        EditText name = dialog.findViewById(R.id.editTextTextPersonName2);
        // The field is prefilled with the file name minus its extension.
        assertEquals("clip", name.getText().toString());
        name.setText("holiday");
        dialog.findViewById(R.id.changeNameOkBtn).performClick();
        assertEquals(false, dialog.isShowing());
        assertEquals("holiday.mp4", shown.getPendingDisplayName());

        // A name with more dots keeps them; only the text after the last dot is the extension.
        shown.getViewModel().infoFile.setValue(new FileModel(savedFile("trip.day.mp4"), 2));
        sheet = new FileInfoBottomSheet();
        sheet.show(shown.getSupportFragmentManager(), "info");
        shadowOf(Looper.getMainLooper()).idle();
        sheet.binding.infoRename.performClick();
        name = shown.getDialog().findViewById(R.id.editTextTextPersonName2);
        assertEquals("trip.day", name.getText().toString());
        name.setText("holiday");
        shown.getDialog().findViewById(R.id.changeNameOkBtn).performClick();
        assertEquals("holiday.mp4", shown.getPendingDisplayName());
    }

    @Test
    public void backOnTrendingShowsTheExitSheetAndBackAgainStays() {
        DashboardActivity shown = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shown.getNavController().navigate(R.id.trendingFragment);
        shown.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The first back on trending adds the exit sheet. After a second of looper time, a second
        // back removes it and trending stays current.
        assertEquals(true, shown.getExitAppBottomSheet().isAdded());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shown.onBackPressed();
        assertEquals(false, shown.getExitAppBottomSheet().isAdded());
        assertEquals(R.id.trendingFragment, shown.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void deleteRemovesTheFile() throws Exception {
        FakeMediaStore.register();
        File file = savedFile("scan.jpeg");
        // The result is checked directly on the File, so the file must really be gone from disk.
        new ClickHandler(0, activity, file).onClick(activity.getBinding().getRoot());
        assertEquals(false, file.exists());
    }
}
