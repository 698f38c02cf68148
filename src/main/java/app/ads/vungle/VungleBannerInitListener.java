/*
 * Builds and loads a Vungle banner once SDK initialization reports back. On success it hands the
 * adapter a new RelativeLayout through m and sizes the object returned by h from the requested
 * AdSize. It then creates a BannerAd for the placement, attaches a VungleInterstitialListener and
 * starts the load. On failure it logs and relays the error through the object returned by j.
 */
package app.ads.vungle;

import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.ads.mediation.vungle.VungleInitializer;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.vungle.ads.BannerAdSize;
import com.vungle.ads.BannerAd;
import com.vungle.mediation.VungleInterstitialAdapter;

public final class VungleBannerInitListener implements VungleInitializer.VungleInitializationListener {
    public final VungleInterstitialAdapter adapter;
    public final Context context;
    public final AdSize adSize;
    public final BannerAdSize bannerAd;
    public final String placementId;

    @Override
    public final void onInitializeSuccess() {
        VungleInterstitialAdapter adapter = this.adapter;
        Context context = this.context;
        VungleInterstitialAdapter.m(adapter, new RelativeLayout(context));
        int heightInPixels = this.adSize.getHeightInPixels(context);
        BannerAdSize bannerAd = this.bannerAd;
        // The width always comes from AdSize. Only a non-positive pixel height is replaced by one
        // derived from the Vungle size.
        if (heightInPixels <= 0) {
            // fall back to the banner's own height in dp
            float density = context.getResources().getDisplayMetrics().density;
            // Example: a Vungle height of 50 at density 2.75 gives 137.5, which Math.round turns
            // into 138 pixels.
            heightInPixels = Math.round((float)bannerAd.getHeight() * density);
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.adSize.getWidthInPixels(context), heightInPixels);
        VungleInterstitialAdapter.h(adapter).setLayoutParams(params);
        VungleInterstitialAdapter.l(adapter, new BannerAd(context, this.placementId, bannerAd));
        // The listener is attached before load, so load results are delivered to it.
        VungleInterstitialAdapter.g(adapter).setAdListener(new VungleInterstitialListener(adapter));
        VungleInterstitialAdapter.g(adapter).load((String)null);
    }

    @Override
    public final void onInitializeError(AdError error) {
        Log.w(VungleMediationAdapter.TAG, error.toString());
        VungleInterstitialAdapter adapter = this.adapter;
        // After an init failure no BannerAd is created. The same AdError that was logged is
        // relayed, and the relay is skipped when j returns null.
        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdFailedToLoad(adapter, error);
        }

    }

    public VungleBannerInitListener(VungleInterstitialAdapter adapter, Context context, AdSize adSize, BannerAdSize bannerAd, String placementId) {
        this.adapter = adapter;
        this.context = context;
        this.adSize = adSize;
        this.bannerAd = bannerAd;
        this.placementId = placementId;
    }
}
