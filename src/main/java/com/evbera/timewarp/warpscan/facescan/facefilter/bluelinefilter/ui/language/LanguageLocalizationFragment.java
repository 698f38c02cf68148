package com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.language;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.t1_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.b1_2;
import androidx.lifecycle.f0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

import h2.h0_2;
import h2.h_2;

import hc.s_2;

import app.ads.AdDismissListener2;
import app.ads.BannerAdManager;
import app.ads.BannerAds;
import app.ads.InterstitialAds;
import app.ads.NativeAdLoader3;

import base.BaseFragment2;

import callbacks.EventObserver;

import databinding.FragmentLanguageLocalizationBinding;

import app.functions.SwitchLambda;

import app.player.host.ViewModelExtrasProvider;

import observers.ObserverWrapper;

import app.prefs.AppPrefs;
import app.prefs.ViewModelResetTask;

import ui.AdDismissedListener;
import app.ui.LanguageAdapter;
import app.ui.LanguageClickListener;
import app.ui.LanguageLocalizationFragmentArgs;
import app.ui.LanguageModel;

import utils.AnalyticsUtils;

import app.player.viewmodel.Event;
import app.player.viewmodel.GalleryViewModel;

import java.util.ArrayList;
import java.util.Locale;

import k0.e_2;

import qc.w_2;

public final class LanguageLocalizationFragment extends BaseFragment2 implements AdDismissedListener, AdDismissListener2 {
    public static final int stable;
    public FragmentLanguageLocalizationBinding binding;
    /**
     * Its value is read as LanguageLocalizationFragmentArgs, and fromSplash from it decides the
     * analytics and ad path.
     */
    public final h_2 appViewModel = new h_2(s_2.a(LanguageLocalizationFragmentArgs.class), new t1_2(25, this));
    public final ViewModelLazy languageViewModel = e_2.q(this, s_2.a(GalleryViewModel.class), new t1_2(23, this), new ViewModelExtrasProvider(this, 11), new t1_2(24, this));
    public int languageStep = 1;
    public AppPrefs prefHelper;
    /**
     * Set in onAttach. The guards below throw if it is read before then.
     */
    public Activity activity;
    public Context context;

    static {
        stable = 0;
    }

    /**
     * Every access goes through the lazy holder, so all calls share one GalleryViewModel instance.
     */
    public final GalleryViewModel getLanguageViewModel() {
        return (GalleryViewModel) languageViewModel.getValue();
    }

