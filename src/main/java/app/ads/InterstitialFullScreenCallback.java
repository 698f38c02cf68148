/*
 * The SDK calls these methods around one interstitial show, and each one reads or writes the
 * shared static fields in AdState. onAdShowedFullScreenContent marks the ad as showing, and
 * onAdImpression schedules a delayed main-thread task with the dismiss listener. The show then
 * ends through dismissal or through show failure, and both clear the stored ad and reset the
 * flags. The placement string picks between the splash and others analytics event names. A reload
 * with adTag starts only for placements other than splash.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;
import app.ads.state.AdState;

/**
 * Tracks an interstitial's full-screen lifecycle. It keeps AdState.isShowing, interstitialAd and
 * errorCode in step, logs per-placement events and, outside splash, requests the next ad.
 */
public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final String adTag;
    public final AdDismissListener dismissListener;
    public final String placement;

    /**
     * Argument order differs from field order: str becomes placement and str2 becomes adTag, so
     * swapping them would log the wrong events and reload with the wrong tag.
     */
    public InterstitialFullScreenCallback(Activity activity, AdDismissListener adDismissListener, String str, String str2) {
        this.placement = str;
        this.activity = activity;
        this.adTag = str2;
        this.dismissListener = adDismissListener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        String str;
        Log.d("InterstitialAdClassForAll", "onAdDismissedFullScreenContent");
        // Clearing these first means that a null interstitialAd with errorCode 0 marks a finished
        // show. This differs from 400 (failed load) and 404 (loaded ad), which
        // InterstitialLoadCallback sets.
        AdState.isShowing = false;
        AdState.interstitialAd = null;
        AdState.errorCode = 0;
        // Intrinsics.areEqual is null-safe, so a null placement takes the others branch.
        if (Intrinsics.areEqual(this.placement, "splash")) {
            Activity context = this.activity;
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            // A logging failure is printed and swallowed, so the reload and timestamp below still
            // happen.
            try {
                str = "TWsplash_int_close";
                firebaseAnalytics.logEvent(str, bundle);
                Log.d("callFrom", "analytics:" + str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Activity context2 = this.activity;
            FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(context2);
            Bundle bundle2 = new Bundle();
            try {
                str = "TWothers_int_close";
                firebaseAnalytics2.logEvent(str, bundle2);
                Log.d("callFrom", "analytics:" + str);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // This is the only place on dismissal where a new ad is requested, and only outside
            // splash. It passes an empty third argument and a null callback, so no listener hears
            // about that load.
            InterstitialAds.loadInterstitialAd(this.adTag, context2, "", (AdLoadCallback) null);
        }
        // Set on both placements and after the reload request, using elapsedRealtime, which is
        // unaffected by wall-clock changes.
        AdState.lastShownTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        Log.d("InterstitialAdClassForAll", "onAdFailedToShowFullScreenContent");
        // Dropping the ad that failed to show keeps the next show attempt from reusing it.
        AdState.isShowing = false;
        AdState.interstitialAd = null;
        AdDismissListener adDismissListener = this.dismissListener;
        if (adDismissListener != null) {
            // On failure the caller is told through the same onAdDismissed it gets for a normal
            // flow.
            adDismissListener.onAdDismissed();
        }
        // Reset after the listener runs, so the listener still sees the previous errorCode.
        // lastShownTime is not updated on this path.
        AdState.errorCode = 0;
        if (Intrinsics.areEqual(this.placement, "splash")) {
            Activity context = this.activity;
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            try {
                String eventName = "TWsplash_int_show_fail";
                firebaseAnalytics.logEvent(eventName, bundle);
                Log.d("callFrom", "analytics:" + eventName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Activity context2 = this.activity;
            FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(context2);
            Bundle bundle2 = new Bundle();
            try {
                String eventName2 = "TWothers_int_show_fail";
                firebaseAnalytics2.logEvent(eventName2, bundle2);
                Log.d("callFrom", "analytics:" + eventName2);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // As on dismissal, a fresh load is requested only outside splash.
            InterstitialAds.loadInterstitialAd(this.adTag, context2, "", (AdLoadCallback) null);
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        Log.d("InterstitialAdClassForAll", "onAdImpression");
        // Posts a task built from dismissListener and 13 to the main looper with a 100 ms delay,
        // so it runs on the UI thread after this callback returns.
        new Handler(Looper.getMainLooper()).postDelayed(new com.applovin.impl.mediation.debugger.ui.d.f_2(this.dismissListener, 13), 100L);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("InterstitialAdClassForAll", "onAdShowedFullScreenContent");
        if (Intrinsics.areEqual(this.placement, "splash")) {
            // isShown is set only for the splash placement and is never cleared in this class.
            AdState.isShown = true;
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.activity);
            String eventName = "TW" + "splash_int_show";
            Bundle bundle = new Bundle();
            try {
                firebaseAnalytics.logEvent(eventName, bundle);
                Log.d("callFrom", "analytics:" + eventName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(this.activity);
            String eventName2 = "TW" + "others_int_show";
            Bundle bundle2 = new Bundle();
            try {
                firebaseAnalytics2.logEvent(eventName2, bundle2);
                Log.d("callFrom", "analytics:" + eventName2);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Set after logging on both branches; the dismissal and show-failure callbacks clear it
        // again.
        AdState.isShowing = true;
    }
}
