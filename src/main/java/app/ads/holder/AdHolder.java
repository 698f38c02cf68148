package app.ads.holder;

import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * The rewarded ad held between load and show, and its flags.
 */
public final class AdHolder {
    /** The loaded rewarded ad, or null. */
    public static RewardedAd rewardedAd;
    /** True while the rewarded ad is on screen. */
    public static boolean isShowing;
    /** Set when the user earned the reward; the screen clears it when it applies the reward. */
    public static boolean isRewardEarned;
    /** Read by AppOpenManager: while set, no app-open ad is shown. */
    public static boolean adActive;
    /** Read by AppOpenManager: while set, nothing is shown or loaded on start. */
    public static boolean adPending;
    /** Set while the dashboard's ad container is shown (DashboardStateObserver). */
    public static boolean isAdVisible;

    private AdHolder() {
    }
}
