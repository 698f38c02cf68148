/*
 * Relays Vungle interstitial events to the object returned by VungleInterstitialAdapter.k, passing
 * the adapter itself as the source in each call. Load, start, click, leave-application and end
 * become onAdLoaded, onAdOpened, onAdClicked, onAdLeftApplication and onAdClosed. Load failures
 * are converted to an AdError, logged and relayed. Play failures are only logged, and impressions
 * are ignored.
 */
package app.ads.vungle;

import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.vungle.ads.InterstitialAdListener;
import com.vungle.ads.BaseAd;
import com.vungle.ads.VungleError;
import com.vungle.mediation.VungleInterstitialAdapter;

public final class VungleAdEventListener implements InterstitialAdListener {
    /**
     * Passed to k and given as the source argument in every relayed call.
     */
    public final VungleInterstitialAdapter adapter;

    @Override
    public final void onAdLoaded(BaseAd nothing) {
        VungleInterstitialAdapter adapter = this.adapter;
        // k is called again for the relay rather than cached, and the relay is dropped whenever it
        // returns null.
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdLoaded(adapter);
        }

    }

    @Override
    public final void onAdStart(BaseAd nothing) {
        VungleInterstitialAdapter adapter = this.adapter;
        if (VungleInterstitialAdapter.k(adapter) != null) {
            // The start of playback is reported to the receiver as the ad being opened.
            VungleInterstitialAdapter.k(adapter).onAdOpened(adapter);
        }

    }

    @Override
    public final void onAdImpression(BaseAd nothing) {
    }

    @Override
    public final void onAdClicked(BaseAd nothing) {
        VungleInterstitialAdapter adapter = this.adapter;
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdClicked(adapter);
        }

    }

    @Override
    public final void onAdLeftApplication(BaseAd nothing) {
        VungleInterstitialAdapter adapter = this.adapter;
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdLeftApplication(adapter);
        }

    }

    /**
     * Play failures reach no receiver; only the warning under VungleMediationAdapter.TAG records
     * them.
     */
    @Override
    public final void onAdFailedToPlay(BaseAd nothing, VungleError error) {
        AdError adError = VungleMediationAdapter.getAdError(error);
        Log.w(VungleMediationAdapter.TAG, adError.toString());
    }

    @Override
    public final void onAdEnd(BaseAd nothing) {
        VungleInterstitialAdapter adapter = this.adapter;
        if (VungleInterstitialAdapter.k(adapter) != null) {
            // The end of the ad is reported as the ad being closed.
            VungleInterstitialAdapter.k(adapter).onAdClosed(adapter);
        }

    }

    @Override
    public final void onAdFailedToLoad(BaseAd nothing, VungleError error) {
        // The Vungle error is mapped once, so the log line and the relayed failure carry the same
        // AdError.
        AdError adError = VungleMediationAdapter.getAdError(error);
        Log.w(VungleMediationAdapter.TAG, adError.toString());
        VungleInterstitialAdapter adapter = this.adapter;
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdFailedToLoad(adapter, adError);
        }

    }

    public VungleAdEventListener(VungleInterstitialAdapter adapter) {
        this.adapter = adapter;
    }
}
