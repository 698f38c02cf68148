/*
 * Onboarding screen that inflates and binds its own views, logs an analytics event, places one ad
 * format picked by prefs, and offers guarded navigation to three other destinations. It shares an
 * activity-scoped GalleryViewModel with the rest of the host activity. onResume and onDestroyView
 * post SHOW or HIDE events into showLiveData, and onAdDismissed posts into stopLiveData, which
 * onViewCreated observes with the fragment's view lifecycle. prefHelper is set in onViewCreated
 * and read in onResume, which the fragment lifecycle always runs afterward. The back button is
 * disabled while the view exists.
 */
package com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

import app.ads.AdDismissListener;
import app.ads.BannerAdManager;
import app.ads.BannerAds;
import ads.AdState;
import app.player.viewmodel.Event;
import app.player.viewmodel.GalleryViewModel;
import app.prefs.AppPrefs;

import androidx.navigation.NavDestination;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import views.FragmentOnBoardingBinding;

import androidx.fragment.app.FragmentViewModelLazyKt;

import observers.LiveDataObserver;


public final class OnBoardingFragment extends Fragment implements AdDismissListener {
    /**
     * Assigned in onViewCreated; onResume depends on this having happened first.
     */
    public AppPrefs prefHelper;
    public FragmentOnBoardingBinding binding;
    public Context context;
    public Activity activity;
    /**
     * Scoped to the host activity's ViewModelStore, so other fragments in the same activity get
     * this same instance; the first getValue needs an attached fragment, because requireActivity
     * throws otherwise.
     */
    public final Lazy<GalleryViewModel> viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GalleryViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(), () -> requireActivity().getDefaultViewModelProviderFactory());
    public static final int defaultValue;

    static {
        defaultValue=0;
    }

    public final GalleryViewModel getViewModel() {
        return viewModel.getValue();
    }


    @Override
    public final void onAdDismissed() {
        // LiveData.setValue must be called on the main thread, so this callback has to arrive
        // there.
        getViewModel().stopLiveData.setValue(new Event(Boolean.TRUE));
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast assumes the host context is an Activity and throws ClassCastException
        // otherwise.
        activity = (Activity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_on_boarding, container, false);
        // i is set to each id just before that view is looked up, so on failure it names the first
        // missing view. Example: if smallNative is absent, i holds R.id.smallNative and the
        // exception message ends with that view's resource name.
        int i = R.id.adLay;
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.adLay);
        if (relativeLayout != null) {
            i = R.id.bannerFrame;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.bannerFrame);
            if (frameLayout != null) {
                i = R.id.largeNative;
                FrameLayout frameLayout2 = (FrameLayout) view.findViewById(R.id.largeNative);
                if (frameLayout2 != null) {
                    i = R.id.linearLayout;
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
                    if (linearLayout != null) {
                        i = R.id.smallNative;
                        FrameLayout frameLayout3 = (FrameLayout) view.findViewById(R.id.smallNative);
                        if (frameLayout3 != null) {
                            i = R.id.start;
                            MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.start);
                            if (materialButton != null) {
                                i = R.id.txtDescription;
                                TextView textView = (TextView) view.findViewById(R.id.txtDescription);
                                if (textView != null) {
                                    i = R.id.txtTitle;
                                    TextView textView2 = (TextView) view.findViewById(R.id.txtTitle);
                                    if (textView2 != null) {
                                        binding = new FragmentOnBoardingBinding((FrameLayout) view, relativeLayout, frameLayout, frameLayout2, linearLayout, frameLayout3, materialButton, textView, textView2);
                                        // The root is the inflated view itself, cast to
                                        // FrameLayout.
                                        FrameLayout root = (FrameLayout) binding.root;
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // SHOW is posted before the binding is cleared; after this, binding is null, which is why
        // later code checks it before use.
        getViewModel().showLiveData.setValue(new Event("SHOW"));
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The default is false, so SHOW is posted unless the flag was stored as true.
        Boolean onboardingNavigation = prefHelper.prefs.getBoolean("OnboardingNavigation", false);
        if (onboardingNavigation) {
            getViewModel().showLiveData.setValue(new Event("HIDE"));
        } else {
            getViewModel().showLiveData.setValue(new Event("SHOW"));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewModel().setProgressVisible(false);
        Context context2 = this.context;

        AppPrefs prefs = AppPrefs.getInstance(context2);
        prefHelper = prefs;
        Activity context = this.activity;
        // The event is logged with an empty bundle each time the view is created, including when
        // the view is recreated after navigating back; a logging exception is printed and does not
        // stop setup.
        FirebaseAnalytics mFireBaseAnalytics = FirebaseAnalytics.getInstance(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mFireBaseAnalytics, "getInstance(context)");
        Bundle mBundle = new Bundle();
        try {
            mFireBaseAnalytics.logEvent("TWonboarding", mBundle);
            Log.d("callFrom","analytics:TWonboarding");
        } catch (Exception e) {
            e.printStackTrace();
        }




        // Initialized before the ad-type switch, which may construct a BannerAdManager.
        BannerAdManager.Companion.initialize();
        FragmentOnBoardingBinding viewBinding = this.binding;
        MaterialButton startButton;
        // The listener is attached only when both the binding and the button exist.
        if (!(viewBinding == null || (startButton = (MaterialButton) viewBinding.start) == null)) {
            startButton.setOnClickListener(new com.applovin.impl.a.a.c_2(this, 5));
        }
        // Tied to the view lifecycle, so the observer is removed with the view and a recreated
        // view does not add a second one.
        getViewModel().stopLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 1));
        // 0 puts a native ad in largeNative or smallNative according to setOnBoardingNativeLarge,
        // 1 puts BannerAds in bannerFrame, and 2 puts BannerAdManager in bannerFrame. Any other
        // value shows no ad. With both prefs at their defaults (0 and false), the small native
        // slot is used.
        int i = prefHelper.prefs.getInt("setOnBoardingAdType", 0);
        if (i == 0) {
            if (prefHelper.prefs.getBoolean("setOnBoardingNativeLarge", false)) {
                FrameLayout frameLayout = null;
                FragmentOnBoardingBinding viewBinding2 = this.binding;
                if (viewBinding2 != null) {
                    frameLayout = (FrameLayout) viewBinding2.largeNative;
                }
                new AdState(this.activity, frameLayout, "ONBOARDING");
            } else {
                FrameLayout frameLayout = null;
                FragmentOnBoardingBinding viewBinding2 = this.binding;
                if (viewBinding2 != null) {
                    frameLayout = (FrameLayout) viewBinding2.smallNative;
                }
                new AdState(this.activity, frameLayout, "ONBOARDING");
            }
        } else if (i == 1) {
            FrameLayout frameLayout3 = null;
            FragmentOnBoardingBinding viewBinding3 = this.binding;
            if (viewBinding3 != null) {
                frameLayout3 = (FrameLayout) viewBinding3.bannerFrame;
            }
            new BannerAds(this.activity, frameLayout3,"ONBOARDING_BANNER");
        } else if (i == 2) {
            FrameLayout frameLayout4 = null;
            FragmentOnBoardingBinding viewBinding4 = this.binding;
            if (viewBinding4 != null) {
                frameLayout4 = (FrameLayout) viewBinding4.bannerFrame;
            }
            new BannerAdManager(this.activity, null, frameLayout4,"ONBOARDING_BANNER");
        }
        // An enabled callback with an empty body takes every back press, so back does nothing
        // here; it is bound to the view lifecycle and is removed with the view.
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        });
    }

    /**
     * Navigates only while the fragment is visible and the current destination of the NavController has the id
     * equal to R.id.onBoardingFragment. A repeat tap or a late callback therefore cannot fire the
     * action from another screen. Exceptions are printed and swallowed.
     */
    public final void navigateToOnBoard() {
        try {
            if (isVisible()) {
                NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
                if (destination != null && destination.getId() == R.id.onBoardingFragment) {
                    NavHostFragment.findNavController(this).navigate(R.id.action_onBoardingFragment_to_onBoardFragment, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Uses the same visibility and current-destination guard as navigateToOnBoard, but fires the
     * action that leads to the premium destination.
     */
    public final void navigateToPremium() {
        try {
            if (isVisible()) {
                NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
                if (destination != null && destination.getId() == R.id.onBoardingFragment) {
                    NavHostFragment.findNavController(this).navigate(R.id.action_onBoardingFragment_to_premFragment, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same guard again; the action leads to the trending destination, and exceptions are printed
     * and swallowed.
     */
    public final void navigateToTrending() {
        try {
            if (isVisible()) {
                NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
                if (destination != null && destination.getId() == R.id.onBoardingFragment) {
                    NavHostFragment.findNavController(this).navigate(R.id.action_onBoardingFragment_to_trendingFragment, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
