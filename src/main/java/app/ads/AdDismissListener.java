package app.ads;

/**
 * Called when an interstitial is gone (closed, failed to show, or not shown), so the screen goes on.
 */
public interface AdDismissListener {
    void onAdDismissed();
}
