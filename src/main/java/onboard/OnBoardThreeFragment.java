/*
 * Third onboarding page: it inflates its layout into a binding, starts the page video and an ad,
 * and wires its continue button, all steered by stored preferences. onAttach must run first
 * because it supplies the activity that onViewCreated needs for preferences, analytics and ads.
 * onCreateView then builds the binding that every later step reads and tolerates as null. An
 * integer preference chooses between a native ad and two banner loaders, with the fragment itself
 * as the ad callback. The view model is shared through the host activity, and onDestroyView stops
 * and suspends the video.
 */
package onboard;

import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.impl.a.a.c_2;
import com.applovin.impl.mediation.debugger.ui.d.f_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.fragments.onboard.OnBoardFragment;


import app.ads.AdLoadCallback2;
import app.ads.BannerAdManager;
import app.ads.BannerAds;
import app.ads.NativeAdLoader;

import app.player.binding.OnBoardThreeBinding;
import app.player.viewmodel.GalleryViewModel;

import app.prefs.AppPrefs;



import kotlin.jvm.internal.Intrinsics;


public final class OnBoardThreeFragment extends Fragment implements AdLoadCallback2 {
    public static final int INITIAL_INDEX = 0;
    /**
     * Null until onCreateView succeeds; later methods check it before each use rather than assume
     * it.
     */
    public OnBoardThreeBinding binding;

    /**
     * Set from the context in onAttach; a context that is not an Activity fails the cast there.
     */
    public Activity activity;

    /**
     * Assigned in onViewCreated from the shared preferences helper.
     */
    public AppPrefs prefHelper;

