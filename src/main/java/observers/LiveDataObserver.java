package observers;

import androidx.lifecycle.Observer;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.fragments.OnBoardingFragment;

import app.player.viewmodel.Event;
import app.prefs.AppPrefs;

/**
 * Observer of an Event stream, switched on kind. Kind 1: the one-page onboarding screen's
 * stopLiveData (posted once its interstitial is gone) routes on to the pager onboarding, premium or
 * trending as the prefs say, with the same keys and order as the language screen's router.
 */
public final class LiveDataObserver implements Observer<Event> {
    public final Object target;
    public final int kind;

    public LiveDataObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Event event) {
        // The initial Event(false) and events already handled do nothing.
        if (!Boolean.TRUE.equals(event.getContentIfNotHandled())) {
            return;
        }
        OnBoardingFragment fragment = (OnBoardingFragment) this.target;
        AppPrefs prefHelper = fragment.prefHelper;
        boolean firstTime = prefHelper.isUserFirstTime();
        if (firstTime ? prefHelper.isOnBoardFirstTime() : prefHelper.isOnBoardAllTime()) {
            fragment.navigateToOnBoard();
            return;
        }
        int premiumBefore = prefHelper.getPremiumBeforeInt();
        // premiumBeforeInt 1 or 2 means premium was offered before this screen.
        if (premiumBefore != 1 && premiumBefore != 2
                && (firstTime ? prefHelper.isPremiumShowFirstTimeAfterSplash() : prefHelper.isPremiumShowAllTimeAfterSplash())) {
            fragment.navigateToPremium();
        } else {
            fragment.navigateToTrending();
        }
    }
}
