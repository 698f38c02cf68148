/*
 * Runs one-shot countdowns that act only when they end. The kind field decides which fragment type
 * the stored object is cast to and what then happens. The splash timer lasts six seconds and then
 * sets up the continue button. The premium timers last three seconds and then show the close
 * buttons of the four optional bindings.
 */
package app.billing;

import android.os.CountDownTimer;
import android.view.View;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.premium.DashboardPremiumFragment;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.premium.SplashPremiumFragment;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.splash.SplashFragment;

/**
 * Timers merged into one class that switches on kind: 2 is the splash loading timer (when it ends
 * the Continue decision runs), 0 and 1 are the premium screens' timers (when they end the close
 * button appears) for DashboardPremiumFragment and SplashPremiumFragment.
 */
public final class PremiumCountDownTimer extends CountDownTimer {
    public final Object fragment;
    public final int kind;

    public PremiumCountDownTimer(SplashFragment fragment) {
        // Lasts 6000 ms, ticking every 1000 ms. kind is fixed to 2, so onFinish takes the splash
        // branch.
        super(6000L, 1000L);
        this.fragment = fragment;
        this.kind = 2;
    }

    public PremiumCountDownTimer(Object fragment, int kind) {
        // Lasts 3000 ms. kind must match the object's type, because onFinish casts by kind without
        // checking.
        super(3000L, 1000L);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        switch (this.kind) {
            case 2: {
                SplashFragment splash = (SplashFragment) this.fragment;
                // A fragment that is no longer visible when the timer ends is left alone.
                if (splash.isVisible()) {
                    splash.setupContinueButton();
                }
                return;
            }
            case 1: {
                SplashPremiumFragment premium = (SplashPremiumFragment) this.fragment;
                if (premium.isVisible()) {
                    showClose(premium.bindingOne != null ? premium.bindingOne.premiumCancelButton : null);
                    showClose(premium.bindingTwo != null ? premium.bindingTwo.premiumCancelButton : null);
                    showClose(premium.bindingThree != null ? premium.bindingThree.premiumCancelButton : null);
                    // The fourth layout's close control is crossButton rather than
                    // premiumCancelButton.
                    showClose(premium.bindingFour != null ? premium.bindingFour.crossButton : null);
                }
                return;
            }
            // Kind 0 and any other value land here, so the object must be a
            // DashboardPremiumFragment.
            default: {
                DashboardPremiumFragment premium = (DashboardPremiumFragment) this.fragment;
                if (premium.isVisible()) {
                    showClose(premium.oneBinding != null ? premium.oneBinding.premiumCancelButton : null);
                    showClose(premium.twoBinding != null ? premium.twoBinding.premiumCancelButton : null);
                    showClose(premium.threeBinding != null ? premium.threeBinding.premiumCancelButton : null);
                    showClose(premium.fourBinding != null ? premium.fourBinding.crossButton : null);
                }
            }
        }
    }

    /**
     * Accepts null views, which come from null bindings, and only ever shows a view, never hides
     * it.
     */
    private static void showClose(View close) {
        if (close != null) {
            close.setVisibility(View.VISIBLE);
        }
    }
}
