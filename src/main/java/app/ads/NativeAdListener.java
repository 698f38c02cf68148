/*
 * Ad listener with three behaviours picked by kind. Kinds 0 and 1 drive a pair of views: on load
 * the FrameLayout slot is made visible and the peer view hidden, and on failure both are hidden.
 * Kind 0 also puts BannerAdManager.bottomBannerAdView into the slot. Kind 2 relays load failure,
 * click, close, open and impression events, and the zza, zzb and zzc callbacks, to the
 * MediationNativeListener peer along with the adapter slot. Because slot and peer are untyped,
 * each method casts them according to kind, and a kind that does not match the constructor used
 * makes those casts fail.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zzf;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.formats.zzi;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.internal.ads.zzbiq;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdListener extends AdListener implements zzi, zzg, zzf {
    // 0 and 1 toggle the ad containers; 2 forwards events to a mediation listener
    public final int kind;
    /**
     * FrameLayout for kinds 0 and 1, the mediation adapter for kind 2.
     */
    public final Object slot;
    /**
     * ConstraintLayout for kinds 0 and 1 (read as a plain View by kind 1), the
     * MediationNativeListener for kind 2.
     */
    public final Object peer;

    /**
     * i is stored as given, and only 0 or 1 suit these arguments, because in onAdFailedToLoad any
     * other kind takes the mediation branch.
     */
    public NativeAdListener(FrameLayout frameLayout, ConstraintLayout constraintLayout, int i) {
        this.kind = i;
        this.slot = frameLayout;
        this.peer = constraintLayout;
    }

    /**
     * Fixes kind at 2 for relaying events to a mediation listener.
     */
    public NativeAdListener(AbstractAdViewAdapter adapter, MediationNativeListener listener) {
        this.kind = 2;
        this.slot = adapter;
        this.peer = listener;
    }

    /**
     * Casts without checking kind, so this is only valid for kind 2; the loaded ad is wrapped
     * before it is passed on.
     */
    @Override
    public final void zza(UnifiedNativeAd ad) {
        ((MediationNativeListener) this.peer).onAdLoaded((AbstractAdViewAdapter) this.slot, new com.google.ads.mediation.a_2(ad));
    }

    @Override
    public final void zzb(zzbiq custom, String template) {
        ((MediationNativeListener) this.peer).zze((AbstractAdViewAdapter) this.slot, custom, template);
    }

    @Override
    public final void zzc(zzbiq custom) {
        ((MediationNativeListener) this.peer).zzd((AbstractAdViewAdapter) this.slot, custom);
    }

    @Override
    public final void onAdClicked() {
        Object peer = this.peer;
        Object slot = this.slot;
        // Kind 0 ignores the click, and kind 1 falls to the default and calls the base method.
        switch (this.kind) {
            case 0:
                return;
            case 2:
                ((MediationNativeListener) peer).onAdClicked((AbstractAdViewAdapter) slot);
                return;
            default:
                super.onAdClicked();
                return;
        }
    }

    @Override
    public final void onAdClosed() {
        Object peer = this.peer;
        Object slot = this.slot;
        switch (this.kind) {
            case 0:
                return;
            case 2:
                ((MediationNativeListener) peer).onAdClosed((AbstractAdViewAdapter) slot);
                return;
            default:
                super.onAdClosed();
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Object peer = this.peer;
        Object slot = this.slot;
        switch (this.kind) {
            case 0:
                // Kind 0 requires a non-null peer layout, because the check below throws on null,
                // while a null slot is skipped. setVisibility(8) is View.GONE.
                Intrinsics.checkNotNullParameter(adError, "adError");
                FrameLayout frameLayout = (FrameLayout) slot;
                if (frameLayout != null) {
                    frameLayout.setVisibility(8);
                }
                ConstraintLayout constraintLayout = (ConstraintLayout) peer;
                Intrinsics.checkNotNullParameter(constraintLayout, "<this>");
                constraintLayout.setVisibility(8);
                Log.d("TAG123", "onAdFailedToLoad: ");
                return;
            case 1:
                // Kind 1 tolerates a null in either view.
                Intrinsics.checkNotNullParameter(adError, "loadAdError");
                FrameLayout frameLayout2 = (FrameLayout) slot;
                if (frameLayout2 != null) {
                    frameLayout2.setVisibility(8);
                }
                View peerView = (View) peer;
                if (peerView != null) {
                    peerView.setVisibility(8);
                }
                Log.d("NativeAd", "onAdFailedToLoad: " + adError);
                return;
            default:
                ((MediationNativeListener) peer).onAdFailedToLoad((AbstractAdViewAdapter) slot, adError);
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        Object peer = this.peer;
        Object slot = this.slot;
        switch (this.kind) {
            // Only kind 2 forwards impressions; kinds 0 and 1 call the base method.
            case 2:
                ((MediationNativeListener) peer).onAdImpression((AbstractAdViewAdapter) slot);
                return;
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        Object peer = this.peer;
        Object slot = this.slot;
        switch (this.kind) {
            case 0:
                // setVisibility(0) is View.VISIBLE, and the peer layout is hidden as the slot is
                // shown.
                FrameLayout frameLayout = (FrameLayout) slot;
                if (frameLayout != null) {
                    frameLayout.setVisibility(0);
                }
                ConstraintLayout constraintLayout = (ConstraintLayout) peer;
                Intrinsics.checkNotNullParameter(constraintLayout, "<this>");
                constraintLayout.setVisibility(8);
                // Clearing first keeps a single ad view in the container. addView throws if
                // BannerAdManager.bottomBannerAdView is still attached to another parent.
                if (frameLayout != null) {
                    frameLayout.removeAllViews();
                }
                if (frameLayout != null) {
                    frameLayout.addView(BannerAdManager.bottomBannerAdView);
                }
                Log.d("TAG123", "onAdLoaded: ");
                return;
            case 1:
                // Kind 1 calls the base method first, then swaps visibility: the peer is hidden
                // and the slot is shown.
                super.onAdLoaded();
                Log.d("NativeAd", "onAdLoaded");
                View peerView = (View) peer;
                if (peerView != null) {
                    peerView.setVisibility(8);
                }
                FrameLayout frameLayout3 = (FrameLayout) slot;
                if (frameLayout3 != null) {
                    frameLayout3.setVisibility(0);
                    return;
                }
                return;
            default:
                // Kind 2 does nothing here; a loaded ad reaches the mediation listener through
                // zza.
                return;
        }
    }

    @Override
    public final void onAdOpened() {
        Object peer = this.peer;
        Object slot = this.slot;
        switch (this.kind) {
            case 0:
                return;
            case 2:
                ((MediationNativeListener) peer).onAdOpened((AbstractAdViewAdapter) slot);
                return;
            default:
                super.onAdOpened();
                return;
        }
    }
}
