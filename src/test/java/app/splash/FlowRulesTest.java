/*
 * Drives the app's first-run screens end to end under Robolectric. Each test seeds AppPrefs keys
 * and launches DashboardActivity, then clicks views or navigates directly and reads the
 * NavController's current destination and the prefs afterwards. The shared helpers advance the
 * main looper's clock, so posted and delayed work runs before each check. Because launch builds a
 * fresh activity, prefs committed beforehand decide the route, and the AppPrefs singleton is
 * dropped before each test so it is rebuilt on that test's application.
 */
package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.activity.DashboardActivity;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.splash.SplashFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.functions.SwitchLambda;
import app.player.viewmodel.Event;
import app.prefs.AppPrefs;

/** The first-run flow (jobs J2 splash, J3 language, J4 onboarding, J5 premium) through the app as it is joined, and its routing rules. */
@RunWith(RobolectricTestRunner.class)
public class FlowRulesTest {
    private AppPrefs prefs;
    private DashboardActivity activity;

    @Before
    public void setUp() {
        // Drops the cached singleton so that getInstance below builds a new one on this test's
        // application instead of reusing one from an earlier test.
        AppPrefs.instance = null;
        prefs = AppPrefs.getInstance(RuntimeEnvironment.getApplication());
    }

    private void launch() {
        // setup() takes the activity through create, start and resume; idle(0) then runs whatever
        // those steps posted to the main looper.
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idle(0);
    }

    private void idle(long ms) {
        // idleFor moves the paused main looper's clock forward by ms and runs the tasks that fall
        // due; idle() then runs anything those tasks posted for now, so idle(0) only drains
        // pending work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int at() {
        // The id of the destination the navigation graph shows now, which the asserts compare with
        // R.id values.
        return activity.navController.getCurrentDestination().getId();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // 300 ms of clock pass after the click, so work it schedules with a short delay has run
        // before the caller reads the screen.
        idle(300);
    }

    private Fragment current() {
        // Reads fragment 0 of the nav host's child fragment manager, taken here as the screen on
        // show.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments().get(0);
    }

    /** Runs the splash router (what the splash does once its interstitial is gone) and returns where it went. */
    private int routeFromSplash() {
        // Each call launches a new activity, so the pref edits made just before it are what the
        // router reads.
        launch();
        // Invokes SwitchLambda on the current fragment with 8 and an Event carrying true; the
        // idle(0) after it lets the resulting navigation run before at() reads it.
        new SwitchLambda(current(), 8).invoke(new Event<>(true));
        idle(0);
        return at();
    }

    @Test
    public void freshStartContinueOpensThePagerWhichWalksToTrendingAndEndsTheFirstRun() {
        launch();
        // Twelve seconds of clock pass before the tap, so the splash's delayed work within that
        // span has run before its continue button is clicked.
        idle(12000);
        tap(R.id.buttonContinueLarge);
        assertEquals(R.id.onBoardFragment, at());
        assertFalse(prefs.isAppPurchased());
        StringBuilder pages = new StringBuilder();
        // At most five taps, stopping as soon as the destination leaves the pager; each round
        // records the heading of the page on show, so the expected string lists exactly the pages
        // seen before the exit.
        for (int i = 0; i < 5 && at() == R.id.onBoardFragment; i++) {
            // ViewPager2 keeps its pages in an internal RecyclerView at child 0, and that
            // RecyclerView's layout manager finds the view for the current item.
            RecyclerView pager = (RecyclerView) ((androidx.viewpager2.widget.ViewPager2) activity.findViewById(R.id.viewPager)).getChildAt(0);
            View page = pager.getLayoutManager().findViewByPosition(((androidx.viewpager2.widget.ViewPager2) activity.findViewById(R.id.viewPager)).getCurrentItem());
            pages.append(((android.widget.TextView) page.findViewById(R.id.heading)).getText()).append('|');
            tap(R.id.btnNext);
        }
        // Three headings and then trending: the third Next leaves the pager, and the first-run
        // flag has been cleared by then.
        assertEquals("Freeze time with a scan|Vertical, horizontal, waterfall|Save and share|", pages.toString());
        assertEquals(R.id.trendingFragment, at());
        assertFalse(prefs.isUserFirstTime());
    }

