package app.ads.state;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * State of the app's one interstitial, shared by InterstitialAds, its callbacks and the app-open
 * manager.
 */
public final class AdState {
    /** The loaded interstitial, or null. */
    public static InterstitialAd interstitialAd;
    /** 0 after a dismissal or show failure, 400 after a failed load, 404 after a successful one. */
    public static int errorCode;
    /** elapsedRealtime of the last full-screen ad; the time gate counts from it. */
    public static long lastShownTime;
    /** True while an interstitial is on screen. */
    public static boolean isShowing;
    /** True once the splash interstitial has been shown. */
    public static boolean isShown;

    private AdState() {
    }
}
