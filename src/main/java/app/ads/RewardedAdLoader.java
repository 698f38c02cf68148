/*
 * Loads a rewarded ad after two checks made in order. First the purchase flag is read from
 * AppPrefs, then AdHolder.rewardedAd is checked for a held ad. Only when both checks pass is an
 * analytics event logged for the AUDIO or FILTER caller. The load then starts with a fresh
 * request, and its result goes to a RewardedLoadCallback that carries callFrom and the activity.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;
import app.ads.holder.AdHolder;
import app.prefs.AppPrefs;

/**
 * Starts a rewarded ad load unless the app is purchased or an ad is already held in
 * AdHolder.rewardedAd.
 */
public abstract class RewardedAdLoader {
    public static void loadRewardedAd(Activity context, String adUnitId, String callFrom) {
        // If AppPrefs.getInstance returns null, isAppPurchased stays null and checkNotNull throws,
        // so no load starts without preferences.
        AppPrefs appPrefs = AppPrefs.getInstance(context);
        Boolean isAppPurchased = appPrefs != null ? appPrefs.isAppPurchased() : null;
        Intrinsics.checkNotNull(isAppPurchased);
        if (!isAppPurchased.booleanValue()) {
            if (AdHolder.rewardedAd == null) {
                // Other callFrom values, including null, log no event but still start a load.
                if (Intrinsics.areEqual(callFrom, "AUDIO")) {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                    Bundle bundle = new Bundle();
                    try {
                        String eventName = "TWAudio_reward_load";
                        firebaseAnalytics.logEvent(eventName, bundle);
                        Log.d("callFrom", "analytics:" + eventName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (Intrinsics.areEqual(callFrom, "FILTER")) {
                    FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(context);
                    Bundle bundle2 = new Bundle();
                    try {
                        String eventName2 = "TWFilter_reward_load";
                        firebaseAnalytics2.logEvent(eventName2, bundle2);
                        Log.d("callFrom", "analytics:" + eventName2);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                // A default request with no extra settings.
                AdRequest adRequest = new AdRequest.Builder().build();
                Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
                // callFrom and context are passed to the callback, so the load result is handled
                // per caller.
                RewardedAd.load(context, adUnitId, adRequest, new RewardedLoadCallback(callFrom, context));
                return;
            }
            Log.d("getting_Debug_id", "Ad was already loaded.");
            return;
        }
        Log.d("getting_Debug_id", "Purchased.");
    }
}
