package app.melvania;

import androidx.recyclerview.widget.l1_2;

import y.i_2;

public final class PreviewViewHolder extends l1_2 {
    public final i_2 binding;

    /**
     * The view from binding.h() goes to the superclass, and the binding is kept for access to
     * child views.
     */
    public PreviewViewHolder(i_2 binding) {
        super(binding.h());
        this.binding = binding;
    }
}
