/*
 * Builds the first onboarding page. onCreateView inflates the layout and wraps the views it needs
 * in an OnBoardBinding. onViewCreated then reads AppPrefs to choose which ad to load and which of
 * the swipe animation, skip button and next button to show. The activity field set in onAttach is
 * the context for preferences, analytics and every ad loader, so onAttach must run before
 * onViewCreated. A static flag on OnBoardFragment limits the analytics event to its first page
 * view, and onDestroyView stops and suspends the onboarding video.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.impl.mediation.debugger.ui.d.f_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.fragments.onboard.OnBoardFragment;

import app.ads.AdLoadCallback2;
import app.ads.BannerAdManager;
import app.ads.BannerAds;
import app.ads.NativeAdLoader;
import app.player.binding.OnBoardBinding;
import app.player.viewmodel.GalleryViewModel;
import app.prefs.AppPrefs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements AdLoadCallback2 so that onViewCreated can pass this fragment as the callback of the
 * native ad loader.
 */
public final class OnBoardFragment2 extends Fragment implements AdLoadCallback2 {
    /**
     * Constant read by the ViewErrorListener branch that serves this fragment.
     */
    public static final int START_TYPE = 0;
    /**
     * Set from the attach context in onAttach. Each later read throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public Activity activity;
    /**
     * Created in onCreateView. onViewCreated and onDestroyView null-check it before each view
     * access.
     */
    public OnBoardBinding binding;
    /**
     * Assigned at the start of onViewCreated, before any preference read in that method.
     */
    public AppPrefs prefHelper;
    /**
     * Lazily created GalleryViewModel scoped to the host activity's ViewModelStore, so fragments
     * of the same activity get the same instance. The activity is only resolved when the value is
     * first read, which requires the fragment to be attached.
     */
    public final Lazy<GalleryViewModel> viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GalleryViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(), () -> requireActivity().getDefaultViewModelProviderFactory());

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to a context that is not an
        // Activity.
        this.activity = (Activity) context;
    }

    /**
     * Checks each expected child ID in turn, with i holding the ID currently being looked up. When
     * any lookup returns null, control falls through to the final throw with that ID's resource
     * name. For example, if btnNext is absent, i is R.id.btnNext and the message names that
     * resource. Only eight of the found views are kept in the binding; the others are only checked
     * for presence.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Uses the fragment's own inflater rather than the passed one, and no parent, so the
        // layout gets no parent layout params at inflation.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_one, (ViewGroup) null, false);
        int i = R.id.adsLayout;
        RelativeLayout adsLayout = (RelativeLayout) rootView.findViewById(R.id.adsLayout);
        if (adsLayout != null) {
            i = R.id.bannerFrame;
            FrameLayout bannerFrame = (FrameLayout) rootView.findViewById(R.id.bannerFrame);
            if (bannerFrame != null) {
                i = R.id.btnGetStarted;
                AppCompatTextView btnGetStarted = (AppCompatTextView) rootView.findViewById(R.id.btnGetStarted);
                if (btnGetStarted != null) {
                    i = R.id.btnNext;
                    AppCompatTextView btnNext = (AppCompatTextView) rootView.findViewById(R.id.btnNext);
                    if (btnNext != null) {
                        i = R.id.btnSkip;
                        AppCompatTextView btnSkip = (AppCompatTextView) rootView.findViewById(R.id.btnSkip);
                        if (btnSkip != null) {
                            i = R.id.centerLayout;
                            ConstraintLayout centerLayout = (ConstraintLayout) rootView.findViewById(R.id.centerLayout);
                            if (centerLayout != null) {
                                i = R.id.centerLayoutDot;
                                LinearLayout centerLayoutDot = (LinearLayout) rootView.findViewById(R.id.centerLayoutDot);
                                if (centerLayoutDot != null) {
                                    i = R.id.content;
                                    AppCompatTextView content = (AppCompatTextView) rootView.findViewById(R.id.content);
                                    if (content != null) {
                                        i = R.id.dotFive;
                                        RelativeLayout dotFive = (RelativeLayout) rootView.findViewById(R.id.dotFive);
                                        if (dotFive != null) {
                                            i = R.id.dotFour;
                                            RelativeLayout dotFour = (RelativeLayout) rootView.findViewById(R.id.dotFour);
                                            if (dotFour != null) {
                                                i = R.id.dotOne;
                                                RelativeLayout dotOne = (RelativeLayout) rootView.findViewById(R.id.dotOne);
                                                if (dotOne != null) {
                                                    i = R.id.dotThree;
                                                    RelativeLayout dotThree = (RelativeLayout) rootView.findViewById(R.id.dotThree);
                                                    if (dotThree != null) {
                                                        i = R.id.dotTwo;
                                                        RelativeLayout dotTwo = (RelativeLayout) rootView.findViewById(R.id.dotTwo);
                                                        if (dotTwo != null) {
                                                            i = R.id.guideline;
                                                            Guideline guideline = (Guideline) rootView.findViewById(R.id.guideline);
                                                            if (guideline != null) {
                                                                i = R.id.heading;
                                                                AppCompatTextView heading = (AppCompatTextView) rootView.findViewById(R.id.heading);
                                                                if (heading != null) {
                                                                    // The inflated root itself must be a
                                                                    // ConstraintLayout, or this cast throws.
                                                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                                                    i = R.id.largeNative;
                                                                    FrameLayout largeNative = (FrameLayout) rootView.findViewById(R.id.largeNative);
                                                                    if (largeNative != null) {
                                                                        i = R.id.playIcon;
                                                                        AppCompatImageView playIcon = (AppCompatImageView) rootView.findViewById(R.id.playIcon);
                                                                        if (playIcon != null) {
                                                                            i = R.id.smallNative;
                                                                            FrameLayout smallNative = (FrameLayout) rootView.findViewById(R.id.smallNative);
                                                                            if (smallNative != null) {
                                                                                i = R.id.swipeAnim;
                                                                                LottieAnimationView swipeAnim = (LottieAnimationView) rootView.findViewById(R.id.swipeAnim);
                                                                                if (swipeAnim != null) {
                                                                                    i = R.id.videoView;
                                                                                    VideoView videoView = (VideoView) rootView.findViewById(R.id.videoView);
                                                                                    if (videoView != null) {
                                                                                        // The binding stays set for the fragment's lifetime;
                                                                                        // onDestroyView does not clear it.
                                                                                        this.binding = new OnBoardBinding(root, bannerFrame, btnNext, btnSkip, largeNative, smallNative, swipeAnim, videoView);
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
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Stops the video only if it is playing, then suspends it to release its media resources. Any
     * exception is caught so that view teardown still completes.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        try {
            boolean playing = false;
            VideoView videoView;
            OnBoardBinding onBoardBinding = this.binding;
            if (onBoardBinding != null) {
                videoView = onBoardBinding.videoView;
                if (videoView != null) {
                    playing = videoView.isPlaying();
                }
                if (playing) {
                    OnBoardBinding stopBinding = this.binding;
                    if (!(stopBinding == null || (videoView = stopBinding.videoView) == null)) {
                        videoView.stopPlayback();
                    }
                }
            }
            OnBoardBinding suspendBinding = this.binding;
            if (suspendBinding != null && (videoView = suspendBinding.videoView) != null) {
                // Runs whether or not playback was stopped above.
                videoView.suspend();
            }
        } catch (Exception e) {
        }
    }

    /**
     * prefHelper is assigned first because every later step reads preferences through it. Some
     * visibility choices are made twice and the later call wins. The skip button is set first from
     * OnboardSkipBtn, then from getOnBoardSkipButton. The swipe animation is set first from
     * OnBoardNative, then from setOnBoardSwipeControl.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        FrameLayout nativeFrame;
        View targetView;
        VideoView videoView;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Activity context = this.activity;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            context = null;
        }
        AppPrefs instance = AppPrefs.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(instance, "getPrefInstance(activity)");
        this.prefHelper = instance;
        OnBoardBinding onBoardBinding = this.binding;
        if (!(onBoardBinding == null || (videoView = onBoardBinding.videoView) == null)) {
            // The runnable receives this fragment and the value 15, and runs later on the main
            // thread through the video view's message queue.
            videoView.post(new f_2(this, 15));
        }
        // The onboarding analytics event is logged only once per process
        if (!OnBoardFragment.isInterstitialLoaded) {
            // The flag is set before logging, so a failed log attempt is not repeated on a later
            // view.
            OnBoardFragment.isInterstitialLoaded = true;
            Activity analyticsContext = this.activity;
            if (analyticsContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                analyticsContext = null;
            }
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(analyticsContext);
            Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(context)");
            // Empty bundle, so the event carries no parameters.
            Bundle eventParams = new Bundle();
            try {
                analytics.logEvent("TWonboard_one", eventParams);
                Log.d("callFrom", "analytics:TWonboard_one");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppPrefs appPrefs = this.prefHelper;
        if (appPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            appPrefs = null;
        }
        boolean showSwipe = false;
        int visibility = 0;
        // The ad type stored in the preferences decides which ad this page loads
        switch (appPrefs.prefs.getInt("setOnBoardAdType", 0)) {
            // Native ad: setOnBoardNativeLarge (default false, small) chooses the frame, and this
            // fragment is the load callback. A stored type other than 0, 1 or 2 loads no ad at
            // all.
            case 0:
                AppPrefs nativeSizePrefs = this.prefHelper;
                if (nativeSizePrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                    nativeSizePrefs = null;
                }
                if (nativeSizePrefs.prefs.getBoolean("setOnBoardNativeLarge", false)) {
                    OnBoardBinding largeBinding = this.binding;
                    if (largeBinding != null) {
                        nativeFrame = largeBinding.largeNative;
                    } else {
                        nativeFrame = null;
                    }
                } else {
                    OnBoardBinding smallBinding = this.binding;
                    if (smallBinding != null) {
                        nativeFrame = smallBinding.smallNative;
                    } else {
                        nativeFrame = null;
                    }
                }
                Activity nativeContext = this.activity;
                if (nativeContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    nativeContext = null;
                }
                // The loader is created only for its effects; the instance is not kept.
                new NativeAdLoader(nativeContext, nativeFrame, "ONBOARD", this);
                break;
            // Banner shown through BannerAds in bannerFrame.
            case 1:
                Activity bannerContext = this.activity;
                if (bannerContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    bannerContext = null;
                }
                OnBoardBinding bannerBinding = this.binding;
                new BannerAds(bannerContext, bannerBinding != null ? bannerBinding.bannerFrame : null, "ONBOARD_BANNER");
                break;
            // Banner shown through BannerAdManager in the same bannerFrame, with null as its
            // second argument.
            case 2:
                Object bottomBannerAdView = BannerAdManager.bottomBannerAdView;
                Activity managerContext = this.activity;
                if (managerContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    managerContext = null;
                }
                OnBoardBinding managerBinding = this.binding;
                new BannerAdManager(managerContext, null, managerBinding != null ? managerBinding.bannerFrame : null, "ONBOARD_BANNER");
                break;
        }
        AppPrefs nativeUnitPrefs = this.prefHelper;
        if (nativeUnitPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            nativeUnitPrefs = null;
        }
        // A null or empty OnBoardNative string shows the swipe animation with 0 (VISIBLE); any
        // other value hides it with 8 (GONE). This result is overwritten at the end of the method
        // whenever swipeAnim exists.
        String string = nativeUnitPrefs.prefs.getString("OnBoardNative", "");
        if (string == null || string.length() == 0) {
            showSwipe = true;
        }
        if (showSwipe) {
            OnBoardBinding shownSwipeBinding = this.binding;
            if (!(shownSwipeBinding == null || (targetView = shownSwipeBinding.swipeAnim) == null)) {
                targetView.setVisibility(0);
            }
        } else {
            OnBoardBinding hiddenSwipeBinding = this.binding;
            if (!(hiddenSwipeBinding == null || (targetView = hiddenSwipeBinding.swipeAnim) == null)) {
                targetView.setVisibility(8);
            }
        }
        StringBuilder stringBuilder = new StringBuilder("onViewCreated: ");
        AppPrefs logPrefs = this.prefHelper;
        if (logPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            logPrefs = null;
        }
        Log.d("TAG147", stringBuilder.append(logPrefs.prefs.getInt("OnboardSkipBtn", 0)).toString());
        AppPrefs skipPrefs = this.prefHelper;
        if (skipPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            skipPrefs = null;
        }
        // OnboardSkipBtn 0 makes the skip button INVISIBLE (4), which keeps its space; any other
        // value shows it.
        if (skipPrefs.prefs.getInt("OnboardSkipBtn", 0) == 0) {
            OnBoardBinding invisibleSkipBinding = this.binding;
            if (!(invisibleSkipBinding == null || (targetView = invisibleSkipBinding.btnSkip) == null)) {
                targetView.setVisibility(4);
            }
        } else {
            OnBoardBinding visibleSkipBinding = this.binding;
            if (!(visibleSkipBinding == null || (targetView = visibleSkipBinding.btnSkip) == null)) {
                targetView.setVisibility(0);
            }
        }
        AppPrefs skipButtonPrefs = this.prefHelper;
        if (skipButtonPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            skipButtonPrefs = null;
        }
        // When btnSkip exists, this second check replaces the previous skip visibility.
        // getOnBoardSkipButton true shows the button and false makes it GONE (8). For example,
        // OnboardSkipBtn 1 with getOnBoardSkipButton false still ends GONE.
        if (skipButtonPrefs.prefs.getBoolean("getOnBoardSkipButton", false)) {
            OnBoardBinding shownSkipBinding = this.binding;
            if (!(shownSkipBinding == null || (targetView = shownSkipBinding.btnSkip) == null)) {
                targetView.setVisibility(0);
            }
        } else {
            OnBoardBinding goneSkipBinding = this.binding;
            if (!(goneSkipBinding == null || (targetView = goneSkipBinding.btnSkip) == null)) {
                targetView.setVisibility(8);
            }
        }
        AppPrefs nextPrefs = this.prefHelper;
        if (nextPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            nextPrefs = null;
        }
        // When next-button control is on, btnNext becomes INVISIBLE but still gets its click
        // listener below.
        Boolean onBoardNextBtnControl = nextPrefs.getOnBoardNextBtnControl();
        Intrinsics.checkNotNullExpressionValue(onBoardNextBtnControl, "prefHelper.onBoardNextBtnControl");
        if (onBoardNextBtnControl.booleanValue()) {
            OnBoardBinding nextBinding = this.binding;
            if (!(nextBinding == null || (targetView = nextBinding.btnNext) == null)) {
                targetView.setVisibility(4);
            }
        }
        OnBoardBinding nextClickBinding = this.binding;
        if (!(nextClickBinding == null || (targetView = nextClickBinding.btnNext) == null)) {
            // Listener kind 0 serves the next button and kind 1 serves the skip button.
            targetView.setOnClickListener(new OnBoardClickListener(this, 0));
        }
        OnBoardBinding skipClickBinding = this.binding;
        if (!(skipClickBinding == null || (targetView = skipClickBinding.btnSkip) == null)) {
            targetView.setOnClickListener(new OnBoardClickListener(this, 1));
        }
        // Sets the final swipe visibility. setOnBoardSwipeControl (default true) makes it visible.
        // When that control is false, visibility follows onBoardNextBtnControl, so the swipe hint
        // appears exactly when the next button was made invisible. For example, swipe control
        // false and next control false give showSwipe false, then visibility 8 (GONE).
        OnBoardBinding swipeBinding = this.binding;
        if (swipeBinding != null) {
            targetView = swipeBinding.swipeAnim;
        } else {
            targetView = null;
        }
        if (targetView != null) {
            AppPrefs swipePrefs = this.prefHelper;
            if (swipePrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                swipePrefs = null;
            }
            if (swipePrefs.prefs.getBoolean("setOnBoardSwipeControl", true)) {
                showSwipe = true;
            } else {
                AppPrefs swipeNextPrefs = this.prefHelper;
                if (swipeNextPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                    swipeNextPrefs = null;
                }
                Boolean swipeNextBtnControl = swipeNextPrefs.getOnBoardNextBtnControl();
                Intrinsics.checkNotNullExpressionValue(swipeNextBtnControl, "prefHelper.onBoardNextBtnControl");
                showSwipe = swipeNextBtnControl.booleanValue();
            }
            if (!showSwipe) {
                // visibility starts at 0 (VISIBLE), so only the false case needs a change.
                visibility = 8;
            }
            targetView.setVisibility(visibility);
        }
    }

    /**
     * A failed ad load changes nothing on this page: nothing is retried and the layout is not
     * altered.
     */
    @Override
    public final void onLoadFailed() {
    }
}
