/*
 * Stores the onboarding screen's views in public final fields so a caller can reach them without
 * lookups. The constructor assigns each argument unchanged and performs no checks, which leaves
 * the caller to pass the right views.
 */
package views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of R.layout.fragment_on_boarding (the one-page onboarding screen).
 */
public final class FragmentOnBoardingBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final RelativeLayout adLay;
    @NonNull
    public final FrameLayout bannerFrame;
    @NonNull
    public final FrameLayout largeNative;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final FrameLayout smallNative;
    @NonNull
    public final MaterialButton start;
    @NonNull
    public final TextView txtDescription;
    @NonNull
    public final TextView txtTitle;

    /**
     * Arguments are taken in the same order as the fields are declared. Swapping two of the same
     * type, such as the FrameLayouts, would still compile but bind the wrong view.
     */
    public FragmentOnBoardingBinding(@NonNull FrameLayout root, @NonNull RelativeLayout adLay,
            @NonNull FrameLayout bannerFrame, @NonNull FrameLayout largeNative,
            @NonNull LinearLayout linearLayout, @NonNull FrameLayout smallNative,
            @NonNull MaterialButton start, @NonNull TextView txtDescription,
            @NonNull TextView txtTitle) {
        this.root = root;
        this.adLay = adLay;
        this.bannerFrame = bannerFrame;
        this.largeNative = largeNative;
        this.linearLayout = linearLayout;
        this.smallNative = smallNative;
        this.start = start;
        this.txtDescription = txtDescription;
        this.txtTitle = txtTitle;
    }

    /**
     * Returns root, the FrameLayout passed first, which is what callers attach as the screen's
     * view.
     */
    @NonNull
    public View getRoot() {
        return root;
    }
}
