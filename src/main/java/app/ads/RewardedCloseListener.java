package app.ads;

/**
 * Called when a rewarded ad is closed; the screen then checks whether the reward was earned.
 */
public interface RewardedCloseListener {
    void onRewardedAdClosed();
}
