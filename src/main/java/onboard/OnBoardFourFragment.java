/*
 * Shows onboarding page four with a native ad slot, following the same lifecycle steps as page
 * five but with its own layout, analytics event, ad key and failure value. onAttach stores the
 * activity that onViewCreated requires, and onCreateView verifies the layout and keeps the ad
 * container in a binding. onViewCreated logs TWonboard_four while OnBoardFragment.isOnboardVisible
 * is false, then starts NativeAdLoader. On failure, onLoadFailed sets progressLiveData to 4.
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




public final class OnBoardFourFragment extends Fragment implements AdLoadCallback2 {

    public NativeAdBinding binding;
    public AppPrefs prefHelper;
    /**
     * Null until onAttach; each use in onViewCreated checks it and throws an
     * uninitialized-property error if it is unset.
     */
    public Activity activity;

    /**
     * Resolved from the activity's store, factory and creation extras, so this fragment and
     * OnBoardFiveFragment share one GalleryViewModel when hosted by the same activity.
     */
    public final Lazy<GalleryViewModel> viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GalleryViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(), () -> requireActivity().getDefaultViewModelProviderFactory());

    @Override 
    public final void onLoadFailed() {
        Log.d("TAG123", "onClick: 4");
        (this.viewModel.getValue()).progressLiveData.setValue(4);
    }

    @Override
    public final void onAttach(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Throws ClassCastException if the host context is not an Activity.
        Activity activity = (Activity) context;
        this.activity = activity;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The container is not used as parent, so no layout params from it are applied to the
        // root.
        View view = getLayoutInflater().inflate(R.layout.fragment_four, (ViewGroup) null, false);
        // Each lookup first stores its ID in i, so the exception below names whichever required
        // view is missing, such as progressBar2 when only it is absent.
        int i = R.id.ad_text;
        if (((TextView) view.findViewById(R.id.ad_text)) != null) {
            i = R.id.adsLayout;
            if (((ConstraintLayout) view.findViewById(R.id.adsLayout)) != null) {
                i = R.id.nativeAd;
                FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.nativeAd);
                if (frameLayout != null) {
                    i = R.id.nativeAdLoading;
                    if (((ConstraintLayout) view.findViewById(R.id.nativeAdLoading)) != null) {
                        i = R.id.progressBar2;
                        if (((ProgressBar) view.findViewById(R.id.progressBar2)) != null) {
                            this.binding = new NativeAdBinding((ConstraintLayout) view, frameLayout, 1);
                            return view;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FrameLayout frameLayout;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Activity activity = this.activity;
        if (activity == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        AppPrefs pref = AppPrefs.getInstance(activity);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pref, "getPrefInstance(activity)");
        this.prefHelper = pref;
        // This page guards its event with isOnboardVisible, a static flag separate from the one
        // page five uses, so each page's event can fire independently.
        if (!OnBoardFragment.isOnboardVisible) {
            OnBoardFragment.isOnboardVisible = true;
            Activity activity2 = this.activity;
            if (activity2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity2);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(context)");
            Bundle params = new Bundle();
            // Logging errors are caught and printed so the ad request below still runs.
            try {
                firebaseAnalytics.logEvent("TWonboard_four", params);
                Log.d("callFrom", "analytics:TWonboard_four");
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
            // frameLayout stays null when the binding is missing, and the loader receives that
            // null.
            if (adBinding != null) {
                frameLayout = adBinding.nativeAd;
            } else {
                frameLayout = null;
            }
            new NativeAdLoader(activity3, frameLayout, "ONBOARD_FOUR", this);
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
