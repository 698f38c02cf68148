// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads), which is not served here.
// Only what app/ads/NativeAdListener.java (a copy of the SDK's AbstractAdViewAdapter native listener) names.
package com.google.android.gms.internal.ads;

/** A custom-template native ad. */
public class zzbiq {
}
