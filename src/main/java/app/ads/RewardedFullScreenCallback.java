/*
 * Full-screen callback for a rewarded ad that records analytics and keeps the shared AdHolder
 * state. For the reward types AUDIO and FILTER, each event logs a Firebase event named TW plus the
 * type and the event, such as TWAudio_reward_show; any other type logs nothing to analytics.
 * Showing sets AdHolder.isShowing. Dismissal and failure to show both clear it and drop
 * AdHolder.rewardedAd, and only dismissal then calls the RewardedCloseListener. Impressions are
 * only logged.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.ads.holder.AdHolder;
import kotlin.jvm.internal.Intrinsics;

public final class RewardedFullScreenCallback extends FullScreenContentCallback {
    /**
     * Compared with Intrinsics.areEqual, which is null-safe, so a null or unknown type skips
     * analytics without throwing.
     */
    public final String rewardType;
    /**
     * Used as the Context for FirebaseAnalytics.getInstance.
     */
    public final Activity activity;
    /**
     * Receives onRewardedAdClosed() after a dismissal.
     */
    public final RewardedCloseListener callback;

    public RewardedFullScreenCallback(Activity activity, RewardedCloseListener closeListener, String rewardType) {
        this.rewardType = rewardType;
        this.activity = activity;
        this.callback = closeListener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        if (Intrinsics.areEqual(this.rewardType, "AUDIO")) {
            Activity context = this.activity;
            Intrinsics.checkNotNullParameter(context, "context");
            // getInstance returns the app-wide analytics instance, so each event reuses the same
            // object.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(context)");
            // The concatenation yields TWAudio_reward_close, and the Bundle below carries no
            // parameters.
            String eventName = "TW" + "Audio_reward_close";
            Bundle bundle = new Bundle();
            // An exception from logging is printed and swallowed, so the state reset below still
            // runs.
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
            // For example, TWFilter_reward_close.
            String eventName2 = "TW" + "Filter_reward_close";
            Bundle bundle2 = new Bundle();
            try {
                firebaseAnalytics2.logEvent(eventName2, bundle2);
                Log.d("callFrom", "analytics:".concat(eventName2));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // State is reset before the close listener runs. Code it starts sees nothing showing and
        // no ad held, so showing again needs a new load.
        AdHolder.isShowing = false;
        Log.d("getting_Debug_id", "Ad was dismissed.");
        AdHolder.rewardedAd = null;
        // The close listener is called only here; a failed show clears the same state without it.
        this.callback.onRewardedAdClosed();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Throws on a null adError before any analytics or state change.
        Intrinsics.checkNotNullParameter(adError, "adError");
        Log.d("getting_Debug_id", "Ad failed to show.");
        if (Intrinsics.areEqual(this.rewardType, "AUDIO")) {
            Activity context = this.activity;
            Intrinsics.checkNotNullParameter(context, "context");
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(context)");
            // For example, TWAudio_reward_show_failed.
            String eventName = "TW" + "Audio_reward_show_failed";
            Bundle bundle = new Bundle();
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
            String eventName2 = "TW" + "Filter_reward_show_failed";
            Bundle bundle2 = new Bundle();
            try {
                firebaseAnalytics2.logEvent(eventName2, bundle2);
                Log.d("callFrom", "analytics:".concat(eventName2));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        AdHolder.isShowing = false;
        // Dropping the ad means a retry needs a fresh load.
        AdHolder.rewardedAd = null;
    }

    @Override
    public final void onAdImpression() {
        // Analytics and a log line only; neither the shared state nor the listener is touched.
        if (Intrinsics.areEqual(this.rewardType, "AUDIO")) {
            Activity context = this.activity;
            Intrinsics.checkNotNullParameter(context, "context");
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(context)");
            String eventName = "TW" + "Audio_reward_impression";
            Bundle bundle = new Bundle();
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
            String eventName2 = "TW" + "Filter_reward_impression";
            Bundle bundle2 = new Bundle();
            try {
                firebaseAnalytics2.logEvent(eventName2, bundle2);
                Log.d("callFrom", "analytics:".concat(eventName2));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        Log.d("getting_Debug_id", "Ad recorded an impression.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Analytics come first. isShowing is set afterwards and stays true until a dismissal or a
        // failed show resets it.
        if (Intrinsics.areEqual(this.rewardType, "AUDIO")) {
            Activity context = this.activity;
            Intrinsics.checkNotNullParameter(context, "context");
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(context)");
            String eventName = "TW" + "Audio_reward_show";
            Bundle bundle = new Bundle();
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
            String eventName2 = "TW" + "Filter_reward_show";
            Bundle bundle2 = new Bundle();
            try {
                firebaseAnalytics2.logEvent(eventName2, bundle2);
                Log.d("callFrom", "analytics:".concat(eventName2));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        AdHolder.isShowing = true;
        Log.d("getting_Debug_id", "Ad showed fullscreen content.");
    }
}
