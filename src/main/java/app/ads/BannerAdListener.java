/*
 * Ad listener that shows its container view when an ad loads, and hides it and tells an
 * AdLoadCallback2 when a load fails.
 */
package app.ads;

import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener extends AdListener {
    public final int variant;

    public final FrameLayout view;

    public final AdLoadCallback2 callback;

    public BannerAdListener(FrameLayout view, AdLoadCallback2 callback, int variant) {
        this.variant = variant;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        // view may be null; the callback and the log still run on every failure.
        if (this.view != null) {
             // 8 is View.GONE, so the failed slot takes no layout space.
             this.view.setVisibility(8);
        }
        this.callback.onLoadFailed();
        Log.d("NativeAd", "onAdFailedToLoad: " + loadAdError);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        Log.d("NativeAd", "onAdLoaded");
        if (this.view != null) {
             // 0 is View.VISIBLE, which undoes a GONE left by an earlier failed load on the same
             // view.
             this.view.setVisibility(0);
        }
    }
}
