package onboard;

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
import androidx.fragment.app.t1_2;
import androidx.lifecycle.ViewModelLazy;
import androidx.work.w_2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.fragments.onboard.OnBoardFragment;

import app.ads.AdLoadCallback2;
import app.ads.NativeAdLoader;
import app.player.binding.NativeAdBinding;
import app.player.host.ViewModelExtrasProvider;
import app.player.viewmodel.GalleryViewModel;
import app.prefs.AppPrefs;

import fragments.FragmentResultHelper;

import hc.s_2;

import views.ViewBinder;

/**
 * Fifth onboarding page. It logs a one-time analytics event and loads a native ad into its
 * nativeAd container.
 */
public final class OnBoardFiveFragment extends Fragment implements AdLoadCallback2 {
    public NativeAdBinding binding;
    public AppPrefs prefHelper;
    public Activity activity;

    public final ViewModelLazy viewModel =
            FragmentResultHelper.lazyViewModel(this, s_2.a(GalleryViewModel.class), 
                    new t1_2(9, this), 
                    new ViewModelExtrasProvider(this, 4), 
                    new t1_2(10, this));

    @Override 
    public final void onLoadFailed() {
        // On ad failure, 5 is passed to progressLiveData. This page's number is used here, as the
        // fourth page passes 4.
        Log.d("TAG123", "onClick: 5");
        ((GalleryViewModel) this.viewModel.getValue()).progressLiveData.j(5);
    }

    @Override
    public final void onAttach(Context context) {
        f6.a_2.i(context, "context");
        super.onAttach(context);
        // Throws ClassCastException if the host context is not an Activity.
        Activity activity = (Activity) context;
        this.activity = activity;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        f6.a_2.i(inflater, "inflater");
        // Inflated without a parent; the container argument is not used.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_five, (ViewGroup) null, false);
        // i holds the ID currently being looked up, so the exception below names the first missing
        // view.
        int i = R.id.ad_text;
        TextView tvAdText = (TextView) ViewBinder.findView(R.id.ad_text, inflate);
        if (tvAdText != null) {
            i = R.id.adsLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBinder.findView(R.id.adsLayout, inflate);
            if (constraintLayout != null) {
                i = R.id.nativeAd;
                FrameLayout nativeAdContainer = (FrameLayout) ViewBinder.findView(R.id.nativeAd, inflate);
                if (nativeAdContainer != null) {
                    i = R.id.nativeAdLoading;
                    ConstraintLayout nativeAdLoading = (ConstraintLayout) ViewBinder.findView(R.id.nativeAdLoading, inflate);
                    if (nativeAdLoading != null) {
                        i = R.id.progressBar2;
                        ProgressBar progressBar = (ProgressBar) ViewBinder.findView(R.id.progressBar2, inflate);
                        if (progressBar != null) {
                            // Only the root and the nativeAd container are kept. The other views
                            // are checked only for presence.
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
        f6.a_2.i(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Activity activity = this.activity;
        FrameLayout frameLayout = null;
        // activity is null only if onAttach has not run. The code throws here rather than
        // continue.
        if (activity == null) {
            f6.a_2.A("activity");
            throw null;
        }
        AppPrefs pref = AppPrefs.getInstance(activity);
        f6.a_2.h(pref, "getPrefInstance(activity)");
        this.prefHelper = pref;
        // The event fires only while the static isAdDismissed flag is false. The flag is set
        // before logging, so later views of this page skip it.
        if (!OnBoardFragment.isAdDismissed) {
            OnBoardFragment.isAdDismissed = true;
            Activity activity2 = this.activity;
            if (activity2 == null) {
                f6.a_2.A("activity");
                throw null;
            }
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity2);
            Bundle params = w_2.a(firebaseAnalytics, "getInstance(context)");
            // Analytics failures are printed and swallowed, so the ad still loads.
            try {
                firebaseAnalytics.logEvent("TWonboard_five", params);
                Log.d("callFrom", "analytics:TWonboard_five");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppPrefs appPrefs = this.prefHelper;
        if (appPrefs == null) {
            f6.a_2.A("prefHelper");
            throw null;
        } else if (appPrefs.prefs.getBoolean("OnBoardNativeLoadControl", false)) {
            Activity activity3 = this.activity;
            if (activity3 == null) {
                f6.a_2.A("activity");
                throw null;
            }
            NativeAdBinding adBinding = this.binding;
            // binding is null only if onCreateView did not finish. The loader then receives a null
            // container.
            if (adBinding != null) {
                frameLayout = adBinding.nativeAd;
            }
            new NativeAdLoader(activity3, frameLayout, "ONBOARD_FIVE", this);
        } else {
            Activity activity4 = this.activity;
            if (activity4 == null) {
                f6.a_2.A("activity");
                throw null;
            }
            NativeAdBinding adBinding2 = this.binding;
            new NativeAdLoader(activity4, adBinding2 != null ? adBinding2.nativeAd : null, "ONBOARD_FULL", this);
        }
    }
}
