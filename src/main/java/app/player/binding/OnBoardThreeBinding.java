/*
 * Gathers the seven views of the last onboarding page, looked up by the caller, into final fields
 * set once by the only constructor. Unlike OnBoardBinding it has no skip-button field and no
 * layout tag, so there is no second constructor that supplies a default. getRoot returns the root
 * typed as a plain View.
 */
package app.player.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of R.layout.fragment_three, the last onboarding page (no skip button).
 */
public final class OnBoardThreeBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout bannerFrame;
    @NonNull
    public final AppCompatTextView btnNext;
    @NonNull
    public final FrameLayout largeNative;
    @NonNull
    public final FrameLayout smallNative;
    @NonNull
    public final LottieAnimationView swipeAnim;
    @NonNull
    public final VideoView videoView;

    public OnBoardThreeBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout bannerFrame,
            @NonNull AppCompatTextView btnNext, @NonNull FrameLayout largeNative,
            @NonNull FrameLayout smallNative, @NonNull LottieAnimationView swipeAnim,
            @NonNull VideoView videoView) {
        this.root = root;
        this.bannerFrame = bannerFrame;
        this.btnNext = btnNext;
        this.largeNative = largeNative;
        this.smallNative = smallNative;
        this.swipeAnim = swipeAnim;
        this.videoView = videoView;
    }

    @NonNull
    public View getRoot() {
        return root;
    }
}
