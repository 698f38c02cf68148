// Stand-in for the Google Mobile Ads mediation adapter for Vungle (com.google.ads.mediation:vungle), which is not served
// here (nor is Vungle). Only the members the app's copies of the adapter use.
package com.google.ads.mediation.vungle;

import com.google.android.gms.ads.AdError;
import com.vungle.ads.VungleError;

public class VungleMediationAdapter {
    public static final String TAG = "VungleMediationAdapter";

    /** The Vungle error as a Mobile Ads error of the Vungle SDK's domain. */
    public static AdError getAdError(VungleError error) {
        return new AdError(error.getCode(), error.getErrorMessage(), "com.vungle.ads");
    }
}
