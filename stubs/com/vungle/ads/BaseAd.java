// Stand-in for the Vungle (Liftoff) Ads SDK 7 (com.vungle:vungle-ads), which is not served here.
// Same public names as the real API, only the members the app's copies use; no ad ever loads: every load fails on the main looper.
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class BaseAd {
    private final String placementId;
    private BaseAdListener adListener;

    protected BaseAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public BaseAdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(BaseAdListener adListener) {
        this.adListener = adListener;
    }

    public void load(String adMarkup) {
        new Handler(Looper.getMainLooper()).post(() -> {
            BaseAdListener listener = adListener;
            if (listener != null) {
                listener.onAdFailedToLoad(this, new VungleError(VungleError.AD_FAILED_TO_DOWNLOAD, "No ad"));
            }
        });
    }
}
