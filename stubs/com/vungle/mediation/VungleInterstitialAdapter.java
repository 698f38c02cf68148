// Stand-in for the Google Mobile Ads mediation adapter for Vungle (com.google.ads.mediation:vungle), which is not served
// here (nor is Vungle). Only the members the app's copies of the adapter use.
// The static accessors are the ones the app's copies of the adapter's listeners (app/ads/vungle) call.
package com.vungle.mediation;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.vungle.ads.BannerAd;
import com.vungle.ads.InterstitialAd;

public class VungleInterstitialAdapter implements MediationInterstitialAdapter, MediationBannerAdapter {
    private MediationInterstitialListener mediationInterstitialListener;
    private MediationBannerListener mediationBannerListener;
    private InterstitialAd interstitialAd;
    private BannerAd bannerAd;
    private RelativeLayout bannerLayout;

    public static MediationInterstitialListener k(VungleInterstitialAdapter adapter) {
        return adapter.mediationInterstitialListener;
    }

    public static MediationBannerListener j(VungleInterstitialAdapter adapter) {
        return adapter.mediationBannerListener;
    }

    public static InterstitialAd i(VungleInterstitialAdapter adapter) {
        return adapter.interstitialAd;
    }

    public static void n(VungleInterstitialAdapter adapter, InterstitialAd interstitialAd) {
        adapter.interstitialAd = interstitialAd;
    }

    public static BannerAd g(VungleInterstitialAdapter adapter) {
        return adapter.bannerAd;
    }

    public static void l(VungleInterstitialAdapter adapter, BannerAd bannerAd) {
        adapter.bannerAd = bannerAd;
    }

    public static RelativeLayout h(VungleInterstitialAdapter adapter) {
        return adapter.bannerLayout;
    }

    public static void m(VungleInterstitialAdapter adapter, RelativeLayout bannerLayout) {
        adapter.bannerLayout = bannerLayout;
    }

    /** The banner loaded: its view goes into the banner layout and the listener is told. */
    public static void o(VungleInterstitialAdapter adapter) {
        View bannerView = adapter.bannerAd != null ? adapter.bannerAd.getBannerView() : null;
        if (bannerView != null && adapter.bannerLayout != null) {
            adapter.bannerLayout.addView(bannerView);
            if (adapter.mediationBannerListener != null) {
                adapter.mediationBannerListener.onAdLoaded(adapter);
            }
        }
    }

    @Override
    public void showInterstitial() {
    }

    @Override
    public View getBannerView() {
        return bannerLayout;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
