/*
 * Carries one language-list header row's root and text view, found by the caller, plus an integer
 * tag, all fixed at construction; getRoot hands the root back as a plain View.
 */
package app.player.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of R.layout.language_text_lay (a header row of the language list).
 */
public final class LanguageTextBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView textView;
    /**
     * Stored as given and never read in this class.
     */
    public final int layoutTag;

    public LanguageTextBinding(@NonNull ConstraintLayout root, @NonNull TextView textView, int layoutTag) {
        this.root = root;
        this.textView = textView;
        this.layoutTag = layoutTag;
    }

    @NonNull
    public View getRoot() {
        return root;
    }
}
