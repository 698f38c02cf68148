/*
 * Receives the outcome of an interstitial load, logs a placement-specific analytics event and
 * records the result in AdState. On success interstitialAd holds the ad and errorCode is 404. On
 * failure interstitialAd is null and errorCode is 400. A non-null listener is treated as the
 * splash screen and told about the loaded ad only while it is visible.
 * InterstitialFullScreenCallback later clears these same AdState fields when a show ends.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.splash.SplashFragment;

import kotlin.jvm.internal.Intrinsics;
import app.ads.state.AdState;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Activity activity;
    public final String adPlacement;
    public final AdLoadCallback listener;

    /**
     * Argument order differs from field order: str becomes adPlacement.
     */
    public InterstitialLoadCallback(AdLoadCallback adLoadCallback, String str, Activity activity) {
        this.listener = adLoadCallback;
        this.adPlacement = str;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Throws NullPointerException for a null error before any logging or state change.
        Intrinsics.checkNotNullParameter(loadAdError, "adError");
        Log.d("InterstitialAdClassForAll", "adError " + loadAdError);
        // A null placement is counted under the others events.
        if (Intrinsics.areEqual(this.adPlacement, "splash")) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.activity);
            String eventName = "TW" + "splash_int_failed";
            Bundle bundle = new Bundle();
            try {
                firebaseAnalytics.logEvent(eventName, bundle);
                Log.d("callFrom", "analytics:" + eventName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(this.activity);
            String eventName2 = "TW" + "others_int_failed";
            Bundle bundle2 = new Bundle();
            try {
                firebaseAnalytics2.logEvent(eventName2, bundle2);
                Log.d("callFrom", "analytics:" + eventName2);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // An earlier ad is dropped even if one was stored, so a failed reload leaves no ad to
        // show.
        AdState.interstitialAd = null;
        // 400 marks a failed load, against 404 for a loaded ad and 0 after a show ends.
        AdState.errorCode = 400;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        Log.d("InterstitialAdClassForAll", "onAdLoaded int");
        AdLoadCallback adLoadCallback = this.listener;
        if (adLoadCallback != null) {
            // Precondition: any non-null listener must be a SplashFragment, or this cast throws
            // ClassCastException. A null listener skips the whole block.
            SplashFragment splashFragment = (SplashFragment) adLoadCallback;
            // The fragment is only told while visible. Its countdown is cancelled before
            // onAdLoaded so the timer cannot fire alongside the loaded-ad path.
            if (splashFragment.isVisible()) {
                CountDownTimer countDownTimer = splashFragment.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                splashFragment.onAdLoaded();
            }
        }
        // The same null-safe placement test as on failure; splash and others get separate loaded
        // events.
        if (Intrinsics.areEqual(this.adPlacement, "splash")) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.activity);
            Bundle bundle = new Bundle();
            try {
                String eventName = "TWsplash_int_loaded";
                firebaseAnalytics.logEvent(eventName, bundle);
                Log.d("callFrom", "analytics:" + eventName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(this.activity);
            Bundle bundle2 = new Bundle();
            try {
                String eventName2 = "TWothers_int_loaded";
                firebaseAnalytics2.logEvent(eventName2, bundle2);
                Log.d("callFrom", "analytics:" + eventName2);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Stored after the listener call, so AdState.interstitialAd does not yet hold this ad
        // while onAdLoaded runs.
        AdState.interstitialAd = interstitialAd;
        // 404 marks a ready ad, against 400 for a failed load.
        AdState.errorCode = 404;
    }
}
