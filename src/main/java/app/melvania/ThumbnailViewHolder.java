package app.melvania;

import androidx.recyclerview.widget.l1_2;

import y.i_2;

public final class ThumbnailViewHolder extends l1_2 {
    public final i_2 binding;

    /**
     * The view from binding.h() goes to the superclass, and the binding is kept for access to
     * child views.
     */
    public ThumbnailViewHolder(i_2 binding) {
        super(binding.h());
        this.binding = binding;
    }
}
