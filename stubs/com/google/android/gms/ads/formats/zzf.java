// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads), which is not served here.
// Only what app/ads/NativeAdListener.java (a copy of the SDK's AbstractAdViewAdapter native listener) names.
package com.google.android.gms.ads.formats;

import com.google.android.gms.internal.ads.zzbiq;

/** Custom-template click listener. */
public interface zzf {
    void zzb(zzbiq customTemplateAd, String assetName);
}
