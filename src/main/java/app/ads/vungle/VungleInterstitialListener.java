/*
 * Handles Vungle banner events for the adapter. A load success calls o(adapter), and clicks and
 * leave-application are relayed to the object returned by j. Load failures are converted, logged
 * and relayed. Start, impression and end are ignored, and play failures are only logged.
 */
package app.ads.vungle;

import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.vungle.ads.BannerAdListener;
import com.vungle.ads.BaseAd;
import com.vungle.ads.VungleError;
import com.vungle.mediation.VungleInterstitialAdapter;

public final class VungleInterstitialListener implements BannerAdListener {
    /**
     * Passed to o and j, and sent as the source of each relayed call.
     */
    public final VungleInterstitialAdapter adapter;

    @Override
    public final void onAdLoaded(BaseAd nothing) {
        VungleInterstitialAdapter.o(this.adapter);
    }

    @Override
    public final void onAdStart(BaseAd nothing) {
    }

    @Override
    public final void onAdImpression(BaseAd nothing) {
    }

    @Override
    public final void onAdClicked(BaseAd nothing) {
        VungleInterstitialAdapter adapter = this.adapter;
        if (VungleInterstitialAdapter.j(adapter) != null) {
            // One click is reported as both a click and an open, in that order, to the same
            // receiver.
            VungleInterstitialAdapter.j(adapter).onAdClicked(adapter);
            VungleInterstitialAdapter.j(adapter).onAdOpened(adapter);
        }

    }

    @Override
    public final void onAdLeftApplication(BaseAd nothing) {
        VungleInterstitialAdapter adapter = this.adapter;
        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdLeftApplication(adapter);
        }

    }

    @Override
    public final void onAdFailedToPlay(BaseAd nothing, VungleError error) {
        // The play failure is logged only; no receiver is told.
        AdError adError = VungleMediationAdapter.getAdError(error);
        Log.w(VungleMediationAdapter.TAG, adError.toString());
    }

    @Override
    public final void onAdEnd(BaseAd nothing) {
    }

    @Override
    public final void onAdFailedToLoad(BaseAd nothing, VungleError error) {
        // The AdError is built once and shared by the log and the relay, which is skipped when j
        // returns null.
        AdError adError = VungleMediationAdapter.getAdError(error);
        Log.w(VungleMediationAdapter.TAG, adError.toString());
        VungleInterstitialAdapter adapter = this.adapter;
        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdFailedToLoad(adapter, adError);
        }

    }

    public VungleInterstitialListener(VungleInterstitialAdapter adapter) {
        this.adapter = adapter;
    }
}
