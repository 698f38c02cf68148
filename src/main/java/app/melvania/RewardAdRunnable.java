/*
 * Tries to show the shared rewarded ad for the player fragment. Before showing, it registers a
 * full-screen callback that carries the activity, the close listener and the tag AUDIO. A
 * successful attempt posts a false Event to the view model's volume LiveData and then shows the
 * ad; AdHolder.isRewardEarned is set when the user earns the reward. All retries are posted
 * through a Handler on the main looper. Each run reads AdHolder.rewardedAd and
 * AppOpenManager.isAdShowing afresh, so static state set elsewhere decides which path runs.
 */
package app.melvania;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ads.AppOpenManager;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.MelvaNiaPlayerFragment;

import app.player.viewmodel.Event;

import app.ads.RewardedCloseListener;
import app.ads.RewardedFullScreenCallback;


import app.ads.holder.AdHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the rewarded ad once AdHolder has one. Mode 0 retries after 3 s as mode 1, mode 1 after 5
 * s as mode 2, and mode 2 after 5 s as mode 3. Any mode above 2 shows a toast instead of retrying,
 * so the longest wait for a load is 3 + 5 + 5 = 13 s.
 */
public final class RewardAdRunnable implements Runnable {
    public final int mode;
    public final MelvaNiaPlayerFragment fragment;
    /**
     * The activity that shows the ad and hosts the toast.
     */
    public final android.app.Activity activity;
    /**
     * Handed to each RewardedFullScreenCallback created here; what happens on close is decided
     * there.
     */
    public final RewardedCloseListener onRewardAdClosed;

    /**
     * Argument order: fragment, activity, listener, then mode.
     */
    public RewardAdRunnable(MelvaNiaPlayerFragment melvaNiaPlayerFragment, android.app.Activity activity, RewardedCloseListener dismissCallback, int i) {
        this.mode = i;
        this.fragment = melvaNiaPlayerFragment;
        this.activity = activity;
        this.onRewardAdClosed = dismissCallback;
    }

