/*
 * Shows the filter screen's rewarded ad by polling the shared AdHolder.rewardedAd field on the
 * main looper. Each run either shows the ad or posts a new instance with a higher kind, so kind
 * works as the attempt counter. Before showing, it sends Event(false) to the fragment's
 * volumeLiveData and attaches a RewardedFullScreenCallback tagged "FILTER" that holds the close
 * listener. The show step is skipped while AppOpenManager.isAdShowing is set. Earning the reward
 * only sets AdHolder.isRewardEarned.
 */
package app.ads.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ads.AppOpenManager;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.effect.FilterEffectsFragment;

import app.ads.holder.AdHolder;

import app.ads.RewardedCloseListener;
import app.ads.RewardedFullScreenCallback;
import app.player.viewmodel.Event;

// Shows the rewarded ad once it is loaded, retrying after 3s, 5s and 5s before giving up
public final class RewardedAdRunnable implements Runnable {
    /**
     * Attempt index: 0, 1 and 2 post a retry on a miss, and any other value (3 in the chain built
     * here) is the final attempt.
     */
    public final int kind;
    public final FilterEffectsFragment fragment;
    public final Activity activity;
    /**
     * Passed on to each retry instance and to the full-screen callback of whichever attempt shows
     * the ad.
     */
    public final RewardedCloseListener onClosed;

    @Override
    public final void run() {
        int kind = this.kind;
        RewardedCloseListener onClosed = this.onClosed;
        Activity activity = this.activity;
        FilterEffectsFragment fragment = this.fragment;
        // Trace of a slow load: kind 0 misses and posts kind 1 at 3000 ms, kind 1 posts kind 2 at
        // 5000 ms, and kind 2 posts kind 3 at 5000 ms, so the last check comes about 13 s after
        // the first.
        switch (kind){
            case 0:
                if (AdHolder.rewardedAd != null) {
                    // The volume event is sent before the app-open check, so it goes out even when
                    // the show is then skipped.
                    fragment.getViewModel().volumeLiveData.setValue(new Event(false));
                    if (!AppOpenManager.isAdShowing) {
                        RewardedAd rewardedAd = AdHolder.rewardedAd;
                        if (rewardedAd != null) {
                            rewardedAd.setFullScreenContentCallback(new RewardedFullScreenCallback(activity, onClosed, "FILTER"));
                            // Re-reads the static field instead of reusing the local, so show runs
                            // only while the shared field still holds an ad.
                            rewardedAd = AdHolder.rewardedAd;
                            if (rewardedAd != null) {
                                // The lambda only records the flag. Whatever is granted is decided
                                // by code that reads AdHolder.isRewardEarned.
                                rewardedAd.show(activity, rewardItem -> AdHolder.isRewardEarned = true);
                            }
                        }
                    }
                } else {
                    (new Handler(Looper.getMainLooper())).postDelayed(new RewardedAdRunnable(fragment, activity, onClosed, 1), 3000L);
                }
                break;

            // Same show path as attempt 0. Only the 5000 ms delay and the next kind differ.
            case 1:
                if (AdHolder.rewardedAd != null) {
                    fragment.getViewModel().volumeLiveData.setValue(new Event(false));
                    if (!AppOpenManager.isAdShowing) {
                        RewardedAd rewardedAd = AdHolder.rewardedAd;
                        if (rewardedAd != null) {
                            rewardedAd.setFullScreenContentCallback(new RewardedFullScreenCallback(activity, onClosed, "FILTER"));
                            rewardedAd = AdHolder.rewardedAd;
                            if (rewardedAd != null) {
                                rewardedAd.show(activity, rewardItem -> AdHolder.isRewardEarned = true);
                            }
                        }
                    }
                } else {
                    (new Handler(Looper.getMainLooper())).postDelayed(new RewardedAdRunnable(fragment, activity, onClosed, 2), 5000L);
                }

                break;

            case 2:
                if (AdHolder.rewardedAd != null) {
                    fragment.getViewModel().volumeLiveData.setValue(new Event(false));
                    if (!AppOpenManager.isAdShowing) {
                        RewardedAd rewardedAd = AdHolder.rewardedAd;
                        if (rewardedAd != null) {
                            rewardedAd.setFullScreenContentCallback(new RewardedFullScreenCallback(activity, onClosed, "FILTER"));
                            rewardedAd = AdHolder.rewardedAd;
                            if (rewardedAd != null) {
                                rewardedAd.show(activity, rewardItem -> AdHolder.isRewardEarned = true);
                            }
                        }
                    }
                } else {
                    (new Handler(Looper.getMainLooper())).postDelayed(new RewardedAdRunnable(fragment, activity, onClosed, 3), 5000L);
                }
                break;

            // Final attempt: no further retry is posted on a miss.
            default:
                if (AdHolder.rewardedAd != null) {
                    fragment.getViewModel().volumeLiveData.setValue(new Event(false));
                    if (!AppOpenManager.isAdShowing) {
                        RewardedAd rewardedAd = AdHolder.rewardedAd;
                        if (rewardedAd != null) {
                            rewardedAd.setFullScreenContentCallback(new RewardedFullScreenCallback(activity, onClosed, "FILTER"));
                            rewardedAd = AdHolder.rewardedAd;
                            if (rewardedAd != null) {
                                rewardedAd.show(activity, rewardItem -> AdHolder.isRewardEarned = true);
                            }
                        }
                    }
                } else {
                    // On giving up, the same volume event is sent as on the show path and a short
                    // toast with the something_went_wrong string appears. The close listener is
                    // not called here.
                    fragment.getViewModel().volumeLiveData.setValue(new Event(false));
                    Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    /**
     * kind comes last here, unlike the field order. Retries pass the same fragment, activity and
     * listener with kinds 1, 2 and 3.
     */
    public RewardedAdRunnable(FilterEffectsFragment fragment, Activity activity, RewardedCloseListener onClosed, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = activity;
        this.onClosed = onClosed;
    }
}
