// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not served here.
// Same public names and signatures as the real API; no ad ever loads: every load reports failure.
package com.google.android.gms.ads.formats;

/** The SDK's older native ad format. */
public abstract class UnifiedNativeAd {
}
