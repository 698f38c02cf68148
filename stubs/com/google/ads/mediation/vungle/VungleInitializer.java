// Stand-in for the Google Mobile Ads mediation adapter for Vungle (com.google.ads.mediation:vungle), which is not served
// here (nor is Vungle). Only the members the app's copies of the adapter use.
package com.google.ads.mediation.vungle;

import com.google.android.gms.ads.AdError;

public class VungleInitializer {
    public interface VungleInitializationListener {
        void onInitializeSuccess();

        void onInitializeError(AdError error);
    }
}
