/*
 * Shows onboarding page five with a native ad slot and reports a load failure back to the shared
 * view model. onAttach must run first, since it stores the activity that onViewCreated needs.
 * onCreateView builds the binding whose ad container is handed to NativeAdLoader. onViewCreated
 * logs a one-time analytics event guarded by a static flag on OnBoardFragment, then picks the ad
 * key from a stored preference. If the ad fails, onLoadFailed pushes the value 5 into
 * progressLiveData.
 */
package onboard;

import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.fragments.onboard.OnBoardFragment;

import app.ads.AdLoadCallback2;
import app.ads.NativeAdLoader;
import app.player.binding.NativeAdBinding;
import app.player.viewmodel.GalleryViewModel;
import app.prefs.AppPrefs;




public final class OnBoardFiveFragment extends Fragment implements AdLoadCallback2 {
    public NativeAdBinding binding;
    public AppPrefs prefHelper;
    /**
     * Set in onAttach and read in onViewCreated, which throws an uninitialized-property error if
     * it is still null.
     */
    public Activity activity;

    /**
     * Scoped to the host activity's ViewModelStore, so this instance is shared with any other
     * fragment that scopes GalleryViewModel to the same activity; it is created on the first
     * getValue.
     */
    public final Lazy<GalleryViewModel> viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GalleryViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(), () -> requireActivity().getDefaultViewModelProviderFactory());

    @Override 
    public final void onLoadFailed() {
        Log.d("TAG123", "onClick: 5");
        (this.viewModel.getValue()).progressLiveData.setValue(5);
    }

    @Override
    public final void onAttach(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The cast assumes the host context is an Activity and throws ClassCastException
        // otherwise.
        Activity activity = (Activity) context;
        this.activity = activity;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with the fragment's own inflater and no parent, so the inflater and container
        // arguments go unused.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_five, (ViewGroup) null, false);
        // i always holds the ID being checked, so a failed lookup names that view. For example, a
        // missing nativeAdLoading yields "Missing required view with ID: " followed by its
        // resource name.
        int i = R.id.ad_text;
        TextView tvAdText = (TextView) inflate.findViewById(R.id.ad_text);
        if (tvAdText != null) {
            i = R.id.adsLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.adsLayout);
            if (constraintLayout != null) {
                i = R.id.nativeAd;
                FrameLayout nativeAdContainer = (FrameLayout) inflate.findViewById(R.id.nativeAd);
                if (nativeAdContainer != null) {
                    i = R.id.nativeAdLoading;
                    ConstraintLayout nativeAdLoading = (ConstraintLayout) inflate.findViewById(R.id.nativeAdLoading);
                    if (nativeAdLoading != null) {
                        i = R.id.progressBar2;
                        ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar2);
                        if (progressBar != null) {
                            // Only the root and the ad container are kept; the other views are
                            // checked just for presence.
                            this.binding = new NativeAdBinding((ConstraintLayout) inflate, nativeAdContainer, 0);
                            return inflate;
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Activity activity = this.activity;
        FrameLayout frameLayout = null;
        if (activity == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        AppPrefs pref = AppPrefs.getInstance(activity);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pref, "getPrefInstance(activity)");
        this.prefHelper = pref;
        // The static flag is shared across instances, so later views skip the TWonboard_five event
        // while the flag stays true.
        if (!OnBoardFragment.isAdDismissed) {
            OnBoardFragment.isAdDismissed = true;
            Activity activity2 = this.activity;
            if (activity2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity2);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(context)");
            Bundle params = new Bundle();
            // An analytics failure is printed and swallowed so the ad still loads.
            try {
                firebaseAnalytics.logEvent("TWonboard_five", params);
                Log.d("callFrom", "analytics:TWonboard_five");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppPrefs appPrefs = this.prefHelper;
        if (appPrefs == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        } else if (appPrefs.prefs.getBoolean("OnBoardNativeLoadControl", false)) {
            Activity activity3 = this.activity;
            if (activity3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            NativeAdBinding adBinding = this.binding;
            // A null binding passes a null container to the loader rather than failing here.
            if (adBinding != null) {
                frameLayout = adBinding.nativeAd;
            }
            new NativeAdLoader(activity3, frameLayout, "ONBOARD_FIVE", this);
        } else {
            Activity activity4 = this.activity;
            if (activity4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            NativeAdBinding adBinding2 = this.binding;
            new NativeAdLoader(activity4, adBinding2 != null ? adBinding2.nativeAd : null, "ONBOARD_FULL", this);
        }
    }
}
