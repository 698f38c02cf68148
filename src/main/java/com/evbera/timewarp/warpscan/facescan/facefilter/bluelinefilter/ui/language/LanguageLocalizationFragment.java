/*
 * Lets the user pick the app's display language from a list, stores the choice in preferences and
 * then moves on to the next screen. onAttach applies the saved language code to the host context's
 * resources before anything is inflated. onCreateView resolves every required view into a binding,
 * and onViewCreated decides which confirm controls and ads to show, fills the list with the saved
 * language marked and wires the click listeners. A confirm goes through applyLanguage, which saves
 * the code, may show an interstitial when the screen was opened from the splash, and ends in
 * onAdDismissed; that posts to resumeLiveData, whose observer either calls routeToNextScreen or
 * navigates back up. Flags and LiveData live in a GalleryViewModel held by the host activity, so
 * they outlive this fragment's view and are shared with other screens of that activity.
 */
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.b1_2;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import app.ads.AdDismissListener2;
import app.ads.BannerAdManager;
import app.ads.BannerAds;
import app.ads.InterstitialAds;

import databinding.FragmentLanguageLocalizationBinding;

import app.functions.SwitchLambda;

import app.prefs.AppPrefs;
import app.prefs.ViewModelResetTask;

import app.ui.LanguageAdapter;
import app.ui.LanguageClickListener;
import app.ui.LanguageLocalizationFragmentArgs;
import app.ui.LanguageModel;
import app.ui.LanguageSelectListener;


import app.player.viewmodel.Event;
import app.player.viewmodel.GalleryViewModel;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Hands itself to InterstitialAds.showInterstitialAd as the dismissal listener and to the adapter
 * and every click listener as their first argument, so those objects hold a reference to this
 * fragment and its public methods.
 */
