package app.ads;

/**
 * Told when the splash interstitial has loaded.
 */
public interface AdLoadCallback {
    void onAdLoaded();
}
