package app.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.prefs.AppPrefs;

/**
 * Loads an anchored banner for a placement into its container. Each placement keeps its AdView in
 * a static field, which ContainerAdListener adds to the container once the banner has loaded; a
 * failed banner hides the container.
 */
public final class BannerAds {
    public static AdView cameraBanner;
    public static AdView splashBanner;
    public static AdView dashboardBanner;
    public static AdView languageBanner;
    public static AdView selectAudioBanner;
    public static AdView selectAudioBottomBanner;
    public static AdView filterPopupBanner;
    public static AdView onBoardingBanner;
    public static AdView onBoardBanner;
    public static AdView onBoardBannerTwo;
    public static AdView onBoardBannerThree;
    public static AdView savedPlayerBanner;
    public static AdView trendingPlayerBanner;
    public static AdView secondaryBanner;
    public static AdView adView;

    public final Activity activity;

    /** Purchased users get no banner: the container is hidden. */
    public BannerAds(Activity activity, FrameLayout container, String placement) {
        this.activity = activity;
        try {
            if (!AppPrefs.getInstance(activity).isAppPurchased()) {
                loadBanner(container, placement);
            } else if (container != null) {
                container.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The pref key holding a placement's banner unit id; also used by BannerAdManager. */
    public static String prefKey(String placement) {
        switch (placement) {
            case "DASHBOARD": return "dashboardBanner";
            case "CAMERA_BANNER": return "CameraBanner";
            case "LANGUAGE_BANNER": return "languageBanner";
            case "SELECT_AUDIO":
            case "SELECT_AUDIO_COLLAPSING": return "SelectAudioBanner";
            case "SELECT_AUDIO_BOTTOM":
            case "SELECT_AUDIO_BOTTOM_COLLAPSING": return "SelectAudioBottomBanner";
            case "FILTER_POP_UP": return "getFilterPopupBanner";
            case "ONBOARDING_BANNER": return "OnBoardingBanner";
            case "ONBOARD_BANNER": return "OnBoardBanner";
            case "ONBOARD_BANNER_TWO": return "OnBoardBannerTwo";
            case "ONBOARD_BANNER_THREE": return "OnBoardBannerThree";
            case "SAVED_PLAYER_BANNER": return "SavedPlayerBanner";
            default: return "TrendingPlayerBanner";
        }
    }

    /** An anchored adaptive size as wide as the screen. */
    public static AdSize adSize(Activity activity) {
        float density = activity.getResources().getDisplayMetrics().density;
        int widthDp = (int) (activity.getResources().getDisplayMetrics().widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerSize(activity, widthDp);
    }

    public final void loadBanner(FrameLayout container, String placement) {
        SharedPreferences prefs = AppPrefs.getInstance(activity).prefs;
        String adUnitId = prefs.getString(prefKey(placement), "");
        // An empty id or "0" turns the placement off.
        if (adUnitId == null || adUnitId.isEmpty() || adUnitId.equals("0")) {
            if (container != null) {
                container.setVisibility(View.GONE);
            }
            return;
        }
        AdView banner = new AdView(activity);
        banner.setAdUnitId(adUnitId);
        banner.setAdSize(adSize(activity));
        // The listener id selects the ContainerAdListener case of the placement; ids 0 to 11 add
        // the static field's view, the others (language, first onboarding page) only show the
        // container, so the banner is placed in it here.
        int listenerId;
        switch (placement) {
            case "CAMERA_BANNER": cameraBanner = banner; listenerId = 0; break;
            case "DASHBOARD": dashboardBanner = banner; listenerId = 2; break;
            case "SELECT_AUDIO": selectAudioBanner = banner; listenerId = 3; break;
            case "SELECT_AUDIO_BOTTOM": selectAudioBottomBanner = banner; listenerId = 4; break;
            case "FILTER_POP_UP": filterPopupBanner = banner; listenerId = 5; break;
            case "ONBOARDING_BANNER": onBoardingBanner = banner; listenerId = 6; break;
            case "ONBOARD_BANNER_TWO": onBoardBannerTwo = banner; listenerId = 7; break;
            case "SAVED_PLAYER_BANNER": savedPlayerBanner = banner; listenerId = 8; break;
            case "ONBOARD_BANNER_THREE": onBoardBannerThree = banner; listenerId = 10; break;
            case "LANGUAGE_BANNER": languageBanner = banner; listenerId = 20; break;
            case "ONBOARD_BANNER": onBoardBanner = banner; listenerId = 15; break;
            default: trendingPlayerBanner = banner; listenerId = 9; break;
        }
        if (container != null) {
            container.removeAllViews();
            container.addView(banner);
        }
        banner.setAdListener(new ContainerAdListener(container, listenerId));
        banner.loadAd(new AdRequest.Builder().build());
    }
}
