/*
 * Coroutine step run after a video is saved. If the player fragment is still visible, it shows a
 * video-saved toast, hides the saving spinner and asks InterstitialAds to show the app-wide
 * interstitial, whose ad unit id comes from the fragment's preference helper. When the fragment is
 * not visible it does nothing and completes with Unit.
 */
package app.melvania;

import android.view.View;
import android.widget.Toast;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.MelvaNiaPlayerFragment;

import databinding.FragmentGallerySavedPlayerBinding;
import app.player.viewmodel.GalleryViewModel;

import app.ads.InterstitialAds;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class SaveVideoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MelvaNiaPlayerFragment fragment;

    public SaveVideoCoroutine(MelvaNiaPlayerFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveVideoCoroutine coroutine = (SaveVideoCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body always returns Unit here, so discarding its value loses nothing.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveVideoCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        View view;
        ResultKt.throwOnFailure(obj);
        MelvaNiaPlayerFragment melvaNiaPlayerFragment = this.fragment;
        // isVisible() requires the fragment to be added, not hidden and its view attached, so the
        // toast and the binding access run only on a live screen.
        if (melvaNiaPlayerFragment.isVisible()) {
            android.app.Activity activity = melvaNiaPlayerFragment.mActivity;
            // mActivity must be assigned before this point; reading it unset throws
            // UninitializedPropertyAccessException instead of passing null on.
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                throw null;
            }
            Toast.makeText(activity, melvaNiaPlayerFragment.getString(R.string.video_saved), 0).show();
            FragmentGallerySavedPlayerBinding melvaNiaPlayerBinding = melvaNiaPlayerFragment.getBinding();
            if (melvaNiaPlayerBinding != null) {
                view = melvaNiaPlayerBinding.btnProgressBar;
            } else {
                view = null;
            }
            if (view != null) {
                // 8 is View.GONE; this hides the spinner that PlayerRunnable's non-zero mode makes
                // visible.
                view.setVisibility(8);
            }
            String interstitialId = melvaNiaPlayerFragment.getPrefHelper().getWholeAppInterstitial();
            // Throws before any ad call if the preference helper returns null for the ad unit id.
            Intrinsics.checkNotNullExpressionValue(interstitialId, "prefHelper.wholeAppInterstitial");
            GalleryViewModel viewModel = melvaNiaPlayerFragment.getViewModel();
            android.app.Activity activity2 = melvaNiaPlayerFragment.mActivity;
            if (activity2 != null) {
                InterstitialAds.showInterstitialAd(activity2, melvaNiaPlayerFragment, viewModel, interstitialId, "");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