    public final void applyLanguage(View view) {
        // canLoadMore works as a one-shot latch: the first call clears it, so further taps do
        // nothing until something else sets it true again. Everything below runs at most once per
        // latch.
        if (getLanguageViewModel().canLoadMore) {
            getLanguageViewModel().canLoadMore = false;
            AppPrefs prefHelper = this.prefHelper;
            if (prefHelper == null) {
                f6.a_2.A("prefHelper");
                throw null;
            }
            String currentPath = getLanguageViewModel().currentPath;
            // Stores currentPath, which onViewCreated sets to the code of the matching language
            // entry. apply() writes in the background and does not block.
            prefHelper.prefs.edit().putString("Languages", currentPath).apply();
            getLanguageViewModel().starredLiveData.j(new Event(Boolean.TRUE));
            GalleryViewModel viewModel = getLanguageViewModel();
            // The view may be null, and the try keeps a posting failure from stopping the save and
            // navigation steps.
            try {
                if (view != null) {
                    view.post(new com.applovin.impl.mediation.debugger.ui.d.f_2(view, 20));
                }
                if (view != null) {
                    // The 200 ms delay means this task always runs after the task posted just
                    // above on the same view.
                    view.postDelayed(new ViewModelResetTask(viewModel, 1), 200L);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Only the splash entry logs the close event and may show an interstitial. Other
            // entries continue straight away.
            if (((LanguageLocalizationFragmentArgs) appViewModel.getValue()).fromSplash) {
                Activity activity = this.activity;
                if (activity == null) {
                    f6.a_2.A("activity");
                    throw null;
                }
                // Logging failures are caught so that they cannot block the ad and routing steps
                // below.
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
                Bundle params = androidx.work.w_2.a(analytics, "getInstance(context)");
                try {
                    analytics.logEvent("TWsp_lang_close", params);
                    Log.d("callFrom", "analytics:TWsp_lang_close");
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // When AdState.isShown is set, no interstitial is requested and the flow continues
                // as if one had been dismissed.
                if (state.AdState.isShown) {
                    onAdDismissed();
                } else {
                    AppPrefs prefHelper1 = this.prefHelper;
                    if (prefHelper1 == null) {
                        f6.a_2.A("prefHelper");
                        throw null;
                    }
                    String splashInt = prefHelper1.getSplashIntValue();
                    f6.a_2.h(splashInt, "prefHelper.splashInt");
                    GalleryViewModel viewModel1 = getLanguageViewModel();
                    Activity activity1 = this.activity;
                    if (activity1 == null) {
                        f6.a_2.A("activity");
                        throw null;
                    }
                    // This fragment is passed as the dismiss listener, so routing continues only
                    // once onAdDismissed is called.
                    InterstitialAds.showInterstitialAd(activity1, this, viewModel1, splashInt, "splash");
                }
            } else {
                onAdDismissed();
            }
        }
    }

    /**
     * Picks the next screen from stored flags, checked in a fixed order: onboarding screen, then
     * boarding, then premium (only when premiumBeforeInt is neither 1 nor 2), then trending.
     * First-time users read the FirstTime keys and returning users the AllTime keys. Example: with
     * premiumBeforeInt 0, a first-time user and both onboarding flags false,
     * isPremiumShowFirstTimeAfterSplash true leads to premium.
     */
    public final void routeToNextScreen() {
        AppPrefs prefHelper = this.prefHelper;
        if (prefHelper == null) {
            f6.a_2.A("prefHelper");
            throw null;
        }
        int p = prefHelper.getPremiumBeforeInt();
        // For values other than 1 and 2 the premium screen may also be offered
        if (p != 1 && p != 2) {
            AppPrefs prefHelper1 = this.prefHelper;
            if (prefHelper1 == null) {
                f6.a_2.A("prefHelper");
                throw null;
            }
            if (prefHelper1.isUserFirstTime()) {
                AppPrefs prefHelper2 = this.prefHelper;
                if (prefHelper2 == null) {
                    f6.a_2.A("prefHelper");
                    throw null;
                }
                // setOnBoardingFirstTime takes priority over isOnBoardFirstTime when both are set.
                if (prefHelper2.prefs.getBoolean("setOnBoardingFirstTime", false)) {
                    navigateToOnBoardingScreen();
                    return;
                }
                AppPrefs prefHelper3 = this.prefHelper;
                if (prefHelper3 == null) {
                    f6.a_2.A("prefHelper");
                    throw null;
                }
                if (prefHelper3.isOnBoardFirstTime()) {
                    navigateToBoarding();
                    return;
                }
                AppPrefs prefHelper4 = this.prefHelper;
                if (prefHelper4 == null) {
                    f6.a_2.A("prefHelper");
                    throw null;
                }
                if (prefHelper4.isPremiumShowFirstTimeAfterSplash()) {
                    navigateToPremium();
                    return;
                } else {
                    navigateToTrending();
                    return;
                }
            }
            AppPrefs prefHelper2 = this.prefHelper;
            if (prefHelper2 == null) {
                f6.a_2.A("prefHelper");
                throw null;
            }
            // For returning users setOnBoardingAllTime takes priority over isOnBoardAllTime.
            if (prefHelper2.prefs.getBoolean("setOnBoardingAllTime", false)) {
                navigateToOnBoardingScreen();
                return;
            }
            AppPrefs prefHelper3 = this.prefHelper;
            if (prefHelper3 == null) {
                f6.a_2.A("prefHelper");
                throw null;
            }
            if (prefHelper3.isOnBoardAllTime()) {
                navigateToBoarding();
                return;
            }
            AppPrefs prefHelper4 = this.prefHelper;
            if (prefHelper4 == null) {
                f6.a_2.A("prefHelper");
                throw null;
            }
            if (prefHelper4.isPremiumShowAllTimeAfterSplash()) {
                navigateToPremium();
                return;
            } else {
                navigateToTrending();
                return;
            }
        }
        // With premiumBeforeInt 1 or 2 this path never reaches premium, only onboarding, boarding
        // or trending.
        AppPrefs prefHelper1 = this.prefHelper;
        if (prefHelper1 == null) {
            f6.a_2.A("prefHelper");
            throw null;
        }
        if (prefHelper1.isUserFirstTime()) {
            AppPrefs prefHelper2 = this.prefHelper;
            if (prefHelper2 == null) {
                f6.a_2.A("prefHelper");
                throw null;
            }
            if (prefHelper2.prefs.getBoolean("setOnBoardingFirstTime", false)) {
                navigateToOnBoardingScreen();
                return;
            }
            AppPrefs prefHelper3 = this.prefHelper;
            if (prefHelper3 == null) {
                f6.a_2.A("prefHelper");
                throw null;
            }
            if (prefHelper3.isOnBoardFirstTime()) {
                navigateToBoarding();
                return;
            } else {
                navigateToTrending();
                return;
            }
        }
        AppPrefs prefHelper2 = this.prefHelper;
        if (prefHelper2 == null) {
            f6.a_2.A("prefHelper");
            throw null;
        }
        if (prefHelper2.prefs.getBoolean("setOnBoardingAllTime", false)) {
            navigateToOnBoardingScreen();
            return;
        }
        AppPrefs prefHelper3 = this.prefHelper;
        if (prefHelper3 == null) {
            f6.a_2.A("prefHelper");
            throw null;
        }
        if (prefHelper3.isOnBoardAllTime()) {
            navigateToBoarding();
        } else {
            navigateToTrending();
        }
    }

    /**
     * Navigation runs only while this fragment is visible and the current destination is
     * R.id.languageFragment. A repeated call after leaving does nothing, and any exception is
     * swallowed.
     */
    public final void navigateToTrending() {
        try {
            if (isVisible()) {
                h0_2 destination = c_2.T(this).h();
                if ((destination != null && destination.h == R.id.languageFragment ? 1 : 0) != 0)
                    c_2.T(this).m(R.id.action_languageFragment_to_trendingFragment, null);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void navigateToBoarding() {
        try {
            if (isVisible()) {
                h0_2 destination = c_2.T(this).h();
                if ((destination != null && destination.h == R.id.languageFragment ? 1 : 0) != 0)
                    c_2.T(this).m(R.id.action_languageFragment_to_onBoardFragment, null);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void navigateToPremium() {
        try {
            if (isVisible()) {
                h0_2 destination = c_2.T(this).h();
                if ((destination != null && destination.h == R.id.languageFragment ? 1 : 0) != 0)
                    c_2.T(this).m(R.id.action_languageFragment_to_premFragment, null);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void navigateToOnBoardingScreen() {
        try {
            if (isVisible()) {
                h0_2 destination = c_2.T(this).h();
                if ((destination != null && destination.h == R.id.languageFragment ? 1 : 0) != 0)
                    c_2.T(this).m(R.id.action_languageFragment_to_onBoardingFragment, null);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Posts a fresh Event on resumeLiveData, which onViewCreated observes for the view's lifetime.
     * Every path out of applyLanguage ends here.
     */
    @Override
    public final void onAdDismissed() {
        getLanguageViewModel().resumeLiveData.j(new Event(Boolean.TRUE));
    }

    public LanguageLocalizationFragment() {
    }

    /**
     * The saved locale goes onto the context resources before super.onAttach, so that layouts
     * inflated in onCreateView pick up the chosen language. Example: a stored code "fr" gives new
     * Locale("fr").
     */
    @Override
    public final void onAttach(final Context context) {
        Locale locale;
        f6.a_2.i(context, "context");
        final String languageCode = AppPrefs.getInstance(context).getLanguages();
        if (languageCode != null) {
            locale = new Locale(languageCode);
        } else {
            locale = null;
        }
        final Configuration configuration = context.getResources().getConfiguration();
        f6.a_2.h(configuration, "context.resources.configuration");
        configuration.locale = locale;
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        super.onAttach(context);
        this.context = context;
        // The host context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;
    }

    /**
     * prefHelper is first assigned here, so any method that reads it before onCreateView has run
     * hits the null branch and throws.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        f6.a_2.i(inflater, "inflater");
        Activity activity = this.activity;
        if (activity == null) {
            f6.a_2.A("activity");
            throw null;
        }
        AppPrefs appPrefs = AppPrefs.getInstance(activity);
        f6.a_2.h(appPrefs, "getPrefInstance(activity)");
        this.prefHelper = appPrefs;
        View view = inflater.inflate(R.layout.fragment_language_localization, container, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.applyLanguageBottom;
        MaterialButton applyLanguageBottom = (MaterialButton) w_2.h(R.id.applyLanguageBottom, view);
        if (applyLanguageBottom != null) {
            missingId = R.id.applyLanguageTop;
            MaterialButton applyLanguageTop = (MaterialButton) w_2.h(R.id.applyLanguageTop, view);
            if (applyLanguageTop != null) {
                missingId = R.id.bannerFrame;
                FrameLayout bannerFrame = (FrameLayout) w_2.h(R.id.bannerFrame, view);
                if (bannerFrame != null) {
                    missingId = R.id.bottomAdLay;
                    RelativeLayout bottomAdLay = (RelativeLayout) w_2.h(R.id.bottomAdLay, view);
                    if (bottomAdLay != null) {
                        missingId = R.id.buttonArrow;
                        ImageView buttonArrow = (ImageView) w_2.h(R.id.buttonArrow, view);
                        if (buttonArrow != null) {
                            missingId = R.id.buttonBack;
                            ImageView buttonBack = (ImageView) w_2.h(R.id.buttonBack, view);
                            if (buttonBack != null) {
                                missingId = R.id.buttonCheck;
                                ImageView buttonCheck = (ImageView) w_2.h(R.id.buttonCheck, view);
                                if (buttonCheck != null) {
                                    missingId = R.id.doneBtn;
                                    MaterialButton doneBtn = (MaterialButton) w_2.h(R.id.doneBtn, view);
                                    if (doneBtn != null) {
                                        missingId = R.id.largeNative;
                                        FrameLayout largeNative = (FrameLayout) w_2.h(R.id.largeNative, view);
                                        if (largeNative != null) {
                                            missingId = R.id.recyclerview;
                                            RecyclerView recyclerview = (RecyclerView) w_2.h(R.id.recyclerview, view);
                                            if (recyclerview != null) {
                                                missingId = R.id.smallNative;
                                                FrameLayout smallNative = (FrameLayout) w_2.h(R.id.smallNative, view);
                                                if (smallNative != null) {
                                                    missingId = R.id.textView5;
                                                    TextView textView5 = (TextView) w_2.h(R.id.textView5, view);
                                                    if (textView5 != null) {
                                                        missingId = R.id.toolbar;
                                                        ConstraintLayout toolbar = (ConstraintLayout) w_2.h(R.id.toolbar,
                                                                view);
                                                        if (toolbar != null) {
                                                            // The layout root has to be a ConstraintLayout for
                                                            // this cast to succeed.
                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                            binding = new FragmentLanguageLocalizationBinding(root,
                                                                    applyLanguageBottom, applyLanguageTop, bannerFrame,
                                                                    bottomAdLay, buttonArrow, buttonBack, buttonCheck,
                                                                    doneBtn, largeNative, recyclerview, smallNative,
                                                                    textView5, toolbar, 3);
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        f6.a_2.i(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Progress is turned off before anything else on this screen is set up.
        getLanguageViewModel().setProgressVisible(false);
        BannerAdManager.Companion.prepare();
        // binding is captured once, and every later access null-checks this local copy.
        LanguageLocalizationFragmentArgs args = (LanguageLocalizationFragmentArgs) appViewModel.getValue();
        FragmentLanguageLocalizationBinding fragmentLanguageLocalizationBinding = binding;
        // Logs the screen-open event only for the splash entry, and a logging failure is printed
        // but does not stop setup.
        if (args.fromSplash) {
            FragmentActivity fragmentActivity = requireActivity();
            f6.a_2.h(fragmentActivity, "requireActivity()");
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(fragmentActivity);
            f6.a_2.h(analytics, "getInstance(context)");
            Bundle params = new Bundle();
            try {
                analytics.logEvent("TWsp_lang", params);
                Log.d("callFrom", "analytics:TWsp_lang");
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            ImageView imageView;
            if (fragmentLanguageLocalizationBinding != null) {
                imageView = (ImageView) fragmentLanguageLocalizationBinding.buttonBack;
            } else {
                imageView = null;
            }
            if (imageView != null) {
                // 0 is View.VISIBLE. The back button is shown only when the screen was not opened
                // from the splash.
                imageView.setVisibility(0);
            }
        }
        AppPrefs prefHelper = this.prefHelper;
        if (prefHelper == null) {
            f6.a_2.A("prefHelper");
            throw null;
        }
        // The preference decides which apply control(s) become visible
        switch (prefHelper.prefs.getInt("LanguageButtonControl", 0)) {
            case 1: {
                MaterialButton materialButton;
                if (fragmentLanguageLocalizationBinding != null) {
                    materialButton = (MaterialButton) fragmentLanguageLocalizationBinding.applyLanguageTop;
                } else {
                    materialButton = null;
                }
                if (materialButton != null) {
                    materialButton.setVisibility(0);
                }
                break;
            }
            case 2: {
                MaterialButton materialButton;
                if (fragmentLanguageLocalizationBinding != null) {
                    materialButton = (MaterialButton) fragmentLanguageLocalizationBinding.applyLanguageBottom;
                } else {
                    materialButton = null;
                }
                if (materialButton != null) {
                    materialButton.setVisibility(0);
                }
                break;
            }
            case 3: {
                MaterialButton materialButton;
                if (fragmentLanguageLocalizationBinding != null) {
                    materialButton = (MaterialButton) fragmentLanguageLocalizationBinding.doneBtn;
                } else {
                    materialButton = null;
                }
                if (materialButton != null) {
                    materialButton.setVisibility(0);
                }
                break;
            }
            case 4: {
                MaterialButton materialButton;
                if (fragmentLanguageLocalizationBinding != null) {
                    materialButton = (MaterialButton) fragmentLanguageLocalizationBinding.doneBtn;
                } else {
                    materialButton = null;
                }
                if (materialButton != null) {
                    materialButton.setVisibility(0);
                }
                MaterialButton materialButton2;
                if (fragmentLanguageLocalizationBinding != null) {
                    materialButton2 = (MaterialButton) fragmentLanguageLocalizationBinding.applyLanguageTop;
                } else {
                    materialButton2 = null;
                }
                if (materialButton2 != null) {
                    materialButton2.setVisibility(0);
                }
                break;
            }
            case 5: {
                MaterialButton materialButton;
                if (fragmentLanguageLocalizationBinding != null) {
                    materialButton = (MaterialButton) fragmentLanguageLocalizationBinding.doneBtn;
                } else {
                    materialButton = null;
                }
                if (materialButton != null) {
                    materialButton.setVisibility(0);
                }
                MaterialButton materialButton2;
                if (fragmentLanguageLocalizationBinding != null) {
                    materialButton2 = (MaterialButton) fragmentLanguageLocalizationBinding.applyLanguageBottom;
                } else {
                    materialButton2 = null;
                }
                if (materialButton2 != null) {
                    materialButton2.setVisibility(0);
                }
                break;
            }
            case 6: {
                ImageView imageView;
                if (fragmentLanguageLocalizationBinding != null) {
                    imageView = (ImageView) fragmentLanguageLocalizationBinding.buttonCheck;
                } else {
                    imageView = null;
                }
                if (imageView != null) {
                    imageView.setVisibility(0);
                }
                break;
            }
            case 7: {
                ImageView imageView2;
                if (fragmentLanguageLocalizationBinding != null) {
                    imageView2 = (ImageView) fragmentLanguageLocalizationBinding.buttonArrow;
                } else {
                    imageView2 = null;
                }
                if (imageView2 != null) {
                    imageView2.setVisibility(0);
                }
                break;
            }
            default: {
                MaterialButton materialButton;
                if (fragmentLanguageLocalizationBinding != null) {
                    materialButton = (MaterialButton) fragmentLanguageLocalizationBinding.doneBtn;
                } else {
                    materialButton = null;
                }
                if (materialButton != null) {
                    materialButton.setVisibility(0);
                }
                break;
            }
        }
        f0_2 archivedLiveData = getLanguageViewModel().archivedLiveData;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        SwitchLambda languageViewTracker = new SwitchLambda(this, 7);
        // Bound to the view lifecycle owner, so the observer is removed at onDestroyView.
        archivedLiveData.e(viewLifecycleOwner, new ObserverWrapper(6, languageViewTracker));
        Context context = this.context;
        if (context == null) {
            f6.a_2.A("mContext");
            throw null;
        }
        int index = 0;
        // For the entry whose languageCode equals the saved code, its name goes to pathFlow and
        // its code into currentPath. If no entry matches, currentPath keeps its earlier value. The
        // saved code is read again on every pass.
        for (final Object obj : b1_2.E(context)) {
            final int nextIndex = index + 1;
            // index becomes negative only after int overflow, and that case ends in an exception.
            if (index < 0) {
                j6.a_2.k0();
                throw null;
            }
            LanguageModel languageModel = (LanguageModel) obj;
            AppPrefs prefHelper1 = this.prefHelper;
            if (prefHelper1 == null) {
                f6.a_2.A("prefHelper");
                throw null;
            }
            final String selectedLanguageCode = prefHelper1.getLanguages();
            if (f6.a_2.a(languageModel.languageCode, selectedLanguageCode)) {
                getLanguageViewModel().pathFlow.g(languageModel.languageName);
                GalleryViewModel viewModel = getLanguageViewModel();
                f6.a_2.h(selectedLanguageCode, "selectedLanguageCode");
                viewModel.currentPath = selectedLanguageCode;
            }
            index = nextIndex;
        }
        Context languageContext = this.context;
        // A null context or activity here ends in an exception, after the language entries have
        // already been read.
        if (languageContext != null) {
            // b1_2.E is called a second time here, and the adapter receives this second list.
            ArrayList languages = b1_2.E(languageContext);
            Activity activity = this.activity;
            if (activity != null) {
                LanguageAdapter adapter = new LanguageAdapter(this, activity);
                RecyclerView recyclerView;
                if (fragmentLanguageLocalizationBinding != null) {
                    recyclerView = (RecyclerView) fragmentLanguageLocalizationBinding.recyclerview;
                } else {
                    recyclerView = null;
                }
                if (recyclerView != null) {
                    Activity activity2 = this.activity;
                    if (activity2 != null) {
                        // The list is laid out vertically by the default LinearLayoutManager.
                        recyclerView.setLayoutManager(new LinearLayoutManager(activity2));
                    } else {
                        f6.a_2.A("activity");
                        throw null;
                    }
                }
                RecyclerView recyclerView2;
                if (fragmentLanguageLocalizationBinding != null) {
                    recyclerView2 = (RecyclerView) fragmentLanguageLocalizationBinding.recyclerview;
                } else {
                    recyclerView2 = null;
                }
                if (recyclerView2 != null) {
                    recyclerView2.setAdapter(adapter);
                }
                // The adapter's list is replaced as a whole, and notifyDataSetChanged redraws
                // every row.
                ArrayList items = adapter.items;
                items.clear();
                items.addAll(languages);
                adapter.notifyDataSetChanged();
                // No ad is requested when isVisible() is false at this point.
                if (isVisible()) {
                    AppPrefs prefHelper1 = this.prefHelper;
                    if (prefHelper1 == null) {
                        f6.a_2.A("prefHelper");
                        throw null;
                    }
                    // 0 shows a native ad, 1 and 2 show a banner
                    switch (prefHelper1.prefs.getInt("setLanguageAdType", 0)) {
                        case 0: {
                            AppPrefs prefHelper2 = this.prefHelper;
                            if (prefHelper2 == null) {
                                f6.a_2.A("prefHelper");
                                throw null;
                            }
                            // If binding is null, the native loader receives a null frame.
                            FrameLayout nativeFrame = null;
                            if (prefHelper2.prefs.getBoolean("setLanguageNativeLarge", true)) {
                                if (fragmentLanguageLocalizationBinding != null) {
                                    nativeFrame = (FrameLayout) fragmentLanguageLocalizationBinding.largeNative;
                                }
                            } else {
                                if (fragmentLanguageLocalizationBinding != null) {
                                    nativeFrame = (FrameLayout) fragmentLanguageLocalizationBinding.smallNative;
                                }
                            }
                            FragmentActivity fragmentActivity2 = requireActivity();
                            f6.a_2.h(fragmentActivity2, "requireActivity()");
                            new NativeAdLoader3(fragmentActivity2, nativeFrame, "Language");
                            break;
                        }
                        case 1: {
                            Activity activity3 = this.activity;
                            if (activity3 != null) {
                                FrameLayout frameLayout;
                                if (fragmentLanguageLocalizationBinding != null) {
                                    frameLayout = (FrameLayout) fragmentLanguageLocalizationBinding.bannerFrame;
                                } else {
                                    frameLayout = null;
                                }
                                new BannerAds(activity3, frameLayout, "LANGUAGE_BANNER");
                            } else {
                                f6.a_2.A("activity");
                                throw null;
                            }
                            break;
                        }
                        case 2: {
                            Activity activity4 = this.activity;
                            if (activity4 != null) {
                                FrameLayout frameLayout2;
                                if (fragmentLanguageLocalizationBinding != null) {
                                    frameLayout2 = (FrameLayout) fragmentLanguageLocalizationBinding.bannerFrame;
                                } else {
                                    frameLayout2 = null;
                                }
                                new BannerAdManager(activity4, null, frameLayout2, "LANGUAGE_BANNER");
                            } else {
                                f6.a_2.A("activity");
                                throw null;
                            }
                            break;
                        }
                    }
                }
                ImageView imageView3;
                if (fragmentLanguageLocalizationBinding != null) {
                    imageView3 = (ImageView) fragmentLanguageLocalizationBinding.buttonCheck;
                } else {
                    imageView3 = null;
                }
                if (imageView3 != null) {
                    // Listener indexes 0 to 5 go to buttonCheck, buttonArrow, doneBtn,
                    // applyLanguageTop, applyLanguageBottom and buttonBack in that order, so
                    // changing an index changes which action a view triggers.
                    imageView3.setOnClickListener(new LanguageClickListener(this, 0));
                }
                ImageView imageView4;
                if (fragmentLanguageLocalizationBinding != null) {
                    imageView4 = (ImageView) fragmentLanguageLocalizationBinding.buttonArrow;
                } else {
                    imageView4 = null;
                }
                if (imageView4 != null) {
                    imageView4.setOnClickListener(new LanguageClickListener(this, 1));
                }
                MaterialButton materialButton3;
                if (fragmentLanguageLocalizationBinding != null) {
                    materialButton3 = (MaterialButton) fragmentLanguageLocalizationBinding.doneBtn;
                } else {
                    materialButton3 = null;
                }
                if (materialButton3 != null) {
                    materialButton3.setOnClickListener(new LanguageClickListener(this, 2));
                }
                MaterialButton materialButton4;
                if (fragmentLanguageLocalizationBinding != null) {
                    materialButton4 = (MaterialButton) fragmentLanguageLocalizationBinding.applyLanguageTop;
                } else {
                    materialButton4 = null;
                }
                if (materialButton4 != null) {
                    materialButton4.setOnClickListener(new LanguageClickListener(this, 3));
                }
                MaterialButton materialButton5;
                if (fragmentLanguageLocalizationBinding != null) {
                    materialButton5 = (MaterialButton) fragmentLanguageLocalizationBinding.applyLanguageBottom;
                } else {
                    materialButton5 = null;
                }
                if (materialButton5 != null) {
                    materialButton5.setOnClickListener(new LanguageClickListener(this, 4));
                }
                ImageView imageView5;
                if (fragmentLanguageLocalizationBinding != null) {
                    imageView5 = (ImageView) fragmentLanguageLocalizationBinding.buttonBack;
                } else {
                    imageView5 = null;
                }
                if (imageView5 != null) {
                    imageView5.setOnClickListener(new LanguageClickListener(this, 5));
                }
                // Tied to the view lifecycle, so events from onAdDismissed are handled only while
                // the view exists.
                getLanguageViewModel().resumeLiveData.e(getViewLifecycleOwner(), new EventObserver(this, 2));
                return;
            } else {
                f6.a_2.A("activity");
                throw null;
            }
        } else {
            f6.a_2.A("mContext");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppPrefs prefHelper = this.prefHelper;
        if (prefHelper == null) {
            f6.a_2.A("prefHelper");
            throw null;
        }
        // LanguageNavigation defaults to true, which posts "HIDE". onDestroyView always posts
        // "SHOW" afterwards.
        Boolean languageNavigation = prefHelper.prefs.getBoolean("LanguageNavigation", true);
        f6.a_2.h(languageNavigation, "prefHelper.languageNavigation");
        if (languageNavigation.booleanValue()) {
            AnalyticsUtils.postState("HIDE", getLanguageViewModel().showLiveData);
        } else {
            AnalyticsUtils.postState("SHOW", getLanguageViewModel().showLiveData);
        }
        // A new page-resume Event is posted on every resume, including returns from an
        // interstitial.
        getLanguageViewModel().pageResumeLiveData.j(new Event(Boolean.TRUE));
    }

    @Override
    public final void onDestroyView() {
        // binding is cleared before super.onDestroyView. Every binding read in onViewCreated
        // checks for null.
        binding = null;
        AnalyticsUtils.postState("SHOW", getLanguageViewModel().showLiveData);
        super.onDestroyView();
    }

}
