/*
 * Sets up the second onboarding page. onCreateView inflates the layout, checks that every required
 * child exists and builds a binding from the views used later. onViewCreated then reads
 * preferences to choose the ad (native, deferred banner setup or banner manager) and the
 * visibility of the swipe hint, skip and next buttons, and wires their click listeners. Video
 * setup is posted to the video view, and playback is stopped and suspended in onDestroyView.
 * onAttach must run first, because the stored activity is the context for preferences, analytics
 * and ads, and a static flag in OnBoardFragment limits the analytics event.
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
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.fragments.onboard.OnBoardFragment;

import app.player.binding.OnBoardBinding;
import app.player.viewmodel.GalleryViewModel;
import app.prefs.AppPrefs;
import app.ads.BannerAdManager;
import app.ads.NativeAdLoader;
import app.ads.AdLoadCallback2;



/**
 * Implements AdLoadCallback2 so the native ad loaders created below can report back to this page;
 * onLoadFailed does nothing, so a failed load leaves the layout as it is.
 */
public final class OnBoardTwoFragment extends Fragment implements AdLoadCallback2 {

    /**
     * Set only in onCreateView, and only after every required child was found; it stays null
     * before that, which is why later code null-checks it.
     */
    public OnBoardBinding binding;
    /**
     * The attached context cast to Activity; onViewCreated uses it for preferences, analytics and
     * ad loading.
     */
    public Activity activity;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Scoped to the host activity through the three suppliers, so the same GalleryViewModel
     * instance is shared with other fragments of that activity; it is built on first access.
     */
    public final Lazy<GalleryViewModel> viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(GalleryViewModel.class),
            () -> requireActivity().getViewModelStore(),
            () -> requireActivity().getDefaultViewModelCreationExtras(),
            () -> requireActivity().getDefaultViewModelProviderFactory());
    /**
     * Assigned in onViewCreated; it is null until then.
     */
    public AppPrefs prefHelper;
    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent and attachToRoot false, ignoring the supplied inflater and
        // container; the fragment manager attaches the returned root later.
        View view = getLayoutInflater().inflate(R.layout.fragment_two, null, false);
        // Every required child is checked in turn; the first missing one is reported below.
        int missingId = R.id.adsLayout;
        // missingId is set to each id just before that id is checked, so a failed check leaves the
        // failing id in place for the exception. For example, if btnNext is absent, the chain
        // exits with missingId equal to R.id.btnNext.
        if ((LinearLayout) view.findViewById(R.id.adsLayout) != null) {
            missingId = R.id.bannerFrame;
            FrameLayout bannerFrame = (FrameLayout) view.findViewById(R.id.bannerFrame);
            if (bannerFrame != null) {
                missingId = R.id.btnGetStarted;
                if ((AppCompatTextView) view.findViewById(R.id.btnGetStarted) != null) {
                    missingId = R.id.btnNext;
                    AppCompatTextView btnNext = (AppCompatTextView) view.findViewById(R.id.btnNext);
                    if (btnNext != null) {
                        missingId = R.id.btnSkip;
                        AppCompatTextView btnSkip = (AppCompatTextView) view.findViewById(R.id.btnSkip);
                        if (btnSkip != null) {
                            missingId = R.id.centerLayout;
                            if ((ConstraintLayout) view.findViewById(R.id.centerLayout) != null) {
                                missingId = R.id.centerLayoutDot;
                                if ((LinearLayout) view.findViewById(R.id.centerLayoutDot) != null) {
                                    missingId = R.id.content;
                                    if ((AppCompatTextView) view.findViewById(R.id.content) != null) {
                                        missingId = R.id.dotFive;
                                        if ((RelativeLayout) view.findViewById(R.id.dotFive) != null) {
                                            missingId = R.id.dotFour;
                                            if ((RelativeLayout) view.findViewById(R.id.dotFour) != null) {
                                                missingId = R.id.dotOne;
                                                if ((RelativeLayout) view.findViewById(R.id.dotOne) != null) {
                                                    missingId = R.id.dotThree;
                                                    if ((RelativeLayout) view.findViewById(R.id.dotThree) != null) {
                                                        missingId = R.id.dotTwo;
                                                        if ((RelativeLayout) view.findViewById(R.id.dotTwo) != null) {
                                                            missingId = R.id.guideline;
                                                            if ((Guideline) view.findViewById(R.id.guideline) != null) {
                                                                missingId = R.id.heading;
                                                                if ((AppCompatTextView) view.findViewById(R.id.heading)
                                                                        != null) {
                                                                    // The inflated root must be a ConstraintLayout, or
                                                                    // this cast throws ClassCastException.
                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                    missingId = R.id.largeNative;
                                                                    FrameLayout largeNative = (FrameLayout) view.findViewById(R.id.largeNative);
                                                                    if (largeNative != null) {
                                                                        missingId = R.id.playIcon;
                                                                        if ((AppCompatImageView) view.findViewById(R.id.playIcon) != null) {
                                                                            missingId = R.id.smallNative;
                                                                            FrameLayout smallNative = (FrameLayout) view.findViewById(R.id.smallNative);
                                                                            if (smallNative != null) {
                                                                                missingId = R.id.swipeAnim;
                                                                                LottieAnimationView swipeAnim = (LottieAnimationView) view.findViewById(R.id.swipeAnim);
                                                                                if (swipeAnim != null) {
                                                                                    missingId = R.id.videoView;
                                                                                    VideoView videoView = (VideoView) view.findViewById(R.id.videoView);
                                                                                    if (videoView != null) {
                                                                                        // Only views used later are kept; views that were
                                                                                        // only checked for presence are not stored.
                                                                                        binding = new OnBoardBinding(root, bannerFrame, btnNext, btnSkip,
                                                                                                largeNative, smallNative, swipeAnim, videoView, 0);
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
        // Turns the id into its full resource name, so the message reads like "Missing required
        // view with ID: <package>:id/btnNext".
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any exception during teardown is swallowed so that destroying the view is never
        // interrupted. The binding is not cleared and keeps references to the destroyed views.
        try {
            boolean playing = false;
            if (binding != null) {
                VideoView videoView = binding.videoView;
                if (videoView != null && videoView.isPlaying()) {
                    playing = true;
                }
            }
            // stopPlayback runs only when the video is playing, while suspend runs in every case
            // where the video view exists.
            if (playing) {
                if (binding != null) {
                    VideoView videoView = binding.videoView;
                    if (videoView != null) {
                        videoView.stopPlayback();
                    }
                }
            }
            if (binding != null) {
                VideoView videoView = binding.videoView;
                if (videoView != null) {
                    videoView.suspend();
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the activity stored in onAttach.
        AppPrefs prefHelper = AppPrefs.getInstance(activity);
        this.prefHelper = prefHelper;
        if (binding != null) {
            View videoView = binding.videoView;
            if (videoView != null) {
                // Posting defers mode 0 of DeferredSetupRunnable until the video view's message
                // queue runs it; mode 1 is posted to the banner frame below.
                videoView.post(new DeferredSetupRunnable(OnBoardTwoFragment.this, 0));
            }
        }
        // The flag is static and shared with OnBoardFragment. Setting it before logging means the
        // event is logged only while the flag was false, and not again until other code clears it.
        if (!OnBoardFragment.isNativeAdLoaded) {
            OnBoardFragment.isNativeAdLoaded = true;

            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.activity);
            Bundle bundle = new Bundle();
            // Analytics failures are caught and printed so they cannot stop the rest of the page
            // setup.
            try {
                firebaseAnalytics.logEvent("TWonboard_two", bundle);

                Log.d("callFrom", "analytics:TWonboard_two");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppPrefs prefHelper1 = this.prefHelper;
        // The ad type defaults to 0 when it is unset. Type 0 loads a native ad, 1 posts deferred
        // setup mode 1 to the banner frame, and 2 creates a BannerAdManager for placement
        // "ONBOARD_BANNER_TWO"; any other value shows no ad.
        int onBoardTwoAdType = prefHelper1.prefs.getInt("setOnBoardTwoAdType", 0);
        if (onBoardTwoAdType != 0) {
            if (onBoardTwoAdType != 1) {
                if (onBoardTwoAdType == 2) {
                    Object bottomBannerAdView = BannerAdManager.bottomBannerAdView;
                    FrameLayout frameLayout = binding != null ? binding.bannerFrame : null;
                    new BannerAdManager(activity, null, frameLayout, "ONBOARD_BANNER_TWO");
                }
            } else if (binding != null) {
                View frameLayout = binding.bannerFrame;
                if (frameLayout != null) {
                    frameLayout.post(new DeferredSetupRunnable(OnBoardTwoFragment.this, 1));
                }
            }
        } else {
            AppPrefs prefHelper2 = this.prefHelper;
            // When load control is on, the page-specific size key and placement "ONBOARD_TWO" are
            // used; otherwise the shared key and "ONBOARD" are used. The size flag picks
            // largeNative when true and smallNative when false. For example, control true with
            // setOnBoardNativeLargeTwo false loads "ONBOARD_TWO" into smallNative.
            if (prefHelper2.prefs.getBoolean("OnBoardNativeLoadControl", false)) {
                AppPrefs prefHelper3 = this.prefHelper;
                boolean prefHelperResult = prefHelper3.prefs.getBoolean("setOnBoardNativeLargeTwo", false);

                FrameLayout frame = prefHelperResult ? (this.binding != null ? binding.largeNative : null) : (this.binding != null ? binding.smallNative : null);

                // Passes this fragment as the callback for load results.
                new NativeAdLoader(activity, frame, "ONBOARD_TWO", this);
            } else {
                AppPrefs prefHelper4 = this.prefHelper;
                boolean prefHelperResult = prefHelper4.prefs.getBoolean("setOnBoardNativeLarge", false);
                FrameLayout frame = prefHelperResult ? (this.binding != null ? binding.largeNative : null) : (this.binding != null ? binding.smallNative : null);
                new NativeAdLoader(activity, frame, "ONBOARD", this);
            }
        }
        AppPrefs prefHelper4 = this.prefHelper;
        // A missing or empty string shows the swipe animation, and any other value hides it. The
        // swipe block at the end of the method runs later and sets the final visibility.
        String onBoardNativeTwo = prefHelper4.prefs.getString("OnBoardNativeTwo", "");
        if (onBoardNativeTwo == null || onBoardNativeTwo.length() == 0) {
            View swipeAnim = binding != null ? binding.swipeAnim : null;
            if (swipeAnim != null) {
                swipeAnim.setVisibility(View.VISIBLE);
            }
        } else {
            View swipeAnim = binding != null ? binding.swipeAnim : null;
            if (swipeAnim != null) {
                swipeAnim.setVisibility(View.GONE);
            }
        }
        AppPrefs prefHelper5 = this.prefHelper;
        // The default is false, so the skip button stays hidden unless the preference is stored as
        // true.
        if (prefHelper5.prefs.getBoolean("getOnBoardSkipButton", false)) {
            View btnSkip = binding != null ? binding.btnSkip : null;
            if (btnSkip != null) {
                btnSkip.setVisibility(View.VISIBLE);
            }
        } else {
            View btnSkip = binding != null ? binding.btnSkip : null;
            if (btnSkip != null) {
                btnSkip.setVisibility(View.GONE);
            }
        }
        AppPrefs prefHelperResult = this.prefHelper;
        if (prefHelperResult.getOnBoardNextBtnControl()) {
            View btnNext = binding != null ? binding.btnNext : null;
            if (btnNext != null) {
                // INVISIBLE keeps the button's space in the layout; when the control is off, the
                // button keeps the visibility from the layout.
                btnNext.setVisibility(View.INVISIBLE);
            }
        }
        View btnNext = binding != null ? binding.btnNext : null;
        if (btnNext != null) {
            // The same listener class serves both buttons; mode 0 is given to next and mode 1 to
            // skip.
            btnNext.setOnClickListener(new NextButtonClickListener(this, 0));
        }
        View btnSkip = binding != null ? binding.btnSkip : null;
        if (btnSkip != null) {
            btnSkip.setOnClickListener(new NextButtonClickListener(this, 1));
        }
        View swipeAnim = binding != null ? binding.swipeAnim : null;
        if (swipeAnim != null) {
            // This runs last and overrides the earlier swipe choice. The animation is hidden only
            // when swipe control is false and next-button control is off; for example, swipe false
            // with next control on leaves it visible. Swipe control defaults to true, so the
            // animation shows when that preference is unset.
            boolean swipeControl = this.prefHelper.prefs.getBoolean("setOnBoardSwipeControl", true);
            if (swipeControl == false && !this.prefHelper.getOnBoardNextBtnControl()) {
                swipeAnim.setVisibility(View.GONE);
            } else {
                swipeAnim.setVisibility(View.VISIBLE);
            }
        }


    }
}
