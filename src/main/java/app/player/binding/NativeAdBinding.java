package app.player.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the full-screen native ad pages R.layout.fragment_four and
 * R.layout.fragment_five; layoutTag is 1 for the fourth page and 0 for the fifth.
 */
public final class NativeAdBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout nativeAd;
    public final int layoutTag;

    public NativeAdBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout nativeAd, int layoutTag) {
        this.root = root;
        this.nativeAd = nativeAd;
        this.layoutTag = layoutTag;
    }

    @NonNull
    public View getRoot() {
        return root;
    }
}
