/*
 * Requests one AdMob native ad for a container unless the app is recorded as purchased, in which
 * case the container is only hidden. The constructor runs the purchase check and starts the load
 * at once. loadNativeAd builds an AdLoader that hands the loaded ad to a NativeAdBinder and
 * reports load outcomes to a ContainerAdListener on the same container, whose id picks the branch
 * that class runs.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import logging.AdEventLogger;
import app.prefs.AppPrefs;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLoader2 {
    public final Activity activity;
    /**
     * This class never assigns it; the binder receives this instance.
     */
    public NativeAd nativeAd;

    public NativeAdLoader2(Activity activity, FrameLayout frameLayout, String nativeAdString, int listenerId, boolean hasConfiguredAdOptions, int layoutId, boolean showMediaContent) {
        this.activity = activity;
        // An Exception thrown by the purchase check or the load request is printed and swallowed,
        // so construction does not throw on those errors.
        try {
            AppPrefs appPrefs = AppPrefs.getInstance(activity);
            if (!appPrefs.isAppPurchased()) {
                loadNativeAd(activity, frameLayout, nativeAdString, listenerId, hasConfiguredAdOptions, layoutId, showMediaContent);
            } else if (frameLayout != null) {
                frameLayout.setVisibility(8);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadNativeAd(Activity context, FrameLayout container, String adUnitId, int listenerId, boolean hasConfiguredAdOptions, int layoutId, boolean showMediaContent) {
        boolean isEmpty;
        isEmpty = adUnitId.length() == 0;
        // An empty or "0" ad unit id disables the ad.
        if (isEmpty || Intrinsics.areEqual(adUnitId, "0")) {
            if (container != null) {
                // 4 is View.INVISIBLE, so a disabled slot keeps its layout space, unlike the
                // purchased case, which uses GONE (8) and collapses it.
                container.setVisibility(4);
                return;
            }
            return;
        }
        // Logs the request only after the id check passes, so disabled slots are never counted as
        // requests.
        AdEventLogger.logAdRequest("splash", listenerId, "NativeAd");
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
        builder.forNativeAd(new NativeAdBinder(this, layoutId, hasConfiguredAdOptions, listenerId, showMediaContent, container, 13));
        // Video content in the native ad starts muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new ContainerAdListener(container, 2)).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
