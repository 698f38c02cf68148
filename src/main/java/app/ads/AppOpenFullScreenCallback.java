/*
 * Keeps app-open ad display state in static fields shared with AppOpenManager and AdState. Every
 * callback stamps AdState.lastShownTime with SystemClock.elapsedRealtime() and sets
 * AppOpenManager.isAdShowing. Only dismissal also clears AppOpenManager.appOpenAd. After a failed
 * show the same ad stays held, while after a dismissal a new load is needed before the next show.
 */
package app.ads;

import android.os.SystemClock;

import androidx.activity.j_2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ads.AppOpenManager;
import app.ads.state.AdState;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final j_2 managerHolder;

    public AppOpenFullScreenCallback(j_2 managerHolder) {
        this.managerHolder = managerHolder;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AdState.lastShownTime = SystemClock.elapsedRealtime();
        AppOpenManager.isAdShowing = false;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdState.lastShownTime = SystemClock.elapsedRealtime();
        AppOpenManager.isAdShowing = true;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Object manager = this.managerHolder.b;
        AppOpenManager.appOpenAd = null;
        AppOpenManager.isAdShowing = false;
        AdState.lastShownTime = SystemClock.elapsedRealtime();
    }
}
