// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads), which is not served here.
// Only what app/ads/NativeAdListener.java (a copy of the SDK's AbstractAdViewAdapter native listener) names.
package com.google.ads.mediation;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

/** The adapter's mapper that wraps a loaded UnifiedNativeAd. */
public final class a_2 extends UnifiedNativeAdMapper {
    public final UnifiedNativeAd ad;

    public a_2(UnifiedNativeAd ad) {
        this.ad = ad;
    }
}
