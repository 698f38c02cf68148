/*
 * Holds final references to the language screen's views and an int layoutTag, all set once by the
 * constructor. There is no inflate or bind here, so the caller must find every view and pass each
 * one in before use. getRoot exposes only the ConstraintLayout root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of R.layout.fragment_language_localization; LanguageLocalizationFragment looks the
 * views up itself and hands them in.
 */
public final class FragmentLanguageLocalizationBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton applyLanguageBottom;
    @NonNull
    public final MaterialButton applyLanguageTop;
    @NonNull
    public final FrameLayout bannerFrame;
    @NonNull
    public final RelativeLayout bottomAdLay;
    @NonNull
    public final ImageView buttonArrow;
    @NonNull
    public final ImageView buttonBack;
    @NonNull
    public final ImageView buttonCheck;
    @NonNull
    public final MaterialButton doneBtn;
    @NonNull
    public final FrameLayout largeNative;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final FrameLayout smallNative;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final ConstraintLayout toolbar;
    public final int layoutTag;

    /**
     * The parameters are assigned to the fields of the same name, in declaration order. Several
     * share a type: two MaterialButtons for apply, three FrameLayouts for banner and natives, and
     * two ConstraintLayouts. Swapping any of them at the call site still compiles but wires the
     * wrong view to the field.
     */
    public FragmentLanguageLocalizationBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton applyLanguageBottom, @NonNull MaterialButton applyLanguageTop,
            @NonNull FrameLayout bannerFrame, @NonNull RelativeLayout bottomAdLay,
            @NonNull ImageView buttonArrow, @NonNull ImageView buttonBack,
            @NonNull ImageView buttonCheck, @NonNull MaterialButton doneBtn,
            @NonNull FrameLayout largeNative, @NonNull RecyclerView recyclerview,
            @NonNull FrameLayout smallNative, @NonNull TextView textView5,
            @NonNull ConstraintLayout toolbar, int layoutTag) {
        this.rootView = rootView;
        this.applyLanguageBottom = applyLanguageBottom;
        this.applyLanguageTop = applyLanguageTop;
        this.bannerFrame = bannerFrame;
        this.bottomAdLay = bottomAdLay;
        this.buttonArrow = buttonArrow;
        this.buttonBack = buttonBack;
        this.buttonCheck = buttonCheck;
        this.doneBtn = doneBtn;
        this.largeNative = largeNative;
        this.recyclerview = recyclerview;
        this.smallNative = smallNative;
        this.textView5 = textView5;
        this.toolbar = toolbar;
        this.layoutTag = layoutTag;
    }

    /**
     * Returns the first constructor argument typed as View, so callers can hand it to a fragment
     * or a parent without knowing it is a ConstraintLayout.
     */
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
