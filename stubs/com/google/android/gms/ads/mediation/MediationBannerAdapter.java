// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not served here.
// Same public names and signatures as the real API; no ad ever loads: every load reports failure.
package com.google.android.gms.ads.mediation;

import android.view.View;

public interface MediationBannerAdapter extends MediationAdapter {
    View getBannerView();
}