    @Test
    public void splashRoutesAsThePrefsSay() {
        // Each edit below stacks on the ones before it, except that the clear() wipes
        // LanguageFirstTime before the second case.
        prefs.prefs.edit().putBoolean("LanguageFirstTime", true).commit();
        assertEquals(R.id.languageFragment, routeFromSplash());

        prefs.prefs.edit().clear().putBoolean("IsUserFirstTime", false).putBoolean("setOnBoardAllTime", false).commit();
        assertEquals(R.id.trendingFragment, routeFromSplash());

        prefs.prefs.edit().putBoolean("setOnBoardingAllTime", true).commit();
        assertEquals(R.id.onBoardingFragment, routeFromSplash());

        // With isAppPurchased added on top of the onboarding flag, the expected route is trending
        // again.
        prefs.prefs.edit().putBoolean("isAppPurchased", true).commit();
        assertEquals(R.id.trendingFragment, routeFromSplash());
    }

    private int drawableId(int viewId) {
        // The shadow reports the resource id the ImageView's drawable was created from, so a
        // radio's state is read as a drawable resource.
        return shadowOf(((android.widget.ImageView) activity.findViewById(viewId)).getDrawable()).getCreatedFromResId();
    }

    private String text(int viewId) {
        return ((android.widget.TextView) activity.findViewById(viewId)).getText().toString();
    }

    @Test
    public void premiumFirstPaywallSelectsAPlanStaysUnpaidAndCloseGoesOn() {
        // PremiumBeforeInt 2 with the after-splash flag expects the paywall first; compare
        // PremiumBeforeInt 0 in the next test, where the paywall comes after the pager.
        prefs.prefs.edit().putInt("PremiumBeforeInt", 2).putBoolean("IsPremiumShowFirstTimeAfterSplash", true).commit();
        launch();
        ((SplashFragment) current()).proceedToNextScreen();
        // Calls the splash's next step directly instead of waiting out its timers, then drains the
        // looper.
        idle(0);
        assertEquals(R.id.premFragment, at());
        // Lifetime starts selected; tapping the monthly card moves the selected drawable to the
        // monthly radio and clears the lifetime one.
        assertEquals(R.drawable.premium_radio_selected, drawableId(R.id.lifeTimeRadio));
        tap(R.id.monthlyCardRadioBtn);
        assertEquals(R.drawable.premium_radio_selected, drawableId(R.id.monthlyRadio));
        assertEquals(R.drawable.premium_radio_unselected, drawableId(R.id.lifeTimeRadio));
        assertTrue(text(R.id.overallPriceTxt).contains("$20"));
        // Continue neither sets the purchased flag nor leaves the paywall here.
        tap(R.id.premium_puchase_continue_btn);
        assertFalse(prefs.isAppPurchased());
        assertEquals(R.id.premFragment, at());
        // Six seconds pass before the close tap, as in each paywall test in this class.
        idle(6000);
        tap(R.id.premiumCancelBtn);
        // Closing this first paywall goes on to the pager.
        assertEquals(R.id.onBoardFragment, at());
    }

    @Test
    public void paywallAfterThePagerClosesToTrending() {
        prefs.prefs.edit().putInt("PremiumBeforeInt", 0).putBoolean("IsPremiumShowFirstTimeAfterSplash", true).commit();
        launch();
        idle(12000);
        tap(R.id.buttonContinueLarge);
        // Three Next taps walk the three pages; with these two prefs the exit is the paywall
        // instead of trending, and closing it then lands on trending.
        for (int i = 0; i < 3; i++) {
            tap(R.id.btnNext);
        }
        assertEquals(R.id.premFragment, at());
        idle(6000);
        tap(R.id.premiumCancelBtn);
        assertEquals(R.id.trendingFragment, at());
    }

