package common;

import androidx.lifecycle.Observer;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.premium.SplashPremiumFragment;

import app.player.viewmodel.Event;
import app.prefs.AppPrefs;

/**
 * Observers merged into one class that switches on kind. Kind 4 routes SplashPremiumFragment on
 * once its close path has ended (pauseLiveData true). A paywall shown before the intro screens
 * (premiumBeforeInt 1 or 2) goes on to them in the splash router's order, without the premium
 * screen: first-time users read the "FirstTime" flags and returning users the "AllTime" ones. A
 * paywall shown after them, and the fallback, go to trending.
 */
public final class PremiumObserver implements Observer<Event> {
    public final Object owner;
    public final int kind;

    public PremiumObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Event event) {
        Boolean value = (Boolean) event.getContentIfNotHandled();
        if (value == null || !value) {
            return;
        }
        SplashPremiumFragment fragment = (SplashPremiumFragment) this.owner;
        AppPrefs prefHelper = fragment.prefHelper;
        int premiumBefore = prefHelper.getPremiumBeforeInt();
        if (premiumBefore != 1 && premiumBefore != 2) {
            fragment.navigateToTrending();
        } else if (prefHelper.isUserFirstTime()) {
            if (prefHelper.prefs.getBoolean("LanguageFirstTime", false)) {
                fragment.navigateToLanguage();
            } else if (prefHelper.prefs.getBoolean("setOnBoardingFirstTime", false)) {
                fragment.navigateToOnBoarding();
            } else if (prefHelper.isOnBoardFirstTime()) {
                fragment.navigateToOnBoard();
            } else {
                fragment.navigateToTrending();
            }
        } else if (prefHelper.prefs.getBoolean("getIsLanguageScreenShowAllTimeAfterSplash", false)) {
            fragment.navigateToLanguage();
        } else if (prefHelper.prefs.getBoolean("setOnBoardingAllTime", false)) {
            fragment.navigateToOnBoarding();
        } else if (prefHelper.isOnBoardAllTime()) {
            fragment.navigateToOnBoard();
        } else {
            fragment.navigateToTrending();
        }
    }
}
