// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not served here.
// Same public names and signatures as the real API; no ad ever loads: every load reports failure.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.internal.ads.zzbiq;

public interface MediationNativeListener {
    void onAdLoaded(MediationNativeAdapter adapter, UnifiedNativeAdMapper mapper);

    void onAdFailedToLoad(MediationNativeAdapter adapter, AdError error);

    void onAdOpened(MediationNativeAdapter adapter);

    void onAdClosed(MediationNativeAdapter adapter);

    void onAdLeftApplication(MediationNativeAdapter adapter);

    void onAdClicked(MediationNativeAdapter adapter);

    void onAdImpression(MediationNativeAdapter adapter);

    void onVideoEnd(MediationNativeAdapter adapter);

    /** Custom-template ad loaded (obfuscated name in the SDK). */
    void zzd(MediationNativeAdapter adapter, zzbiq customTemplateAd);

    /** Custom-template ad clicked (obfuscated name in the SDK). */
    void zze(MediationNativeAdapter adapter, zzbiq customTemplateAd, String assetName);
}
