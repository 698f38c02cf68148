/*
 * Handles a loaded native ad for full-screen slots. It always builds the view with
 * createFullAdView and fills it through populateAdViewWithCallback, which also receives callback.
 * The old ad in the chosen static cache is destroyed before the new one is stored. Variant 1
 * writes cachedOnBoard, which NativeAdLoadListener2 variant 1 also writes, so loads through either
 * listener replace the same ad.
 */
package app.ads;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.jvm.internal.Intrinsics;

// The variant selects which cached full-screen native ad the loaded ad replaces.
public final class NativeAdSlotListener implements NativeAd.OnNativeAdLoadedListener {

    /**
     * Selects the cache: 0 is cachedOnBoardFour, 1 is cachedOnBoard, and any other value is
     * cachedOnBoardFive.
     */
    public final int variant;
    public final NativeAdLoader owner;
    public final int slot;
    public final boolean useLargeLayout;
    public final int styleIndex;
    /**
     * Always true, because the constructor takes no media argument.
     */
    public final boolean showMedia;
    public final AdLoadCallback2 callback;
    public final FrameLayout container;

    /**
     * Unlike NativeAdLoadListener2 there is no layout flag, and owner is typed as NativeAdLoader,
     * so no cast can fail.
     */
    public NativeAdSlotListener(NativeAdLoader owner, int slot, boolean useLargeLayout, int styleIndex, AdLoadCallback2 callback, FrameLayout container, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.slot = slot;
        this.useLargeLayout = useLargeLayout;
        this.styleIndex = styleIndex;
        this.showMedia = true;
        this.callback = callback;
        this.container = container;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Fields are copied into locals first; the variant only decides which cache is written.
        NativeAdLoader loader = this.owner;
        int slotId = this.slot;
        boolean large = this.useLargeLayout;
        AdLoadCallback2 callBack = this.callback;
        switch (this.variant) {
            case 0: {
                int style = this.styleIndex;
                boolean media = this.showMedia;
                Intrinsics.checkNotNullParameter(loader, "this$0");
                // callback must be non-null here; the check throws before any cache change.
                Intrinsics.checkNotNullParameter(callBack, "$callBack");
                Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
                // The previous ad is destroyed before being replaced, so at most one ad stays live
                // in each cache.
                NativeAd holder = NativeAdLoader.cachedOnBoardFour;
                if (holder != null) {
                    holder.destroy();
                }
                NativeAdLoader.cachedOnBoardFour = nativeAd;
                // slotId is the only input to the full-view factory; the layout flags reach only
                // the populate step.
                NativeAdView adView = loader.createFullAdView(slotId);
                // callback travels into the populate step rather than being called from this
                // listener.
                loader.populateAdViewWithCallback(nativeAd, adView, large, style, media, callBack);
                // Clearing and then adding leaves the new view as the container's only child. A
                // null container still leaves the ad cached.
                ViewGroup viewGroup = this.container;
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }
                ViewGroup viewGroup2 = this.container;
                if (viewGroup2 != null) {
                    viewGroup2.addView(adView);
                    return;
                }
                return;
            }
            case 1: {
                int style = this.styleIndex;
                boolean media = this.showMedia;
                Intrinsics.checkNotNullParameter(loader, "this$0");
                Intrinsics.checkNotNullParameter(callBack, "$callBack");
                Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
                NativeAd holder = NativeAdLoader.cachedOnBoard;
                if (holder != null) {
                    holder.destroy();
                }
                // This shares cachedOnBoard with NativeAdLoadListener2 variant 1, so whichever
                // loads last destroys the other's ad.
                NativeAdLoader.cachedOnBoard = nativeAd;
                NativeAdView adView = loader.createFullAdView(slotId);
                loader.populateAdViewWithCallback(nativeAd, adView, large, style, media, callBack);
                ViewGroup viewGroup = this.container;
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }
                ViewGroup viewGroup2 = this.container;
                if (viewGroup2 != null) {
                    viewGroup2.addView(adView);
                    return;
                }
                return;
            }
            default: {
                int style = this.styleIndex;
                boolean media = this.showMedia;
                Intrinsics.checkNotNullParameter(loader, "this$0");
                Intrinsics.checkNotNullParameter(callBack, "$callBack");
                Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
                // Any variant other than 0 or 1, including negative values, lands in
                // cachedOnBoardFive.
                NativeAd holder = NativeAdLoader.cachedOnBoardFive;
                if (holder != null) {
                    holder.destroy();
                }
                NativeAdLoader.cachedOnBoardFive = nativeAd;
                NativeAdView adView = loader.createFullAdView(slotId);
                loader.populateAdViewWithCallback(nativeAd, adView, large, style, media, callBack);
                ViewGroup viewGroup = this.container;
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }
                ViewGroup viewGroup2 = this.container;
                if (viewGroup2 != null) {
                    viewGroup2.addView(adView);
                    return;
                }
                return;
            }
        }
    }
}
