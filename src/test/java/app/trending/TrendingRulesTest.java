/*
 * Checks the trending grid adapter and the player adapter against the prefs that switch their ad
 * rows on, and checks the effect Try hands to the camera. The adapters are built directly on a
 * plain Activity whose ConnectivityManager reports a connected Wi-Fi network. The last test
 * instead walks a DashboardActivity from trending to the player and on to the camera, reading the
 * camera fragment's filter button.
 */
package app.trending;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.activity.DashboardActivity;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.TrendingPlayerFragment;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.trending.TrendingVideosFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.melvania.TrendingAdapter;
import app.player.viewmodel.TrendingItem;
import app.prefs.AppPrefs;

/**
 * Trending (job J13): the grid's ad rows among the bundled videos, the pager's list around the tapped video, and the
 * effect Try opens the camera with.
 */
@RunWith(RobolectricTestRunner.class)
public class TrendingRulesTest {
    private Activity activity;

    @Before
    public void setUp() {
        // Drops the cached singleton so the next getInstance builds it again for this test's
        // application.
        AppPrefs.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Gives the connectivity service an active, connected Wi-Fi network for the adapters under
        // test to see.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static List<TrendingItem> videos(int n) {
        List<TrendingItem> list = new ArrayList<>();
        // Ids run from 0 to n-1 while file names count from 1, so id 0 is video_new_1.mp4.
        for (int i = 0; i < n; i++) {
            list.add(new TrendingItem(i, "/files/downloaded_files/video_new_" + (i + 1) + ".mp4", false));
        }
        return list;
    }

    @Test
    public void gridShowsEveryVideoAndNoAdWithoutAnAdUnit() {
        TrendingVideosAdapter adapter = new TrendingVideosAdapter(new TrendingVideosFragment(), activity);
        adapter.submitFiles(videos(20));
        assertEquals(20, adapter.getItemCount());
        // Type 1 is a video row: without a TrendingNative unit, none of the 20 positions is type
        // 3, the ad row.
        for (int i = 0; i < 20; i++) {
            assertEquals(1, adapter.getItemViewType(i));
        }
    }

    @Test
    public void gridPutsAnAdRowAfterEveryThreeVideos() {
        // A TrendingNative value alone turns the ad rows on.
        AppPrefs.getInstance(activity).prefs.edit().putString("TrendingNative", "unit").commit();
        TrendingVideosAdapter adapter = new TrendingVideosAdapter(new TrendingVideosFragment(), activity);
        adapter.submitFiles(videos(20));
        List<Integer> ads = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == 3) {
                ads.add(i);
            }
        }
        // Twenty videos go in groups of three plus an ad: six groups fill positions 0 to 23 with
        // ads at 3, 7, ... 23, then videos 18 and 19 take 24 and 25 and a last ad follows at 26,
        // so 20 + 7 = 27 items.
        assertEquals(27, adapter.getItemCount());
        assertEquals(List.of(3, 7, 11, 15, 19, 23, 26), ads);
    }

    private static String paths(TrendingAdapter adapter) {
        StringBuilder sb = new StringBuilder();
        for (TrendingItem item : adapter.getItems()) {
            // An item whose path is AD_ITEM stands for an ad and prints as AD; any other item
            // prints its id, and trim drops the final space.
            sb.append(item.filePath.equals("AD_ITEM") ? "AD" : String.valueOf(item.id)).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void pagerKeepsEachVideoOnceWithTheTappedOneAtItsIndex() {
        TrendingAdapter adapter = new TrendingAdapter(activity, new TrendingPlayerFragment());
        adapter.setData(3, videos(6));
        // Without RecyclerNative the list is the six videos in order, for the index passed here.
        assertEquals("0 1 2 3 4 5", paths(adapter));

        AppPrefs.getInstance(activity).prefs.edit().putString("RecyclerNative", "unit").commit();
        adapter.setData(1, videos(6));
        // With a RecyclerNative unit an ad follows the fourth video and another closes the list;
        // three videos get a single ad at the end.
        assertEquals("0 1 2 3 AD 4 5 AD", paths(adapter));
        adapter.setData(0, videos(3));
        assertEquals("0 1 2 AD", paths(adapter));
    }

    /** No trending video names an effect (TrendingItem holds id and path only): Try keeps the effect chosen before. */
    @Test
    public void tryOpensTheCameraWithTheEffectChosenBefore() {
        // The filter is stored before the dashboard starts, so it is already in prefs when the
        // camera opens.
        AppPrefs.getInstance(activity).setCameraFilterType("SWIRL");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.navController.navigate(R.id.trendingFragment);
        Bundle args = new Bundle();
        args.putInt("pagerPosition", 1);
        dashboard.navController.navigate(R.id.playerFragment, args);
        // Feeds three videos to the view model after the player is opened at position 1, then lets
        // one second of clock pass for them to be shown.
        dashboard.getViewModel().trendingVideosFlow.setValue(videos(3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dashboard.findViewById(R.id.letsTryBtn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The nav host's primary navigation fragment is the destination on show, here the camera.
        AppCameraFragment camera = (AppCameraFragment) dashboard.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("SWIRL", AppPrefs.getInstance(activity).getCameraFilterType());
        // After Try, both the stored type and the filter button's icon still name SWIRL.
        assertEquals(R.drawable.icon_swirl, shadowOf(camera.binding.changeFilter.getDrawable()).getCreatedFromResId());
    }
}