    @Override
    public final void run() {
        int i2 = this.mode;
        RewardedCloseListener dismissCallback = this.onRewardAdClosed;
        android.app.Activity activity = this.activity;
        MelvaNiaPlayerFragment melvaNiaPlayerFragment = this.fragment;
        // While the rewarded ad is not loaded yet, retry a few times before giving up.
        switch (i2) {
            case 0:
                // Kotlin null-checks on the captured values; each throws before any ad state is
                // read if its value is null.
                Intrinsics.checkNotNullParameter(melvaNiaPlayerFragment, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(dismissCallback, "$onRewardAdClosed");
                // AdHolder.rewardedAd is static and can change between runs, so it is checked anew
                // on every attempt.
                if (AdHolder.rewardedAd != null) {
                    // In every mode the false volume event is sent only when the ad is about to
                    // be shown. If AppOpenManager reports an ad showing, the attempt is retried in
                    // the same mode after 3000 ms.
                    if (!AppOpenManager.isAdShowing) {
                        RewardedAd rewardedAd = AdHolder.rewardedAd;
                        if (rewardedAd != null) {
                            // The callback is set before show() so that the ad's dismissal and
                            // failure events reach the close listener.
                            rewardedAd.setFullScreenContentCallback(new RewardedFullScreenCallback(activity, dismissCallback, "AUDIO"));
                            // The field is read again before show. If it became null in between,
                            // nothing is shown and no retry is posted.
                            RewardedAd rewardedAd2 = AdHolder.rewardedAd;
                            if (rewardedAd2 != null) {
                                melvaNiaPlayerFragment.getViewModel().volumeLiveData.setValue(new Event(Boolean.FALSE));
                                // The reward lambda only sets the static flag; it runs when the
                                // user earns the reward, not when the ad closes.
                                rewardedAd2.show(activity, rewardItem -> AdHolder.isRewardEarned = true);
                                break;
                            }
                        }
                    } else {
                        new Handler(Looper.getMainLooper()).postDelayed(this, 3000L);
                    }
                } else {
                    // A new instance carries the next stage. For example, an ad that loads at 4 s
                    // is missed by stage 0 at 0 s and by stage 1 at 3 s, then shown by stage 2 at
                    // 8 s.
                    new Handler(Looper.getMainLooper()).postDelayed(new RewardAdRunnable(melvaNiaPlayerFragment, activity, dismissCallback, 1), 3000L);
                    break;
                }
                break;
            // Cases 1 and 2 repeat case 0 with only the next mode and the delay changed.
            case 1:
                Intrinsics.checkNotNullParameter(melvaNiaPlayerFragment, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(dismissCallback, "$onRewardAdClosed");
                if (AdHolder.rewardedAd != null) {
                    if (!AppOpenManager.isAdShowing) {
                        RewardedAd rewardedAd3 = AdHolder.rewardedAd;
                        if (rewardedAd3 != null) {
                            rewardedAd3.setFullScreenContentCallback(new RewardedFullScreenCallback(activity, dismissCallback, "AUDIO"));
                            RewardedAd rewardedAd4 = AdHolder.rewardedAd;
                            if (rewardedAd4 != null) {
                                melvaNiaPlayerFragment.getViewModel().volumeLiveData.setValue(new Event(Boolean.FALSE));
                                rewardedAd4.show(activity, rewardItem -> AdHolder.isRewardEarned = true);
                                break;
                            }
                        }
                    } else {
                        new Handler(Looper.getMainLooper()).postDelayed(this, 3000L);
                    }
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(new RewardAdRunnable(melvaNiaPlayerFragment, activity, dismissCallback, 2), 5000L);
                    break;
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(melvaNiaPlayerFragment, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(dismissCallback, "$onRewardAdClosed");
                if (AdHolder.rewardedAd != null) {
                    if (!AppOpenManager.isAdShowing) {
                        RewardedAd rewardedAd5 = AdHolder.rewardedAd;
                        if (rewardedAd5 != null) {
                            rewardedAd5.setFullScreenContentCallback(new RewardedFullScreenCallback(activity, dismissCallback, "AUDIO"));
                            RewardedAd rewardedAd6 = AdHolder.rewardedAd;
                            if (rewardedAd6 != null) {
                                melvaNiaPlayerFragment.getViewModel().volumeLiveData.setValue(new Event(Boolean.FALSE));
                                rewardedAd6.show(activity, rewardItem -> AdHolder.isRewardEarned = true);
                                break;
                            }
                        }
                    } else {
                        new Handler(Looper.getMainLooper()).postDelayed(this, 3000L);
                    }
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(new RewardAdRunnable(melvaNiaPlayerFragment, activity, dismissCallback, 3), 5000L);
                    break;
                }
                break;
            // Reached by mode 3 and by any mode outside 0 to 2, including negative values.
            default:
                Intrinsics.checkNotNullParameter(melvaNiaPlayerFragment, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(dismissCallback, "$onRewardAdClosed");
                if (AdHolder.rewardedAd != null) {
                    if (!AppOpenManager.isAdShowing) {
                        RewardedAd rewardedAd7 = AdHolder.rewardedAd;
                        if (rewardedAd7 != null) {
                            rewardedAd7.setFullScreenContentCallback(new RewardedFullScreenCallback(activity, dismissCallback, "AUDIO"));
                            RewardedAd rewardedAd8 = AdHolder.rewardedAd;
                            if (rewardedAd8 != null) {
                                melvaNiaPlayerFragment.getViewModel().volumeLiveData.setValue(new Event(Boolean.FALSE));
                                rewardedAd8.show(activity, rewardItem -> AdHolder.isRewardEarned = true);
                                break;
                            }
                        }
                    } else {
                        new Handler(Looper.getMainLooper()).postDelayed(this, 3000L);
                    }
                } else {
                    // When the final stage still finds no ad, the false volume event is posted
                    // before the toast. The chain then ends without another post.
                    melvaNiaPlayerFragment.getViewModel().volumeLiveData.setValue(new Event(Boolean.FALSE));
                    // Toast duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, activity.getString(R.string.something_went_wrong), 0).show();
                    break;
                }
                break;
        }
    }
}