    @Test
    public void toolbarPaywallClosesBackToTrending() {
        launch();
        // Navigates straight to trending, skipping the first-run screens, then opens the paywall
        // from the options menu item.
        activity.navController.navigate(R.id.trendingFragment);
        idle(500);
        shadowOf(activity).clickMenuItem(R.id.premiumDashboardBtn);
        idle(500);
        assertEquals(R.id.premiumFragment, at());
        tap(R.id.weeklyCardRadioBtn);
        assertEquals(R.drawable.premium_radio_selected, drawableId(R.id.weeklyRadio));
        idle(6000);
        tap(R.id.premiumCancelBtn);
        assertEquals(R.id.trendingFragment, at());
    }

    @Test
    public void pagerAddsOnlyTheAdPagesThePrefsTurnOnAndNextWalksPastThem() {
        // Two onboarding ad unit strings plus a false setOnBoardNativeFullTwo; the pager is
        // expected to hold four pages, one more than the three headings seen in the first test.
        prefs.prefs.edit().putString("OnBoardNativeFour", "ad-four").putString("OnBoardNativeFive", "ad-five")
                .putBoolean("setOnBoardNativeFullTwo", false).putBoolean("IsPremiumShowFirstTimeAfterSplash", true).putInt("PremiumBeforeInt", 0).commit();
        launch();
        activity.navController.navigate(R.id.onBoardFragment);
        idle(500);
        androidx.viewpager2.widget.ViewPager2 pager = activity.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getItemCount());
        // Up to six Next taps with 1 s of clock each, ending once the destination changes; with
        // PremiumBeforeInt 0 and the flag set, the exit is the paywall.
        for (int i = 0; i < 6 && at() == R.id.onBoardFragment; i++) {
            tap(R.id.btnNext);
            idle(1000);
        }
        assertEquals(R.id.premFragment, at());
    }

    private void openLanguage(boolean fromSplash) {
        launch();
        // When not coming from the splash, settings goes on the back stack first, so leaving the
        // language screen can return to it.
        if (!fromSplash) activity.navController.navigate(R.id.settingsFragment);
        Bundle args = new Bundle();
        // The fromSplash argument selects which exit the language screen takes.
        args.putBoolean("fromSplash", fromSplash);
        activity.navController.navigate(R.id.languageFragment, args);
        idle(500);
    }

    @Test
    public void languageFromSplashStoresTheChosenCodeAppliesItAndRoutesOn() {
        openLanguage(true);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Clicks the second laid-out row; the test expects it to be Hindi, stored as code hi and
        // applied to the resources' locale.
        list.getChildAt(1).performClick();
        tap(R.id.doneBtn);
        assertEquals("hi", prefs.getLanguages());
        assertEquals("hi", activity.getResources().getConfiguration().locale.getLanguage());
        assertEquals(R.id.onBoardFragment, at());
    }

    @Test
    public void languageFromSettingsKeepsTheStoredCodeWhenUnchangedAndGoesBack() {
        // With ja stored and no row clicked, Done keeps ja and returns to settings.
        prefs.prefs.edit().putString("Languages", "ja").commit();
        openLanguage(false);
        tap(R.id.doneBtn);
        assertEquals("ja", prefs.getLanguages());
        assertEquals(R.id.settingsFragment, at());
    }

    @Test
    public void onePageOnboardingStartRoutesToThePagerThenAsThePrefsSay() {
        launch();
        activity.navController.navigate(R.id.onBoardingFragment);
        idle(500);
        // With default prefs Start leads to the pager; once setOnBoardFirstTime is false and the
        // paywall prefs are set, the same tap leads to the paywall.
        tap(R.id.start);
        assertEquals(R.id.onBoardFragment, at());

        prefs.prefs.edit().putBoolean("setOnBoardFirstTime", false).putBoolean("IsPremiumShowFirstTimeAfterSplash", true)
                .putInt("PremiumBeforeInt", 0).commit();
        activity.navController.navigate(R.id.onBoardingFragment);
        idle(500);
        tap(R.id.start);
        assertEquals(R.id.premFragment, at());
    }
}
