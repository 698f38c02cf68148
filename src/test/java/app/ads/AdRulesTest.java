/*
 * Runs the app's ad rules under Robolectric with no ad ever loading, and checks each rule through
 * what it leaves behind: the static ad state, the view model's overlay LiveData and a count of
 * listener calls. setUp clears every static field the ad code keeps between tests. It then builds
 * a fresh activity, view model and preferences, so each test starts with no ad held, no failure
 * code, no last-shown time and no purchase. The tests move the main looper by hand, either
 * draining it or advancing its clock by a set time, so scheduled show tasks and retries run only
 * when a test asks for them.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import androidx.startup.InitializationProvider;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.activity.ApplicationClass;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ads.AppOpenManager;

import java.time.Duration;

import app.ads.holder.AdHolder;
import app.ads.reward.RewardedAdRunnable;
import app.ads.state.AdState;
import app.player.viewmodel.GalleryViewModel;
import app.prefs.AppPrefs;

/**
 * The ad rules of job J14 with the stand-in ad service, where no ad ever loads: an interstitial
 * path goes on to the next screen, the time-based frequency cap, the "0" kill-switches, purchase
 * gating, the rewarded ad's retry schedule, and the app-open path on going to the background and
 * back.
 */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    private Activity activity;
    private GalleryViewModel viewModel;
    private AppPrefs prefs;
    /**
     * Counts the listener's calls. Each test expects 0 or 1, and 1 means the flow went on to the
     * next screen.
     */
    private int dismissed;
    private final AdDismissListener listener = () -> dismissed++;

    @Before
    public void setUp() {
        // The ad code keeps its state in static fields that outlive each test's application, so
        // they are cleared before anything builds an activity. Nulling AppPrefs.instance makes
        // getInstance below bind to this test's activity.
        AppPrefs.instance = null;
        AdState.interstitialAd = null;
        AdState.errorCode = 0;
        AdState.lastShownTime = 0;
        AdState.isShowing = false;
        AdState.isShown = false;
        AdHolder.rewardedAd = null;
        AdHolder.isRewardEarned = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        viewModel = new GalleryViewModel(activity.getApplication());
        prefs = AppPrefs.getInstance(activity);
        // Drains the tasks that activity setup posted, so none of them runs later inside a test's
        // own looper checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unboxes the LiveData content, so it throws if no value, or a null content, has been posted
     * yet. Call it only after a show path has set the overlay.
     */
    private boolean overlayShown() {
        return (Boolean) viewModel.volumeLiveData.getValue().content;
    }

    @Test
    public void interstitialWithNoAdLoadedGoesOnToTheNextScreen() {
        InterstitialAds.loadInterstitialAd("unit", activity, "", null);
        shadowOf(Looper.getMainLooper()).idle();
        // The stand-in's load fails: no ad is held and the failure code is kept.
        assertNull(AdState.interstitialAd);
        assertEquals(400, AdState.errorCode);

        // Cleared so the show call starts with no failure code recorded, just as it would after
        // setUp.
        AdState.errorCode = 0;
        InterstitialAds.showInterstitialAd(activity, listener, viewModel, "unit", "");
        // The "loading ad" overlay shows while the show task waits.
        assertTrue(overlayShown());
        assertEquals(0, dismissed);
        // Two seconds of looper time let the posted show task run. With no ad held, it calls the
        // listener once and sets the overlay back to false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, dismissed);
        assertEquals(Boolean.FALSE, overlayShown());
    }

    @Test
    public void frequencyCapSkipsTheAdWithinTheTimerAfterAShownAd() {
        // A 30000 ms timer makes the window wide enough that the time elapsed since the stamp
        // below is certainly inside it.
        prefs.prefs.edit().putInt("setTimeBaseAdTimer", 30000).commit();
        // A shown ad's dismissal stamps the time the cap counts from.
        new InterstitialFullScreenCallback(activity, listener, "", "0").onAdDismissedFullScreenContent();
        assertTrue(SystemClock.elapsedRealtime() - AdState.lastShownTime < 30000);

        InterstitialAds.showInterstitialAd(activity, listener, viewModel, "unit", "");
        // Within the timer the screen goes on at once, with no overlay and no show task.
        assertEquals(1, dismissed);
        assertEquals(Boolean.FALSE, overlayShown());
        // An idle looper proves that the capped path scheduled no show task.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void zeroIdTurnsAdsOff() {
        // An ad unit id of "0" turns loading off. Nothing runs, so errorCode stays 0 rather than
        // the 400 a failed load leaves.
        InterstitialAds.loadInterstitialAd("0", activity, "", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, AdState.errorCode);

        InterstitialAds.showInterstitialAd(activity, listener, viewModel, "0", "");
        assertEquals(1, dismissed);

        // Banner and native slots read their id from preference keys. A "0" there must hide the
        // frame, and for the banner it must leave the static banner reference null.
        prefs.prefs.edit().putString("dashboardBanner", "0").commit();
        FrameLayout frame = new FrameLayout(activity);
        new BannerAds(activity, frame, "DASHBOARD");
        assertEquals(View.GONE, frame.getVisibility());
        assertNull(BannerAds.dashboardBanner);

        prefs.prefs.edit().putString("SavedNative", "0").commit();
        FrameLayout nativeFrame = new FrameLayout(activity);
        // Written out in full because app.ads.state.AdState is imported under the same simple
        // name.
        new ads.AdState(activity, nativeFrame, "Gallery");
        assertEquals(View.GONE, nativeFrame.getVisibility());
    }

    @Test
    public void bannerFailureHidesItsSlot() {
        // With a real id, the banner view is added to the frame at once, giving one child. Its
        // load failure, delivered when the looper is drained, hides the frame and clears the
        // static reference.
        prefs.prefs.edit().putString("CameraBanner", "unit").commit();
        FrameLayout frame = new FrameLayout(activity);
        new BannerAds(activity, frame, "CAMERA_BANNER");
        assertEquals(1, frame.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, frame.getVisibility());
        assertNull(BannerAds.cameraBanner);
    }

    @Test
    public void purchaseGatesEveryAd() {
        // With the purchase flag set, every ad entry point must skip. The interstitial goes on at
        // once, the banners add no view and hide their frames, the native frame hides, and the
        // rewarded loader posts nothing, which the idle looper confirms.
        prefs.setAppPurchased(true);
        prefs.prefs.edit().putString("CameraBanner", "unit").putString("SavedNative", "unit").commit();

        InterstitialAds.showInterstitialAd(activity, listener, viewModel, "unit", "");
        assertEquals(1, dismissed);

        FrameLayout frame = new FrameLayout(activity);
        new BannerAds(activity, frame, "CAMERA_BANNER");
        assertEquals(View.GONE, frame.getVisibility());
        assertEquals(0, frame.getChildCount());

        FrameLayout collapsible = new FrameLayout(activity);
        new BannerAdManager(activity, null, collapsible, "CAMERA_BANNER");
        assertEquals(View.GONE, collapsible.getVisibility());

        FrameLayout nativeFrame = new FrameLayout(activity);
        new ads.AdState(activity, nativeFrame, "Gallery");
        assertEquals(View.GONE, nativeFrame.getVisibility());

        RewardedAdLoader.loadRewardedAd(activity, "unit", "FILTER");
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void rewardedAdIsAwaitedFor3Then5Then5Seconds() {
        // After one run, each assertion reads the gap to the next scheduled task, measured from
        // current uptime. The gaps must be 3 s, then 5 s and 5 s again, as each idleFor lets the
        // previous attempt run.
        new RewardedAdRunnable(null, activity, null, 0).run();
        assertEquals(Duration.ofSeconds(3), shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().minus(now()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Duration.ofSeconds(5), shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().minus(now()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Duration.ofSeconds(5), shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().minus(now()));
    }

    @Test
    public void backgroundAndBackRunsTheAppOpenPath() {
        // androidx.startup's provider (declared in the manifest) starts ProcessLifecycleOwner;
        // Robolectric installs manifest providers only when asked.
        Robolectric.setupContentProvider(InitializationProvider.class,
                activity.getPackageName() + ".androidx-startup");
        AppOpenManager manager = ((ApplicationClass) activity.getApplication()).appOpenManager;
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // Cleared so the assertion below can only see a load started by the trip to the
        // background.
        manager.loadCallback = null;
        // To the background: the process pauses 700 ms after its last activity, and the manager
        // preloads an app-open ad.
        screen.pause().stop();
        // One second of looper time covers the 700 ms pause delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(manager.loadCallback);
        // Drains the failing load's callbacks before the foreground check.
        shadowOf(Looper.getMainLooper()).idle();
        // The load failed, so back in the foreground nothing is shown and a new load starts.
        manager.loadCallback = null;
        screen.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppOpenManager.appOpenAd);
        assertNotNull(manager.loadCallback);
        assertEquals(false, AppOpenManager.isAdShowing);
    }

    /**
     * Robolectric's scheduled task times are uptime values, so subtracting current uptime gives
     * the delay still to go.
     */
    private static Duration now() {
        return Duration.ofMillis(SystemClock.uptimeMillis());
    }
}
