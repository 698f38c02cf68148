// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads), which is not served here.
// Only what app/ads/NativeAdListener.java (a copy of the SDK's AbstractAdViewAdapter native listener) and AdMobAdapter need.
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

/** The SDK's base of the AdMob mediation adapters. */
public abstract class AbstractAdViewAdapter implements MediationNativeAdapter {
    @Override
    public void onDestroy() {}

    @Override
    public void onPause() {}

    @Override
    public void onResume() {}
}
