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

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.t1_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;

import com.bumptech.glide.c_2;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

import ads.AdDismissListener;
import ads.BannerAdManager;
import app.ads.BannerAds;
import ads.NativeAdLoader;
import app.player.host.ViewModelExtrasProvider;
import app.player.viewmodel.Event;
import app.player.viewmodel.GalleryViewModel;
import app.prefs.AppPrefs;

import navigation.NavDestination;

import reflect.Reflection;

import views.ExecutorProvider;

import fragmentktx.FragmentViewModelLazyKt;

import base.BaseFragment;

import utils.AnalyticsUtils;

import observers.LiveDataObserver;

import viewbinder.ViewBinder;

import callbacks.BackPressHandler;

/**
 * Ad dismissal posts an Event on stopLiveData. The fragment observes that LiveData from its view
 * lifecycle.
 */
public final class OnBoardingFragment extends BaseFragment implements AdDismissListener {
    public AppPrefs prefHelper;
    public ExecutorProvider binding;
    public Context context;
    public Activity activity;
    /**
     * Created lazily, so the first getViewModel call builds the view model.
     */
    public final ViewModelLazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GalleryViewModel.class), new t1_2(7, this),new ViewModelExtrasProvider(this,3), new t1_2(8, this));
    public static final int defaultValue;

    static {
        defaultValue=0;
    }

    public final GalleryViewModel getViewModel() {
        return (GalleryViewModel) viewModel.getValue();
    }


    @Override
    public final void onAdDismissed() {
        getViewModel().stopLiveData.j(new Event(Boolean.TRUE));
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // This cast throws ClassCastException if the host context is not an Activity.
        activity = (Activity) context;
    }

    /**
     * i always holds the id being looked up, so the exception names the first missing view. The
     * view is inflated without attaching, as a fragment view must be.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_on_boarding, container, false);
        int i = R.id.adLay;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBinder.findChildViewById(R.id.adLay, view);
        if (relativeLayout != null) {
            i = R.id.bannerFrame;
            FrameLayout frameLayout = (FrameLayout) ViewBinder.findChildViewById(R.id.bannerFrame, view);
            if (frameLayout != null) {
                i = R.id.largeNative;
                FrameLayout frameLayout2 = (FrameLayout) ViewBinder.findChildViewById(R.id.largeNative, view);
                if (frameLayout2 != null) {
                    i = R.id.linearLayout;
                    LinearLayout linearLayout = (LinearLayout) ViewBinder.findChildViewById(R.id.linearLayout, view);
                    if (linearLayout != null) {
                        i = R.id.smallNative;
                        FrameLayout frameLayout3 = (FrameLayout) ViewBinder.findChildViewById(R.id.smallNative, view);
                        if (frameLayout3 != null) {
                            i = R.id.start;
                            MaterialButton materialButton = (MaterialButton) ViewBinder.findChildViewById(R.id.start, view);
                            if (materialButton != null) {
                                i = R.id.txtDescription;
                                TextView textView = (TextView) ViewBinder.findChildViewById(R.id.txtDescription, view);
                                if (textView != null) {
                                    i = R.id.txtTitle;
                                    TextView textView2 = (TextView) ViewBinder.findChildViewById(R.id.txtTitle, view);
                                    if (textView2 != null) {
                                        binding = new ExecutorProvider((FrameLayout) view, relativeLayout, frameLayout, frameLayout2, linearLayout, frameLayout3, materialButton, textView, textView2);
                                        // The root is the inflated view itself.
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
        // "SHOW" is posted on every view teardown, whatever the pref says.
        AnalyticsUtils.postValue("SHOW", getViewModel().showLiveData);
        // Views are dropped once the view is gone. Code that runs later must null-check binding.
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This relies on prefHelper having been set in onViewCreated, which runs before onResume.
        // A missing key counts as false, which posts "SHOW".
        Boolean onboardingNavigation = prefHelper.prefs.getBoolean("OnboardingNavigation", false);
        if (onboardingNavigation) {
            AnalyticsUtils.postValue("HIDE", getViewModel().showLiveData);
        } else {
            AnalyticsUtils.postValue("SHOW", getViewModel().showLiveData);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewModel().updateState(false);
        Context context2 = this.context;

        AppPrefs prefs = AppPrefs.getInstance(context2);
        prefHelper = prefs;
        Activity context = this.activity;
        FirebaseAnalytics mFireBaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle mBundle = androidx.work.w_2.a(mFireBaseAnalytics,"getInstance(context)");
        // A logging failure is printed and does not stop the rest of setup.
        try {
            mFireBaseAnalytics.logEvent("TWonboarding", mBundle);
            Log.d("callFrom","analytics:TWonboarding");
        } catch (Exception e) {
            e.printStackTrace();
        }




        BannerAdManager.Companion.initialize();
        ExecutorProvider viewBinding = this.binding;
        MaterialButton startButton;
        if (!(viewBinding == null || (startButton = (MaterialButton) viewBinding.start) == null)) {
            startButton.setOnClickListener(new com.applovin.impl.a.a.c_2(this, 5));
        }
        getViewModel().stopLiveData.e(getViewLifecycleOwner(), new LiveDataObserver(this, 1));
        // 0 gives a native ad, large when "setOnBoardingNativeLarge" is true and small otherwise.
        // 1 gives BannerAds and 2 gives BannerAdManager, both in bannerFrame. Any other value
        // shows no ad. The ad objects are created for their side effects and not kept.
        int i = prefHelper.prefs.getInt("setOnBoardingAdType", 0);
        if (i == 0) {
            if (prefHelper.prefs.getBoolean("setOnBoardingNativeLarge", false)) {
                FrameLayout frameLayout = null;
                ExecutorProvider viewBinding2 = this.binding;
                if (viewBinding2 != null) {
                    frameLayout = (FrameLayout) viewBinding2.largeNative;
                }
                new NativeAdLoader(this.activity, frameLayout, "ONBOARDING");
            } else {
                FrameLayout frameLayout = null;
                ExecutorProvider viewBinding2 = this.binding;
                if (viewBinding2 != null) {
                    frameLayout = (FrameLayout) viewBinding2.smallNative;
                }
                new NativeAdLoader(this.activity, frameLayout, "ONBOARDING");
            }
        } else if (i == 1) {
            FrameLayout frameLayout3 = null;
            ExecutorProvider viewBinding3 = this.binding;
            if (viewBinding3 != null) {
                frameLayout3 = (FrameLayout) viewBinding3.bannerFrame;
            }
            new BannerAds(this.activity, frameLayout3,"ONBOARDING_BANNER");
        } else if (i == 2) {
            FrameLayout frameLayout4 = null;
            ExecutorProvider viewBinding4 = this.binding;
            if (viewBinding4 != null) {
                frameLayout4 = (FrameLayout) viewBinding4.bannerFrame;
            }
            new BannerAdManager(this.activity, null, frameLayout4,"ONBOARDING_BANNER");
        }
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and is
        // not added twice when the view is recreated.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, new BackPressHandler(0));
    }

    /**
     * Navigates only while the fragment is visible and the destination from c_2.T(this).h() has h
     * equal to R.id.onBoardingFragment. A repeat tap or a late callback therefore cannot fire the
     * action from another screen. Exceptions are printed and swallowed.
     */
    public final void navigateToOnBoard() {
        try {
            if (isVisible()) {
                NavDestination destination = c_2.T(this).h();
                if (destination != null && destination.h == R.id.onBoardingFragment) {
                    c_2.T(this).m(R.id.action_onBoardingFragment_to_onBoardFragment, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same guard as navigateToOnBoard, targeting the premium action.
     */
    public final void navigateToPremium() {
        try {
            if (isVisible()) {
                NavDestination destination = c_2.T(this).h();
                if (destination != null && destination.h == R.id.onBoardingFragment) {
                    c_2.T(this).m(R.id.action_onBoardingFragment_to_premFragment, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same guard as navigateToOnBoard, targeting the trending action.
     */
    public final void navigateToTrending() {
        try {
            if (isVisible()) {
                NavDestination destination = c_2.T(this).h();
                if (destination != null && destination.h == R.id.onBoardingFragment) {
                    c_2.T(this).m(R.id.action_onBoardingFragment_to_trendingFragment, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
