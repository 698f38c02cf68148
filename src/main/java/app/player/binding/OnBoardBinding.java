/*
 * Gathers an onboarding page's views, which the page has already looked up, into final fields, so
 * the page reaches its buttons, ad frames, animation and video through one object. The short
 * constructor passes everything to the nine-argument one with a tag of 1. Any other tag therefore
 * needs the long form. getRoot returns the root typed as a plain View.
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
 * View binding of the onboarding pages R.layout.fragment_one and R.layout.fragment_two; the pages
 * look the views up themselves and hand them in. layoutTag tells the two layouts apart (page 2
 * passes 0).
 */
public final class OnBoardBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout bannerFrame;
    @NonNull
    public final AppCompatTextView btnNext;
    @NonNull
    public final AppCompatTextView btnSkip;
    @NonNull
    public final FrameLayout largeNative;
    @NonNull
    public final FrameLayout smallNative;
    @NonNull
    public final LottieAnimationView swipeAnim;
    @NonNull
    public final VideoView videoView;
    /**
     * Only stored here, never interpreted: it is 1 through the eight-view constructor and whatever
     * the caller passes through the nine-argument one.
     */
    public final int layoutTag;

    public OnBoardBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout bannerFrame,
            @NonNull AppCompatTextView btnNext, @NonNull AppCompatTextView btnSkip,
            @NonNull FrameLayout largeNative, @NonNull FrameLayout smallNative,
            @NonNull LottieAnimationView swipeAnim, @NonNull VideoView videoView) {
        // Fixes the tag at 1; a caller that needs another tag value must call the nine-argument
        // constructor directly.
        this(root, bannerFrame, btnNext, btnSkip, largeNative, smallNative, swipeAnim, videoView, 1);
    }

    public OnBoardBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout bannerFrame,
            @NonNull AppCompatTextView btnNext, @NonNull AppCompatTextView btnSkip,
            @NonNull FrameLayout largeNative, @NonNull FrameLayout smallNative,
            @NonNull LottieAnimationView swipeAnim, @NonNull VideoView videoView, int layoutTag) {
        // Fields are assigned exactly as passed; the @NonNull marks are annotations for tools and
        // reject nothing at run time.
        this.root = root;
        this.bannerFrame = bannerFrame;
        this.btnNext = btnNext;
        this.btnSkip = btnSkip;
        this.largeNative = largeNative;
        this.smallNative = smallNative;
        this.swipeAnim = swipeAnim;
        this.videoView = videoView;
        this.layoutTag = layoutTag;
    }

    @NonNull
    public View getRoot() {
        return root;
    }
}
