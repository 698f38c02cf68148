/*
 * Load callback for a rewarded ad that feeds the shared AdHolder.rewardedAd. For the AUDIO and
 * FILTER reward types it logs a Firebase event on success and on failure, and other types skip
 * analytics. A successful load stores the ad and replaces any ad held before, so the last load to
 * finish wins. A failure logs the error's message, domain and response info, then clears the held
 * ad.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.ads.holder.AdHolder;
import kotlin.jvm.internal.Intrinsics;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    /**
     * Checked with the null-safe Intrinsics.areEqual, and must be exactly AUDIO or FILTER for
     * analytics to be logged.
     */
    public final String rewardType;
    /**
     * Context for FirebaseAnalytics.getInstance.
     */
    public final Activity activity;

    public RewardedLoadCallback(String rewardType, Activity activity) {
        this.rewardType = rewardType;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Throws on a null error before any logging.
        Intrinsics.checkNotNullParameter(adError, "adError");
        if (Intrinsics.areEqual(this.rewardType, "AUDIO")) {
            Activity context = this.activity;
            Intrinsics.checkNotNullParameter(context, "context");
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(context)");
            // Failure event names join the TW prefix to the rest, while the loaded
            // events below spell it as a literal; keep both forms in step when renaming.
            String eventName = "TW" + "Audio_reward_failed";
            Bundle bundle = new Bundle();
            // Logging failures are only printed, so the ad state below is still updated.
            try {
                firebaseAnalytics.logEvent(eventName, bundle);
                Log.d("callFrom", "analytics:".concat(eventName));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Intrinsics.areEqual(this.rewardType, "FILTER")) {
            Activity context2 = this.activity;
            Intrinsics.checkNotNullParameter(context2, "context");
            FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(context2);
            Intrinsics.checkNotNullExpressionValue(firebaseAnalytics2, "getInstance(context)");
            String eventName2 = "TW" + "Filter_reward_failed";
            Bundle bundle2 = new Bundle();
            try {
                firebaseAnalytics2.logEvent(eventName2, bundle2);
                Log.d("callFrom", "analytics:".concat(eventName2));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        Log.d("getting_Debug_id", adError.getMessage());
        Log.d("getting_Debug_id", adError.getDomain());
        // Concatenating with an empty string turns a null ResponseInfo into the text null instead
        // of passing null to Log.d.
        Log.d("getting_Debug_id", adError.getResponseInfo() + "");
        // A failed load also drops any ad held from an earlier load, so nothing is left to show.
        AdHolder.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        if (Intrinsics.areEqual(this.rewardType, "AUDIO")) {
            Activity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "context");
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
            Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(context)");
            // Written as one literal, unlike the failure names built by concatenation.
            String eventName = "TWAudio_reward_loaded";
            Bundle bundle = new Bundle();
            try {
                firebaseAnalytics.logEvent(eventName, bundle);
                Log.d("callFrom", "analytics:".concat(eventName));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Intrinsics.areEqual(this.rewardType, "FILTER")) {
            Activity activity2 = this.activity;
            Intrinsics.checkNotNullParameter(activity2, "context");
            FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(activity2);
            Intrinsics.checkNotNullExpressionValue(firebaseAnalytics2, "getInstance(context)");
            String eventName2 = "TWFilter_reward_loaded";
            Bundle bundle2 = new Bundle();
            try {
                firebaseAnalytics2.logEvent(eventName2, bundle2);
                Log.d("callFrom", "analytics:".concat(eventName2));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        Log.d("getting_Debug_id", "Reward Ad was loaded.");
        // Stored last, after analytics and logging.
        AdHolder.rewardedAd = ad;
    }
}