public final class LanguageLocalizationFragment extends Fragment implements LanguageSelectListener, AdDismissListener2 {
    public static final int defaultValue;
    /**
     * Set by onCreateView and cleared by onDestroyView, so it is null whenever no view exists;
     * onViewCreated reads it once into a local and null-checks each use.
     */
    public FragmentLanguageLocalizationBinding binding;
    /**
     * Reads the fragment's arguments bundle into LanguageLocalizationFragmentArgs when getValue is
     * called; requireArguments throws IllegalStateException when the fragment was created without
     * arguments. Its fromSplash field picks between the splash flow and the other flow in
     * applyLanguage, onViewCreated and the resume observer.
     */
    public final NavArgsLazy<LanguageLocalizationFragmentArgs> navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(LanguageLocalizationFragmentArgs.class), this::requireArguments);
    /**
     * All three suppliers use the activity, so the model comes from the activity's ViewModelStore
     * and is the same GalleryViewModel instance other fragments of that activity get by default;
     * it survives this fragment's view being destroyed and recreated.
     */
    private final Lazy<GalleryViewModel> languageViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GalleryViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(), () -> requireActivity().getDefaultViewModelProviderFactory());
    public int languageStep = 1;
    /**
     * Assigned in onCreateView, not onAttach; every method that reads it throws an
     * UninitializedPropertyAccessException while it is still null, so routeToNextScreen,
     * applyLanguage and onResume must not run before the view has been created.
     */
    public AppPrefs prefHelper;
    /**
     * Both this and mContext hold the context given to onAttach; this one is the same object cast
     * to Activity, so the host must be an Activity or onAttach fails with a ClassCastException.
     * Neither is cleared in this class.
     */
    public Activity activity;
    public Context mContext;

    static {
        defaultValue = 0;
    }

    /**
     * Creates the model on the first call and returns that same instance afterwards; the first
     * call goes through requireActivity, which throws IllegalStateException if the fragment is not
     * attached.
     */
    public final GalleryViewModel getLanguageViewModel() {
        return languageViewModelLazy.getValue();
    }

    /**
     * Saves the chosen code and starts leaving the screen; the view argument is used only to queue
     * two tasks and may be null. Example: opened from the splash with AdState.isShown false, one
     * call logs TWsp_lang_close and asks for an interstitial with the splashInt value; opened from
     * anywhere else, it goes straight to onAdDismissed.
     */
    public final void applyLanguage(View view) {
        // canLoadMore works as a latch in the shared model: it is cleared before any other step,
        // so a second tap while it is false does nothing, and this method itself never sets it
        // back to true.
        if (getLanguageViewModel().canLoadMore) {
            getLanguageViewModel().canLoadMore = false;
            AppPrefs prefHelper = this.prefHelper;
            if (prefHelper == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                throw null;
            }
            String selectedLanguageCode = getLanguageViewModel().selectedLanguageCode;
            // Stores selectedLanguageCode, which onViewCreated sets to the code of the matching language
            // entry. apply() writes in the background and does not block.
            prefHelper.prefs.edit().putString("Languages", selectedLanguageCode).apply();
            // Wrapping the value in an Event lets an observer that reads it through
            // getContentIfNotHandled act on it once.
            getLanguageViewModel().starredLiveData.setValue(new Event(Boolean.TRUE));
            GalleryViewModel viewModel = getLanguageViewModel();
            // Failures while posting are printed and swallowed so that the analytics and
            // navigation steps below still run.
            try {
                if (view != null) {
                    // Both tasks are queued on the view's thread rather than run inline; the first
                    // is built from the view and 20, the second receives the shared model and runs
                    // no sooner than 200 ms later. With a null view neither is queued.
                    view.post(new com.applovin.impl.mediation.debugger.ui.d.f_2(view, 20));
                }
                if (view != null) {
                    view.postDelayed(new ViewModelResetTask(viewModel, 1), 200L);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Only a launch from the splash logs the close event and may show an interstitial; any
            // other launch continues at once through onAdDismissed.
            if (navArgs.getValue().fromSplash) {
                Activity activity = this.activity;
                if (activity == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                // The activity serves as the context, and the Bundle stays empty, so the event
                // carries no parameters.
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(context)");
                Bundle params = new Bundle();
                // A logging failure is printed and ignored so that the ad or navigation step still
                // follows.
                try {
                    analytics.logEvent("TWsp_lang_close", params);
                    Log.d("callFrom", "analytics:TWsp_lang_close");
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // When the static AdState.isShown flag is true no interstitial is requested and
                // the flow continues immediately, as in the non-splash case.
                if (app.ads.state.AdState.isShown) {
                    onAdDismissed();
                } else {
                    AppPrefs prefHelper1 = this.prefHelper;
                    if (prefHelper1 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
                    // The splashInt string from preferences goes to showInterstitialAd unchanged,
                    // together with the shared model and the placement name "splash"; the check
                    // throws a NullPointerException if the getter returned null.
                    String splashInt = prefHelper1.getSplashIntValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(splashInt, "prefHelper.splashInt");
                    GalleryViewModel viewModel1 = getLanguageViewModel();
                    Activity activity1 = this.activity;
                    if (activity1 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    // This fragment is passed as the AdDismissListener2, so leaving the screen on
                    // this path depends on onAdDismissed being invoked through that listener.
                    InterstitialAds.showInterstitialAd(activity1, this, viewModel1, splashInt, "splash");
                }
            } else {
                onAdDismissed();
            }
        }
    }

    /**
     * Picks one destination from preference flags; each leaf calls one navigate method and stops.
     * Flags are checked in the order onboarding screen, boarding, premium, trending, and the first
     * true one wins. Example: premiumBefore 0, a first-time user, setOnBoardingFirstTime false,
     * isOnBoardFirstTime false and isPremiumShowFirstTimeAfterSplash true lead to
     * navigateToPremium; with premiumBefore 1 and the same flags the premium step is not checked
     * and it leads to navigateToTrending.
     */
    public final void routeToNextScreen() {
        AppPrefs prefHelper = this.prefHelper;
        if (prefHelper == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        }
        int p = prefHelper.getPremiumBeforeInt();
        // For values other than 1 and 2 the premium screen may also be offered
        if (p != 1 && p != 2) {
            AppPrefs prefHelper1 = this.prefHelper;
            if (prefHelper1 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                throw null;
            }
            // First-time users are tested against the FirstTime flags, everyone else against the
            // AllTime flags; both groups keep the same order.
            if (prefHelper1.isUserFirstTime()) {
                AppPrefs prefHelper2 = this.prefHelper;
                if (prefHelper2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                    throw null;
                }
                // Read straight from SharedPreferences with a default of false, so a missing key
                // counts as off and the next check runs.
                if (prefHelper2.prefs.getBoolean("setOnBoardingFirstTime", false)) {
                    navigateToOnBoardingScreen();
                    return;
                }
                AppPrefs prefHelper3 = this.prefHelper;
                if (prefHelper3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                    throw null;
                }
                // Checked only after the setOnBoardingFirstTime key, so when both are set the
                // onboarding screen wins over boarding.
                if (prefHelper3.isOnBoardFirstTime()) {
                    navigateToBoarding();
                    return;
                }
                AppPrefs prefHelper4 = this.prefHelper;
                if (prefHelper4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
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
            // Reached only by users who are not first-time; same order as above with the AllTime
            // flags.
            AppPrefs prefHelper2 = this.prefHelper;
            if (prefHelper2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                throw null;
            }
            if (prefHelper2.prefs.getBoolean("setOnBoardingAllTime", false)) {
                navigateToOnBoardingScreen();
                return;
            }
            AppPrefs prefHelper3 = this.prefHelper;
            if (prefHelper3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                throw null;
            }
            if (prefHelper3.isOnBoardAllTime()) {
                navigateToBoarding();
                return;
            }
            AppPrefs prefHelper4 = this.prefHelper;
            if (prefHelper4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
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
        // Values 1 and 2 of premiumBefore take this branch, which has no premium step: once the
        // onboarding checks fail it falls back to trending.
        AppPrefs prefHelper1 = this.prefHelper;
        if (prefHelper1 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        }
        if (prefHelper1.isUserFirstTime()) {
            AppPrefs prefHelper2 = this.prefHelper;
            if (prefHelper2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                throw null;
            }
            if (prefHelper2.prefs.getBoolean("setOnBoardingFirstTime", false)) {
                navigateToOnBoardingScreen();
                return;
            }
            AppPrefs prefHelper3 = this.prefHelper;
            if (prefHelper3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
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
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        }
        if (prefHelper2.prefs.getBoolean("setOnBoardingAllTime", false)) {
            navigateToOnBoardingScreen();
            return;
        }
        AppPrefs prefHelper3 = this.prefHelper;
        if (prefHelper3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        }
        // No return is needed here because both branches are the last statement of the method.
        if (prefHelper3.isOnBoardAllTime()) {
            navigateToBoarding();
        } else {
            navigateToTrending();
        }
    }

    /**
     * Navigates only while the fragment is visible and the controller's current destination is
     * still languageFragment, so a call made after navigation has already left this screen does
     * nothing instead of trying an action that the new destination does not have. Any exception
     * from finding the controller or navigating is printed and dropped, which leaves the user on
     * this screen.
     */
    public final void navigateToTrending() {
        try {
            if (isVisible()) {
                NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
                // The conditional yields 1 only for a non-null destination whose id is
                // languageFragment; a null destination counts as no match.
                if ((destination != null && destination.getId() == R.id.languageFragment ? 1 : 0) != 0)
                    NavHostFragment.findNavController(this).navigate(R.id.action_languageFragment_to_trendingFragment, null);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Same visibility and destination guards as navigateToTrending, using the action to
     * onBoardFragment.
     */
    public final void navigateToBoarding() {
        try {
            if (isVisible()) {
                NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
                if ((destination != null && destination.getId() == R.id.languageFragment ? 1 : 0) != 0)
                    NavHostFragment.findNavController(this).navigate(R.id.action_languageFragment_to_onBoardFragment, null);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Same visibility and destination guards as navigateToTrending, using the action to
     * premFragment.
     */
    public final void navigateToPremium() {
        try {
            if (isVisible()) {
                NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
                if ((destination != null && destination.getId() == R.id.languageFragment ? 1 : 0) != 0)
                    NavHostFragment.findNavController(this).navigate(R.id.action_languageFragment_to_premFragment, null);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Same visibility and destination guards as navigateToTrending, using the action to
     * onBoardingFragment; routeToNextScreen tries this target before navigateToBoarding.
     */
    public final void navigateToOnBoardingScreen() {
        try {
            if (isVisible()) {
                NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
                if ((destination != null && destination.getId() == R.id.languageFragment ? 1 : 0) != 0)
                    NavHostFragment.findNavController(this).navigate(R.id.action_languageFragment_to_onBoardingFragment, null);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Does not navigate itself; it posts Event(TRUE) to resumeLiveData, and the observer
     * registered at the end of onViewCreated turns that into routeToNextScreen or navigateUp.
     * setValue must be called on the main thread, and the observer receives the value only while
     * the view lifecycle is at least started.
     */
    @Override
    public final void onAdDismissed() {
        getLanguageViewModel().resumeLiveData.setValue(new Event(Boolean.TRUE));
    }

    /**
     * The framework recreates fragments through this public no-argument constructor, so state has
     * to come from arguments, preferences or the shared model rather than from constructor
     * parameters.
     */
    public LanguageLocalizationFragment() {
    }

    /**
     * Applies the saved language before super.onAttach and before onCreateView inflates the
     * layout, so strings and layouts of this screen resolve in that language. Example: a saved
     * code "fr" becomes new Locale("fr"), and resources with a French qualifier are chosen where
     * they exist.
     */
    @Override
    public final void onAttach(final Context context) {
        Locale locale;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Uses its own AppPrefs instance because prefHelper is not set until onCreateView.
        final String languageCode = AppPrefs.getInstance(context).getLanguages();
        if (languageCode != null) {
            locale = new Locale(languageCode);
        } else {
            // With no saved code the configuration's locale is set to null rather than left
            // unchanged.
            locale = null;
        }
        final Configuration configuration = context.getResources().getConfiguration();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(configuration, "context.resources.configuration");
        // The configuration object comes from the context's Resources and is changed in place
        // before being pushed back, so the change applies to the host activity's resources and not
        // only to this screen.
        configuration.locale = locale;
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        super.onAttach(context);
        this.mContext = context;
        this.activity = (Activity) context;
    }

    /**
     * Sets prefHelper first because onViewCreated, onResume and the click paths read it. Views are
     * looked up one by one in a fixed order, and missingId is moved to each id just before its
     * lookup, so the exception names the first view that is absent; for example a layout without
     * bannerFrame fails with bannerFrame in the message even if later views are also missing.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        Activity activity = this.activity;
        if (activity == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        AppPrefs appPrefs = AppPrefs.getInstance(activity);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appPrefs, "getPrefInstance(activity)");
        this.prefHelper = appPrefs;
        // attachToRoot is false, so the container adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_language_localization, container, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.applyLanguageBottom;
        MaterialButton applyLanguageBottom = (MaterialButton) view.findViewById(R.id.applyLanguageBottom);
        if (applyLanguageBottom != null) {
            missingId = R.id.applyLanguageTop;
            MaterialButton applyLanguageTop = (MaterialButton) view.findViewById(R.id.applyLanguageTop);
            if (applyLanguageTop != null) {
                missingId = R.id.bannerFrame;
                FrameLayout bannerFrame = (FrameLayout) view.findViewById(R.id.bannerFrame);
                if (bannerFrame != null) {
                    missingId = R.id.bottomAdLay;
                    RelativeLayout bottomAdLay = (RelativeLayout) view.findViewById(R.id.bottomAdLay);
                    if (bottomAdLay != null) {
                        missingId = R.id.buttonArrow;
                        ImageView buttonArrow = (ImageView) view.findViewById(R.id.buttonArrow);
                        if (buttonArrow != null) {
                            missingId = R.id.buttonBack;
                            ImageView buttonBack = (ImageView) view.findViewById(R.id.buttonBack);
                            if (buttonBack != null) {
                                missingId = R.id.buttonCheck;
                                ImageView buttonCheck = (ImageView) view.findViewById(R.id.buttonCheck);
                                if (buttonCheck != null) {
                                    missingId = R.id.doneBtn;
                                    MaterialButton doneBtn = (MaterialButton) view.findViewById(R.id.doneBtn);
                                    if (doneBtn != null) {
                                        missingId = R.id.largeNative;
                                        FrameLayout largeNative = (FrameLayout) view.findViewById(R.id.largeNative);
                                        if (largeNative != null) {
                                            missingId = R.id.recyclerview;
                                            RecyclerView recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
                                            if (recyclerview != null) {
                                                missingId = R.id.smallNative;
                                                FrameLayout smallNative = (FrameLayout) view.findViewById(R.id.smallNative);
                                                if (smallNative != null) {
                                                    missingId = R.id.textView5;
                                                    TextView textView5 = (TextView) view.findViewById(R.id.textView5);
                                                    if (textView5 != null) {
                                                        missingId = R.id.toolbar;
                                                        ConstraintLayout toolbar = (ConstraintLayout) view.findViewById(R.id.toolbar);
                                                        if (toolbar != null) {
                                                            // Reached only when all thirteen views were found;
                                                            // the layout root must be a ConstraintLayout or this
                                                            // cast throws ClassCastException.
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
        // getResourceName gives the full package:type/entry name of the id, so the message
        // identifies the missing view exactly.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Runs after onCreateView has set binding and prefHelper. The control switch and the language
     * loop run before the adapter is filled, and the resume observer is registered last, once
     * every listener is in place.
     */
    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Both calls run first on every view creation, including when the user comes back to this
        // screen.
        getLanguageViewModel().setProgressVisible(false);
        BannerAdManager.Companion.initialize();
        LanguageLocalizationFragmentArgs args = navArgs.getValue();
        // A local copy of binding is used from here on; each use is null-checked, so a missing
        // binding makes those steps skip instead of throwing.
        FragmentLanguageLocalizationBinding fragmentLanguageLocalizationBinding = binding;
        // From the splash only the TWsp_lang event is logged and the back button keeps the
        // visibility the layout gives it; from anywhere else the back button is made visible.
        if (args.fromSplash) {
            FragmentActivity fragmentActivity = requireActivity();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(fragmentActivity);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(context)");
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
                // 0 is View.VISIBLE.
                imageView.setVisibility(0);
            }
        }
        AppPrefs prefHelper = this.prefHelper;
        if (prefHelper == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        }
        // The preference decides which apply control(s) become visible
        switch (prefHelper.prefs.getInt("LanguageButtonControl", 0)) {
            // Each case only makes controls visible and none hides any, so controls not named for
            // a value keep their layout visibility. Value 4, for example, shows doneBtn and
            // applyLanguageTop.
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
            // Any other value, including the default 0 for a missing key, shows doneBtn alone, the
            // same as value 3.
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
        MutableLiveData<Event<Boolean>> archivedLiveData = getLanguageViewModel().archivedLiveData;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        SwitchLambda languageViewTracker = new SwitchLambda(this, 7);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so recreating the view does not stack up observers.
        archivedLiveData.observe(viewLifecycleOwner, languageViewTracker::invoke);
        Context context = this.mContext;
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        // index only feeds the overflow guard below, which throws if the count wrapped past
        // Integer.MAX_VALUE; it does not affect which entry is marked.
        int index = 0;
        // For the entry whose languageCode equals the saved code, its name goes to selectedLanguageName, its
        // code into selectedLanguageCode, and the row shows selected. If no entry matches, selectedLanguageCode
        // keeps its earlier value. The saved code is read again on every pass.
        ArrayList languageList = b1_2.E(context);
        for (final Object obj : languageList) {
            final int nextIndex = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            LanguageModel languageModel = (LanguageModel) obj;
            AppPrefs prefHelper1 = this.prefHelper;
            if (prefHelper1 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                throw null;
            }
            final String selectedLanguageCode = prefHelper1.getLanguages();
            // areEqual treats two nulls as equal, and in that case the checkNotNullExpressionValue
            // below throws a NullPointerException. If several entries share the saved code, each
            // is marked and the last one's name is what stays in selectedLanguageName.
            if (kotlin.jvm.internal.Intrinsics.areEqual(languageModel.languageCode, selectedLanguageCode)) {
                languageModel.isSelected = true;
                getLanguageViewModel().selectedLanguageName.setValue(languageModel.languageName);
                GalleryViewModel viewModel = getLanguageViewModel();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(selectedLanguageCode, "selectedLanguageCode");
                viewModel.selectedLanguageCode = selectedLanguageCode;
            }
            index = nextIndex;
        }
        // Unlike the null-checked binding uses above, a null mContext or activity from here on
        // throws UninitializedPropertyAccessException instead of skipping the step.
        Context languageContext = this.mContext;
        if (languageContext != null) {
            // The adapter receives the list marked above.
            ArrayList languages = languageList;
            Activity activity = this.activity;
            if (activity != null) {
                // Built with this fragment and the activity before it is set on the RecyclerView.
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
                        // A LinearLayoutManager built from the activity lays the rows out as a
                        // single vertical list.
                        recyclerView.setLayoutManager(new LinearLayoutManager(activity2));
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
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
                // The adapter's own list is cleared before the marked entries are added, so
                // recreating the view does not append duplicates; notifyDataSetChanged then
                // rebinds every row.
                ArrayList items = adapter.items;
                items.clear();
                items.addAll(languages);
                adapter.notifyDataSetChanged();
                // Ads are requested only if isVisible() is true at this point; when it is false,
                // or setLanguageAdType is not 0, 1 or 2, no ad is set up.
                if (isVisible()) {
                    AppPrefs prefHelper1 = this.prefHelper;
                    if (prefHelper1 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
                    // 0 shows a native ad, 1 and 2 show a banner
                    switch (prefHelper1.prefs.getInt("setLanguageAdType", 0)) {
                        case 0: {
                            AppPrefs prefHelper2 = this.prefHelper;
                            if (prefHelper2 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                                throw null;
                            }
                            FrameLayout nativeFrame = null;
                            // With the default true the large native frame is used, otherwise the
                            // small one; nativeFrame stays null when the binding is missing.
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
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentActivity2, "requireActivity()");
                            // Receives the activity, the chosen frame and the placement name
                            // "Language"; no reference to the new object is kept here.
                            new ads.AdState(fragmentActivity2, nativeFrame, "Language");
                            break;
                        }
                        // Types 1 and 2 both target bannerFrame with the placement
                        // "LANGUAGE_BANNER" but through different classes; type 2 passes null as
                        // its second argument.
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
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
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
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            break;
                        }
                    }
                }
                // Each control gets a LanguageClickListener with this fragment and its own index:
                // buttonCheck 0, buttonArrow 1, doneBtn 2, applyLanguageTop 3, applyLanguageBottom
                // 4, buttonBack 5. Listeners are set even on controls the switch above left at
                // their layout visibility.
                ImageView imageView3;
                if (fragmentLanguageLocalizationBinding != null) {
                    imageView3 = (ImageView) fragmentLanguageLocalizationBinding.buttonCheck;
                } else {
                    imageView3 = null;
                }
                if (imageView3 != null) {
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
                // the view exists. From the splash it routes on; opened from settings it goes back
                // there (as SwitchLambda kind 7 does).
                getLanguageViewModel().resumeLiveData.observe(getViewLifecycleOwner(), event -> { if (Boolean.TRUE.equals(event.getContentIfNotHandled())) { if (navArgs.getValue().fromSplash) routeToNextScreen(); else NavHostFragment.findNavController(this).navigateUp(); } });
                // Normal exit; the else branches below run only when activity or mContext is null
                // and throw.
                return;
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
    }

    /**
     * Each resume posts "HIDE" to showLiveData when LanguageNavigation is true, which is its
     * default, and "SHOW" when it is false, then posts Event(TRUE) to pageResumeLiveData.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AppPrefs prefHelper = this.prefHelper;
        if (prefHelper == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        }
        // A missing key reads as true, so HIDE is posted for it.
        Boolean languageNavigation = prefHelper.prefs.getBoolean("LanguageNavigation", true);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(languageNavigation, "prefHelper.languageNavigation");
        if (languageNavigation.booleanValue()) {
            getLanguageViewModel().showLiveData.setValue(new Event("HIDE"));
        } else {
            getLanguageViewModel().showLiveData.setValue(new Event("SHOW"));
        }
        getLanguageViewModel().pageResumeLiveData.setValue(new Event(Boolean.TRUE));
    }

    /**
     * binding is dropped before super.onDestroyView so the fragment holds no reference to the old
     * views, and "SHOW" is posted to undo the "HIDE" that onResume may have sent; the fragment
     * itself and the shared model stay alive.
     */
    @Override
    public final void onDestroyView() {
        binding = null;
        getLanguageViewModel().showLiveData.setValue(new Event("SHOW"));
        super.onDestroyView();
    }

}