    /**
     * Lazily resolved view model kept in the host activity's view-model store, so fragments of
     * that activity asking for the same class get one instance.
     */
    public final Lazy<GalleryViewModel> viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GalleryViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(), () -> requireActivity().getDefaultViewModelProviderFactory());

    @Override
    public void onAttach(Context context) {
        // A null context makes Kotlin's parameter check throw before anything is stored.
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.activity = (Activity) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent and without attaching; the container argument is not used, and
        // the caller attaches the returned root.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_three, (ViewGroup) null, false);
        // missingId always holds the id about to be looked up, so when a lookup fails the
        // exception names the first absent view; for example a layout without playIcon reports the
        // playIcon resource name.
        int missingId = R.id.adsLayout;
        // Several views are only checked for presence and not kept; the binding holds just the
        // root, banner frame, next button, both native frames, swipe animation and video view.
        if (((RelativeLayout) inflate.findViewById(R.id.adsLayout)) != null) {
            missingId = R.id.bannerFrame;
            FrameLayout bannerFrame = (FrameLayout) inflate.findViewById(R.id.bannerFrame);
            if (bannerFrame != null) {
                missingId = R.id.btnGetStarted;
                if (((AppCompatTextView) inflate.findViewById(R.id.btnGetStarted)) != null) {
                    missingId = R.id.btnNext;
                    AppCompatTextView btnNext = (AppCompatTextView) inflate.findViewById(R.id.btnNext);
                    if (btnNext != null) {
                        missingId = R.id.centerLayout;
                        if (((ConstraintLayout) inflate.findViewById(R.id.centerLayout)) != null) {
                            missingId = R.id.centerLayoutDot;
                            if (((LinearLayout) inflate.findViewById(R.id.centerLayoutDot)) != null) {
                                missingId = R.id.content;
                                if (((AppCompatTextView) inflate.findViewById(R.id.content)) != null) {
                                    missingId = R.id.dotFive;
                                    if (((RelativeLayout) inflate.findViewById(R.id.dotFive)) != null) {
                                        missingId = R.id.dotFour;
                                        if (((RelativeLayout) inflate.findViewById(R.id.dotFour)) != null) {
                                            missingId = R.id.dotOne;
                                            if (((RelativeLayout) inflate.findViewById(R.id.dotOne)) != null) {
                                                missingId = R.id.dotThree;
                                                if (((RelativeLayout) inflate.findViewById(R.id.dotThree)) != null) {
                                                    missingId = R.id.dotTwo;
                                                    if (((RelativeLayout) inflate.findViewById(R.id.dotTwo)) != null) {
                                                        missingId = R.id.guideline;
                                                        if (((Guideline) inflate.findViewById(R.id.guideline)) != null) {
                                                            missingId = R.id.heading;
                                                            if (((AppCompatTextView) inflate.findViewById(R.id.heading)) != null) {
                                                                // The root is cast only after the earlier checks
                                                                // pass; a root that is not a ConstraintLayout would
                                                                // throw ClassCastException rather than the
                                                                // missing-view error.
                                                                ConstraintLayout root = (ConstraintLayout) inflate;
                                                                missingId = R.id.largeNative;
                                                                FrameLayout largeNative = (FrameLayout) inflate.findViewById(R.id.largeNative);
                                                                if (largeNative != null) {
                                                                    missingId = R.id.playIcon;
                                                                    if (((AppCompatImageView) inflate.findViewById(R.id.playIcon)) != null) {
                                                                        missingId = R.id.smallNative;
                                                                        FrameLayout smallNative = (FrameLayout) inflate.findViewById(R.id.smallNative);
                                                                        if (smallNative != null) {
                                                                            missingId = R.id.swipeAnim;
                                                                            LottieAnimationView swipeAnim = (LottieAnimationView) inflate.findViewById(R.id.swipeAnim);
                                                                            if (swipeAnim != null) {
                                                                                missingId = R.id.videoView;
                                                                                VideoView videoView = (VideoView) inflate.findViewById(R.id.videoView);
                                                                                if (videoView != null) {
                                                                                    // The binding is stored only here; every other path
                                                                                    // out of this method throws and leaves it null.
                                                                                    this.binding = new OnBoardThreeBinding(root, bannerFrame, btnNext, largeNative, smallNative, swipeAnim, videoView);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stop is called only while the video is playing, then suspend is called whenever the
        // video view exists; any exception is swallowed so teardown continues.
        try {
            OnBoardThreeBinding onBoardThreeBinding = this.binding;
            if (onBoardThreeBinding != null && onBoardThreeBinding.videoView != null && onBoardThreeBinding.videoView.isPlaying()) {
                onBoardThreeBinding.videoView.stopPlayback();
            }
            if (onBoardThreeBinding != null && onBoardThreeBinding.videoView != null) {
                onBoardThreeBinding.videoView.suspend();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Without a prior onAttach the activity is null and Kotlin's uninitialized-property
        // exception is thrown.
        Activity activity = this.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        AppPrefs prefInstance = AppPrefs.getInstance(activity);
        // A null helper from getInstance fails here with a NullPointerException before it is
        // stored.
        Intrinsics.checkNotNullExpressionValue(prefInstance, "getPrefInstance(activity)");
        this.prefHelper = prefInstance;
        AppPrefs appPrefs = this.prefHelper;
        if (appPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        }
        OnBoardThreeBinding onBoardThreeBinding = this.binding;
        VideoView videoView;
        if (onBoardThreeBinding != null && (videoView = onBoardThreeBinding.videoView) != null) {
            // Posting defers the work until the UI thread finishes its current message; with no
            // binding or video view nothing is posted.
            videoView.post(new f_2(this, 16));
        }
        // A static flag on another class gates the analytics event, so it is logged at most once
        // while that flag stays true in this process.
        if (!OnBoardFragment.isBannerLoaded) {
            OnBoardFragment.isBannerLoaded = true;
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(activity);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(instance, "getInstance(context)");
            Bundle params = new Bundle();
            // Logging failures are printed and ignored so they cannot stop page setup.
            try {
                instance.logEvent("TWonboard_three", params);
                Log.d("callFrom", "analytics:TWonboard_three");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null preference value makes the check throw a NullPointerException.
        Boolean onBoardNextBtnControl = appPrefs.getOnBoardNextBtnControl();
        Intrinsics.checkNotNullExpressionValue(onBoardNextBtnControl, "prefHelper.onBoardNextBtnControl");
        boolean booleanValue = onBoardNextBtnControl.booleanValue();
        // When the next-button control is on, the button becomes INVISIBLE (4): hidden but still
        // taking its layout space.
        if (booleanValue) {
            AppCompatTextView nextButton = onBoardThreeBinding != null ? onBoardThreeBinding.btnNext : null;
            if (nextButton != null) {
                nextButton.setVisibility(4);
            }
        }
        SharedPreferences sharedPreferences = appPrefs.prefs;
        // Ad type comes from an integer preference defaulting to 0: 0 loads a native ad, 1 a
        // BannerAds banner, 2 a BannerAdManager banner, and any other value loads no ad.
        switch (sharedPreferences.getInt("setOnBoardThreeAdType", 0)) {
            case 0: {
                FrameLayout nativeFrame;
                // With the native load control on, the page-specific ONBOARD_THREE placement is
                // used and its own size flag picks the frame; otherwise the shared ONBOARD
                // placement and shared size flag apply. Example: control false and
                // setOnBoardNativeLarge true loads ONBOARD into largeNative.
                if (sharedPreferences.getBoolean("OnBoardNativeLoadControl", false)) {
                    if (sharedPreferences.getBoolean("setOnBoardNativeLargeThree", false)) {
                        nativeFrame = onBoardThreeBinding != null ? onBoardThreeBinding.largeNative : null;
                    } else {
                        nativeFrame = onBoardThreeBinding != null ? onBoardThreeBinding.smallNative : null;
                    }
                    // This fragment is passed as the load callback; its onLoadFailed does nothing.
                    new NativeAdLoader(activity, nativeFrame, "ONBOARD_THREE", this);
                } else {
                    if (sharedPreferences.getBoolean("setOnBoardNativeLarge", false)) {
                        nativeFrame = onBoardThreeBinding != null ? onBoardThreeBinding.largeNative : null;
                    } else {
                        nativeFrame = onBoardThreeBinding != null ? onBoardThreeBinding.smallNative : null;
                    }
                    new NativeAdLoader(activity, nativeFrame, "ONBOARD", this);
                }
                break;
            }
            case 1: {
                FrameLayout frameLayout = onBoardThreeBinding != null ? onBoardThreeBinding.bannerFrame : null;
                new BannerAds(activity, frameLayout, "ONBOARD_BANNER_THREE");
                break;
            }
            case 2: {
                Object companion = BannerAdManager.Companion;
                FrameLayout frameLayout = onBoardThreeBinding != null ? onBoardThreeBinding.bannerFrame : null;
                // Unlike type 1, this loader also takes a null second argument before the frame.
                new BannerAdManager(activity, null, frameLayout, "ONBOARD_BANNER_THREE");
                break;
            }
        }
        String string = sharedPreferences.getString("OnBoardNativeThree", "");
        // A missing or empty OnBoardNativeThree string shows the swipe animation (0, VISIBLE); any
        // other value hides it (8, GONE).
        if (string == null || string.length() == 0) {
            if (onBoardThreeBinding != null && onBoardThreeBinding.swipeAnim != null) {
                onBoardThreeBinding.swipeAnim.setVisibility(0);
            }
        } else if (onBoardThreeBinding != null && onBoardThreeBinding.swipeAnim != null) {
            onBoardThreeBinding.swipeAnim.setVisibility(8);
        }
        AppCompatTextView appCompatTextView = onBoardThreeBinding != null ? onBoardThreeBinding.btnNext : null;
        if (appCompatTextView != null) {
            // Text and click handler are set even if the button was made invisible above.
            appCompatTextView.setText(activity.getString(R.string.continuee));
        }
        if (appCompatTextView != null) {
            appCompatTextView.setOnClickListener(new c_2(this, 6));
        }
        LottieAnimationView swipeAnim = onBoardThreeBinding != null ? onBoardThreeBinding.swipeAnim : null;
        if (swipeAnim != null) {
            // Swipe hint is hidden only when both the swipe and the next-button controls are off
            int swipeVisibility = 0;
            // Example: an unset swipe control defaults to true, so visibility stays 0; with swipe
            // control false and next-button control false it becomes 8 (GONE).
            if (!sharedPreferences.getBoolean("setOnBoardSwipeControl", true)) {
                Boolean nextBtnControl = appPrefs.getOnBoardNextBtnControl();
                Intrinsics.checkNotNullExpressionValue(nextBtnControl, "prefHelper.onBoardNextBtnControl");
                if (!nextBtnControl.booleanValue()) {
                    swipeVisibility = 8;
                }
            }
            swipeAnim.setVisibility(swipeVisibility);
        }
    }

    /**
     * No action is taken when an ad fails to load, and nothing retries from here.
     */
    @Override
    public void onLoadFailed() {

    }
}
