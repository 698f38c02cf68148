/*
 * Creates and loads a Vungle interstitial after SDK initialization finishes. On success it stores
 * a new InterstitialAd for the placement and config through n, reads it back through i, attaches a
 * VungleAdEventListener for the same adapter and loads it. On failure the error goes straight to
 * the MediationInterstitialListener held here, not through the adapter.
 */
package app.ads.vungle;

import android.content.Context;
import android.util.Log;

import com.google.ads.mediation.vungle.VungleInitializer;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.vungle.ads.InterstitialAd;
import com.vungle.ads.AdConfig;
import com.vungle.mediation.VungleInterstitialAdapter;

public final class VungleInitListener implements VungleInitializer.VungleInitializationListener {
    public final VungleInterstitialAdapter adapter;
    public final Context context;
    public final String placementId;
    public final AdConfig vungleAd;
    public final MediationInterstitialListener listener;

    @Override
    public final void onInitializeSuccess() {
        VungleInterstitialAdapter adapter = this.adapter;
        Context context = this.context;
        String placementId = this.placementId;
        AdConfig vungleAd = this.vungleAd;
        VungleInterstitialAdapter.n(adapter, new InterstitialAd(context, placementId, vungleAd));
        // The event listener is attached before load, so load success or failure reaches it.
        VungleInterstitialAdapter.i(adapter).setAdListener(new VungleAdEventListener(adapter));
        VungleInterstitialAdapter.i(adapter).load((String) null);
    }

    @Override
    public final void onInitializeError(AdError error) {
        // Unlike the banner init listener, this relay has no null check, so listener must be
        // non-null whenever initialization can fail.
        this.listener.onAdFailedToLoad(this.adapter, error);
        Log.w(VungleMediationAdapter.TAG, error.toString());
    }

    public VungleInitListener(VungleInterstitialAdapter adapter, Context context, String placementId, AdConfig vungleAd, MediationInterstitialListener listener) {
        this.adapter = adapter;
        this.context = context;
        this.placementId = placementId;
        this.vungleAd = vungleAd;
        this.listener = listener;
    }
}
