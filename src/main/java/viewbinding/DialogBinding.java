/*
 * Holds already-found views of a language list row together with an int tag. The constructor only
 * stores what it is given, so callers must pass the matching views, and getRoot hands back the
 * row's root for use as the item view.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of R.layout.language_adapter_item (one selectable language row).
 */
public final class DialogBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView iconView;
    @NonNull
    public final ConstraintLayout containerView;
    @NonNull
    public final ImageView indicatorView;
    @NonNull
    public final TextView labelView;
    /**
     * Stored as given; nothing in this class reads it.
     */
    public final int layoutTag;

    public DialogBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView iconView,
            @NonNull ConstraintLayout containerView, @NonNull ImageView indicatorView,
            @NonNull TextView labelView, int layoutTag) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.containerView = containerView;
        this.indicatorView = indicatorView;
        this.labelView = labelView;
        this.layoutTag = layoutTag;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }
}
