/*
 * Routes AdMob load and lifecycle callbacks for many ad slots through one listener class, with the
 * integer id given at construction choosing the branch each callback runs. Ids 0 to 11 are banner
 * slots backed by static BannerAds fields: on load the matching banner view is put into the
 * container, and on failure that field is nulled and the container hidden. Ids 12 and 13 place
 * BannerAdManager.collapsingBannerAdView instead. Ids 14 to 28, and any id without its own case,
 * only switch container visibility and log, with 14 and 20 also clearing a flag. The static
 * AdState pending flags are shared across slots and cleared here when a request for one of their
 * slots ends.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import ads.AdState;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Keeps no state beyond its two final fields, so one instance is bound to one container and one
 * slot for its whole life; serving another slot needs a new instance.
 */
public final class ContainerAdListener extends AdListener {
    // Selects which ad slot this listener serves.
    public final int listenerId;
    /**
     * May be null: every branch checks it before use, so with a null container the static fields
     * and flags are still updated and only the view work is skipped.
     */
    public final FrameLayout container;

    /**
     * Stores both values as given, with no range check on the id; any id outside 0 to 28 runs the
     * default branches, which behave exactly like slots 15 to 19 and 21 to 28.
     */
    public ContainerAdListener(FrameLayout container, int listenerId) {
        super();
        this.listenerId = listenerId;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Banner slots 0 to 11 each null only their own BannerAds field and hide the container
        // with GONE, so it takes no layout space. Only the static reference is dropped; the banner
        // view object is not destroyed here.
        switch (listenerId) {
            case 0:
                // Ids 0, 12 and 14 share AdState.cameraAdPending. It is reset on both
                // failure and load, so a finished request does not leave it set.
                AdState.cameraAdPending = false;
                BannerAds.cameraBanner = null;
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
                break;
            case 1:
                BannerAds.splashBanner = null;
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
                break;
            case 2:
                BannerAds.dashboardBanner = null;
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
                break;
            case 3:
                // Ids 3, 13 and 20 share AdState.languageAdPending. Like the camera flag,
                // it is cleared on both outcomes.
                AdState.languageAdPending = false;
                BannerAds.selectAudioBanner = null;
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
                break;
            case 4:
                BannerAds.selectAudioBottomBanner = null;
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
                break;
            case 5:
                BannerAds.filterPopupBanner = null;
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
                break;
            case 6:
                BannerAds.onBoardingBanner = null;
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
                break;
            case 7:
                BannerAds.onBoardBannerTwo = null;
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
                break;
            case 8:
                BannerAds.savedPlayerBanner = null;
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
                break;
            case 9:
                BannerAds.trendingPlayerBanner = null;
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
                break;
            case 10:
                BannerAds.onBoardBannerThree = null;
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
                break;
            case 11:
                BannerAds.secondaryBanner = null;
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
                break;
            // Slots 12 and 13 leave the shared collapsingBannerAdView field untouched on failure.
            // They clear their pending flag, hide the container and log under tag TAG123 without
            // the error detail.
            case 12:
                AdState.cameraAdPending = false;
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
                Log.d("TAG123", "onAdFailedToLoad: ");
                break;
            case 13:
                AdState.languageAdPending = false;
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
                Log.d("TAG123", "onAdFailedToLoad: ");
                break;
            // setVisibility(8) is View.GONE, the same hiding the banner branches use. Here the
            // LoadAdError's string form is logged under tag NativeAd. Of slots 14 to 28, only 14
            // clears the camera flag and only 20 clears the language flag.
            case 14: {
                if (container != null) {
                    container.setVisibility(8);
                }
                AdState.cameraAdPending = false;
                // StringBuilder.append writes "null" for a null object, so this logging does not
                // fail when no error object is passed.
                StringBuilder sb = new StringBuilder();
                sb.append("onAdFailedToLoad: ").append(adError);
                Log.d("NativeAd", sb.toString());
                break;
            }
            // Slots 15 to 19 and 21 to 28 run the same code as the default branch; giving one of
            // them its own behaviour means editing that case, since changing the default would not
            // reach it.
            case 15: {
                if (container != null) {
                    container.setVisibility(8);
                }
                StringBuilder sb = new StringBuilder();
                sb.append("onAdFailedToLoad: ").append(adError);
                Log.d("NativeAd", sb.toString());
                break;
            }
            case 16: {
                if (container != null) {
                    container.setVisibility(8);
                }
                StringBuilder sb = new StringBuilder();
                sb.append("onAdFailedToLoad: ").append(adError);
                Log.d("NativeAd", sb.toString());
                break;
            }
            case 17: {
                if (container != null) {
                    container.setVisibility(8);
                }
                StringBuilder sb = new StringBuilder();
                sb.append("onAdFailedToLoad: ").append(adError);
                Log.d("NativeAd", sb.toString());
                break;
            }
            case 18: {
                if (container != null) {
                    container.setVisibility(8);
                }
                StringBuilder sb = new StringBuilder();
                sb.append("onAdFailedToLoad: ").append(adError);
                Log.d("NativeAd", sb.toString());
                break;
            }
            case 19: {
                if (container != null) {
                    container.setVisibility(8);
                }
                StringBuilder sb = new StringBuilder();
                sb.append("onAdFailedToLoad: ").append(adError);
                Log.d("NativeAd", sb.toString());
                break;
            }
            case 20: {
                if (container != null) {
                    container.setVisibility(8);
                }
                AdState.languageAdPending = false;
                StringBuilder sb = new StringBuilder();
                sb.append("onAdFailedToLoad: ").append(adError);
                Log.d("NativeAd", sb.toString());
                break;
            }
            case 21: {
                if (container != null) {
                    container.setVisibility(8);
                }
                StringBuilder sb = new StringBuilder();
                sb.append("onAdFailedToLoad: ").append(adError);
                Log.d("NativeAd", sb.toString());
                break;
            }
            case 22: {
                if (container != null) {
                    container.setVisibility(8);
                }
                StringBuilder sb = new StringBuilder();
                sb.append("onAdFailedToLoad: ").append(adError);
                Log.d("NativeAd", sb.toString());
                break;
            }
            case 23: {
                if (container != null) {
                    container.setVisibility(8);
                }
                StringBuilder sb = new StringBuilder();
                sb.append("onAdFailedToLoad: ").append(adError);
                Log.d("NativeAd", sb.toString());
                break;
            }
            case 24: {
                if (container != null) {
                    container.setVisibility(8);
                }
                StringBuilder sb = new StringBuilder();
                sb.append("onAdFailedToLoad: ").append(adError);
                Log.d("NativeAd", sb.toString());
                break;
            }
            case 25: {
                if (container != null) {
                    container.setVisibility(8);
                }
                StringBuilder sb = new StringBuilder();
                sb.append("onAdFailedToLoad: ").append(adError);
                Log.d("NativeAd", sb.toString());
                break;
            }
            case 26: {
                if (container != null) {
                    container.setVisibility(8);
                }
                StringBuilder sb = new StringBuilder();
                sb.append("onAdFailedToLoad: ").append(adError);
                Log.d("NativeAd", sb.toString());
                break;
            }
            case 27: {
                if (container != null) {
                    container.setVisibility(8);
                }
                StringBuilder sb = new StringBuilder();
                sb.append("onAdFailedToLoad: ").append(adError);
                Log.d("NativeAd", sb.toString());
                break;
            }
            case 28: {
                if (container != null) {
                    container.setVisibility(8);
                }
                StringBuilder sb = new StringBuilder();
                sb.append("onAdFailedToLoad: ").append(adError);
                Log.d("NativeAd", sb.toString());
                break;
            }
            // Also reached by negative ids and by ids above 28.
            default: {
                if (container != null) {
                    container.setVisibility(8);
                }
                StringBuilder sb = new StringBuilder();
                sb.append("onAdFailedToLoad: ").append(adError);
                Log.d("NativeAd", sb.toString());
                break;
            }
        }
    }

