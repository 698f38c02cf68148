/*
 * Handles a freshly loaded native ad. It swaps the ad into one static cache, destroying the ad
 * that was there, then has the owner build an ad view for slot and fill it with populateAdView.
 * The view then becomes the only child of container. The four branches differ only in which cache
 * they write and which owner type builds the view. With a null container the cache is still
 * replaced and the view still built, but nothing is attached.
 */
package app.ads;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.AdState;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.jvm.internal.Intrinsics;

// The variant selects the owner type and which cached native ad the loaded ad replaces.
public final class NativeAdLoadListener2 implements NativeAd.OnNativeAdLoadedListener {

    /**
     * 0, 1 and 2 replace cachedOnBoardThree, cachedOnBoard and cachedOnBoardTwo on a
     * NativeAdLoader. Any other value replaces AdState.languageAd.
     */
    public final int variant;
    public final boolean useSecondLayout;
    public final Object owner; // Can be NativeAdLoader or AdState
    /**
     * Passed unchanged to the owner's view factory as its only argument.
     */
    public final int slot;
    /**
     * useLargeLayout, styleIndex and showMedia are passed through unchanged to populateAdView.
     */
    public final boolean useLargeLayout;
    public final int styleIndex;
    public final boolean showMedia;
    public final FrameLayout container;

    /**
     * The three booleans arrive as useSecondLayout, useLargeLayout and showMedia in that order.
     * owner must be the type the variant expects, or the cast in onNativeAdLoaded throws.
     */
    public NativeAdLoadListener2(boolean useSecondLayout, Object owner, int slot, boolean useLargeLayout, int styleIndex, boolean showMedia, FrameLayout container, int variant) {
        this.variant = variant;
        this.useSecondLayout = useSecondLayout;
        this.owner = owner;
        this.slot = slot;
        this.useLargeLayout = useLargeLayout;
        this.styleIndex = styleIndex;
        this.showMedia = showMedia;
        this.container = container;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Object ownerObj = this.owner;
        int slotId = this.slot;
        // True picks the top variant (createTopButtonAdView or inflateTopAdView) over the plain
        // layout for the same slot.
        boolean isTopLayout = this.useSecondLayout;
        // Each case ends in return, so no branch falls through into the next.
        switch (this.variant) {
            case 0: {
                NativeAdLoader loader = (NativeAdLoader) ownerObj;
                boolean useLarge = this.useLargeLayout;
                int style = this.styleIndex;
                boolean media = this.showMedia;
                // Throws NullPointerException for a null owner or ad before any cache is touched.
                Intrinsics.checkNotNullParameter(loader, "this$0");
                Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
                // Destroying the old ad before replacing it keeps one live ad per cache. If the
                // same object arrived twice, it would be destroyed and then stored again.
                NativeAd holder = NativeAdLoader.cachedOnBoardThree;
                if (holder != null) {
                    holder.destroy();
                }
                NativeAdLoader.cachedOnBoardThree = nativeAd;

                // The view is built and populated before the container is cleared, so the old view
                // stays visible until the new one is ready.
                NativeAdView view = isTopLayout ? loader.createTopButtonAdView(slotId) : loader.createButtonAdView(slotId);
                loader.populateAdView(nativeAd, view, useLarge, style, media);

                // Clearing and then adding leaves exactly one child. Each step checks the final
                // field for null on its own.
                ViewGroup viewGroup = this.container;
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }
                ViewGroup viewGroup2 = this.container;
                if (viewGroup2 != null) {
                    viewGroup2.addView(view);
                    return;
                }
                return;
            }
            case 1: {
                NativeAdLoader loader = (NativeAdLoader) ownerObj;
                boolean useLarge = this.useLargeLayout;
                int style = this.styleIndex;
                boolean media = this.showMedia;
                Intrinsics.checkNotNullParameter(loader, "this$0");
                Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
                // cachedOnBoard is also written by NativeAdSlotListener variant 1, so a load
                // through either listener destroys the ad stored by the other.
                NativeAd holder = NativeAdLoader.cachedOnBoard;
                if (holder != null) {
                    holder.destroy();
                }
                NativeAdLoader.cachedOnBoard = nativeAd;

                NativeAdView view = isTopLayout ? loader.createTopButtonAdView(slotId) : loader.createButtonAdView(slotId);
                loader.populateAdView(nativeAd, view, useLarge, style, media);

                ViewGroup viewGroup = this.container;
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }
                ViewGroup viewGroup2 = this.container;
                if (viewGroup2 != null) {
                    viewGroup2.addView(view);
                    return;
                }
                return;
            }
            case 2: {
                NativeAdLoader loader = (NativeAdLoader) ownerObj;
                boolean useLarge = this.useLargeLayout;
                int style = this.styleIndex;
                boolean media = this.showMedia;
                Intrinsics.checkNotNullParameter(loader, "this$0");
                Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
                // Same flow as variant 0 with the cachedOnBoardTwo cache.
                NativeAd holder = NativeAdLoader.cachedOnBoardTwo;
                if (holder != null) {
                    holder.destroy();
                }
                NativeAdLoader.cachedOnBoardTwo = nativeAd;

                NativeAdView view = isTopLayout ? loader.createTopButtonAdView(slotId) : loader.createButtonAdView(slotId);
                loader.populateAdView(nativeAd, view, useLarge, style, media);

                ViewGroup viewGroup = this.container;
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }
                ViewGroup viewGroup2 = this.container;
                if (viewGroup2 != null) {
                    viewGroup2.addView(view);
                    return;
                }
                return;
            }
            // Builds with AdState's own view factories, not the button layouts used by the
            // other variants.
            default: {
                // owner must be an instance of the imported ads.AdState here, not a
                // NativeAdLoader. This is not the app.ads.state.AdState used by the interstitial
                // callbacks.
                AdState loader = (AdState) ownerObj;
                boolean useLarge = this.useLargeLayout;
                int style = this.styleIndex;
                boolean media = this.showMedia;
                Intrinsics.checkNotNullParameter(loader, "this$0");
                Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
                // languageAd follows the same destroy-then-replace rule as the NativeAdLoader
                // caches.
                NativeAd adHolder = AdState.languageAd;
                if (adHolder != null) {
                    adHolder.destroy();
                }
                AdState.languageAd = nativeAd;

                // useSecondLayout picks between the two AdState factories, with slotId as input.
                NativeAdView adView = isTopLayout ? loader.inflateTopAdView(slotId) : loader.inflateAdView(slotId);
                loader.populateAdView(nativeAd, adView, useLarge, style, media);

                // A null container leaves the new ad cached and its view built but unattached.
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
