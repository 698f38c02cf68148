/*
 * Load callback for app-open ads. A successful load stores the ad in the static
 * AppOpenManager.appOpenAd, replacing any ad held before. A failure only logs the message and
 * cause, and leaves the held ad as it was.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ads.AppOpenManager;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public AppOpenLoadCallback(AppOpenManager manager) {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("AppOpenManager", "error in loading" + loadAdError.getMessage());
        Log.d("AppOpenManager", "error in loading" + loadAdError.getCause());
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        Log.d("AppOpenManager", "onAdLoaded");
        AppOpenManager.appOpenAd = appOpenAd;
    }
}