    /**
     * Ids 0 to 13 swallow the click event with no other effect; any other id forwards it to
     * AdListener's own implementation.
     */
    @Override
    public void onAdClicked() {
        switch (listenerId) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                break;
            default:
                super.onAdClicked();
                break;
        }
    }

    /**
     * Same split as onAdClicked: ids 0 to 13 ignore the close event, and any other id delegates to
     * the superclass.
     */
    @Override
    public void onAdClosed() {
        switch (listenerId) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                break;
            default:
                super.onAdClosed();
                break;
        }
    }

    /**
     * For ids 0 to 13 the container is shown, emptied and then given the slot's view, read from a
     * static field when the callback runs, so it shows whatever that field holds at load time
     * rather than at construction. Emptying first matters because a View can have only one parent:
     * adding a banner that is still attached, even to this same container, throws
     * IllegalStateException, and without removal old views would pile up.
     */
    @Override
    public void onAdLoaded() {
        switch (listenerId) {
            case 0:
                AdState.cameraAdPending = false;
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                }
                if (container != null) container.removeAllViews();
                if (container != null) container.addView(BannerAds.cameraBanner);
                break;
            case 1:
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                }
                if (container != null) container.removeAllViews();
                if (container != null) container.addView(BannerAds.splashBanner);
                break;
            case 2:
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                }
                if (container != null) container.removeAllViews();
                if (container != null) container.addView(BannerAds.dashboardBanner);
                break;
            case 3:
                AdState.languageAdPending = false;
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                }
                if (container != null) container.removeAllViews();
                if (container != null) container.addView(BannerAds.selectAudioBanner);
                break;
            case 4:
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                }
                if (container != null) container.removeAllViews();
                if (container != null) container.addView(BannerAds.selectAudioBottomBanner);
                break;
            case 5:
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                }
                if (container != null) container.removeAllViews();
                if (container != null) container.addView(BannerAds.filterPopupBanner);
                break;
            case 6:
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                }
                if (container != null) container.removeAllViews();
                if (container != null) container.addView(BannerAds.onBoardingBanner);
                break;
            case 7:
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                }
                if (container != null) container.removeAllViews();
                if (container != null) container.addView(BannerAds.onBoardBannerTwo);
                break;
            case 8:
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                }
                if (container != null) container.removeAllViews();
                if (container != null) container.addView(BannerAds.savedPlayerBanner);
                break;
            case 9:
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                }
                if (container != null) container.removeAllViews();
                if (container != null) container.addView(BannerAds.trendingPlayerBanner);
                break;
            case 10:
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                }
                if (container != null) container.removeAllViews();
                if (container != null) container.addView(BannerAds.onBoardBannerThree);
                break;
            case 11:
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                }
                if (container != null) container.removeAllViews();
                if (container != null) container.addView(BannerAds.secondaryBanner);
                break;
            case 12:
                AdState.cameraAdPending = false;
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                }
                if (container != null) container.removeAllViews();
                // Both ids 12 and 13 add the one shared collapsingBannerAdView, so that view must
                // be free of any other container when this runs or addView throws.
                if (container != null) container.addView(BannerAdManager.collapsingBannerAdView);
                Log.d("TAG123", "onAdLoaded: ");
                break;
            case 13:
                AdState.languageAdPending = false;
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                }
                if (container != null) container.removeAllViews();
                if (container != null) container.addView(BannerAdManager.collapsingBannerAdView);
                Log.d("TAG123", "onAdLoaded: ");
                break;
            // Slots 14 and up call the superclass first, log, then only make the container visible
            // (0 is View.VISIBLE). No child view is added or removed here, so whatever the
            // container already holds is what becomes visible.
            case 14:
                super.onAdLoaded();
                Log.d("NativeAd", "onAdLoaded");
                AdState.cameraAdPending = false;
                if (container != null) {
                    container.setVisibility(0);
                }
                break;
            case 15:
                super.onAdLoaded();
                Log.d("NativeAd", "onAdLoaded");
                if (container != null) {
                    container.setVisibility(0);
                }
                break;
            case 16:
                super.onAdLoaded();
                Log.d("NativeAd", "onAdLoaded");
                if (container != null) {
                    container.setVisibility(0);
                }
                break;
            case 17:
                super.onAdLoaded();
                Log.d("NativeAd", "onAdLoaded");
                if (container != null) {
                    container.setVisibility(0);
                }
                break;
            case 18:
                super.onAdLoaded();
                Log.d("NativeAd", "onAdLoaded");
                if (container != null) {
                    container.setVisibility(0);
                }
                break;
            case 19:
                super.onAdLoaded();
                Log.d("NativeAd", "onAdLoaded");
                if (container != null) {
                    container.setVisibility(0);
                }
                break;
            case 20:
                super.onAdLoaded();
                Log.d("NativeAd", "onAdLoaded");
                AdState.languageAdPending = false;
                if (container != null) {
                    container.setVisibility(0);
                }
                break;
            case 21:
                super.onAdLoaded();
                Log.d("NativeAd", "onAdLoaded");
                if (container != null) {
                    container.setVisibility(0);
                }
                break;
            case 22:
                super.onAdLoaded();
                Log.d("NativeAd", "onAdLoaded");
                if (container != null) {
                    container.setVisibility(0);
                }
                break;
            case 23:
                super.onAdLoaded();
                Log.d("NativeAd", "onAdLoaded");
                if (container != null) {
                    container.setVisibility(0);
                }
                break;
            case 24:
                super.onAdLoaded();
                Log.d("NativeAd", "onAdLoaded");
                if (container != null) {
                    container.setVisibility(0);
                }
                break;
            case 25:
                super.onAdLoaded();
                Log.d("NativeAd", "onAdLoaded");
                if (container != null) {
                    container.setVisibility(0);
                }
                break;
            case 26:
                super.onAdLoaded();
                Log.d("NativeAd", "onAdLoaded");
                if (container != null) {
                    container.setVisibility(0);
                }
                break;
            case 27:
                super.onAdLoaded();
                Log.d("NativeAd", "onAdLoaded");
                if (container != null) {
                    container.setVisibility(0);
                }
                break;
            case 28:
                super.onAdLoaded();
                Log.d("NativeAd", "onAdLoaded");
                if (container != null) {
                    container.setVisibility(0);
                }
                break;
            default:
                super.onAdLoaded();
                Log.d("NativeAd", "onAdLoaded");
                if (container != null) {
                    container.setVisibility(0);
                }
                break;
        }
    }

    /**
     * Same split again: ids 0 to 13 ignore the open event, and any other id passes it to the
     * superclass.
     */
    @Override
    public void onAdOpened() {
        switch (listenerId) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                break;
            default:
                super.onAdOpened();
                break;
        }
    }
}
