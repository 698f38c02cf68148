/*
 * Performs one of two deferred setup steps for an onboarding page fragment, picked by the mode
 * given at construction. Mode 0 points the page's video view at a packaged raw resource and
 * installs its listeners; any other mode starts a banner ad in the page's banner frame. Both read
 * the owner's binding and activity when run, not when built, so the instance is meant to be posted
 * and run after the view exists.
 */
package onboard;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.VideoView;

import app.ads.BannerAds;
import app.player.binding.OnBoardBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredSetupRunnable
        implements Runnable {
    /**
     * Selector: 0 runs the video setup, every other value the banner setup.
     */
    public final int mode;
    public final OnBoardTwoFragment owner;

    public DeferredSetupRunnable(OnBoardTwoFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        int mode = this.mode;
        OnBoardTwoFragment fragment = this.owner;
        switch (mode) {
            case 0: {
                // The binding is re-read before each step, so a null binding or video view makes
                // that step a no-op instead of failing.
                OnBoardBinding binding = fragment.binding;
                if (binding != null) {
                    VideoView videoView = binding.videoView;
                    if (videoView != null) {
                        Context context = fragment.activity;
                        // An unset activity ends the run with Kotlin's uninitialized-property
                        // exception; the throw after it is never reached.
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        // Raw video resource addressed by its numeric id
                        videoView.setVideoURI(Uri.parse(new StringBuilder("android.resource://").append(context.getPackageName()).append("/2131886113").toString()));
                    }
                }
                binding = fragment.binding;
                if (binding != null && binding.videoView != null) {
                    binding.videoView.setMediaController(null);
                }
                binding = fragment.binding;
                if (binding != null && binding.videoView != null) {
                    binding.videoView.setOnPreparedListener(new LoopingPreparedListener(2));
                }
                binding = fragment.binding;
                if (binding != null && binding.videoView != null) {
                    binding.videoView.setOnErrorListener(new ViewErrorListener(fragment, 2));
                }
                return;
            }
            default: {
                Activity activity = fragment.activity;
                if (activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                OnBoardBinding binding = fragment.binding;
                FrameLayout bannerFrame = binding != null ? binding.bannerFrame : null;
                // No reference to the created ad object is kept here.
                new BannerAds(activity, bannerFrame, "ONBOARD_BANNER_TWO");
                return;
            }
        }
    }
}
