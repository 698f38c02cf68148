/*
 * Holds a DialogBinding for one RecyclerView item; the item view is the binding's root, and child
 * views are reached through the kept binding.
 */
package app.melvania;

import androidx.recyclerview.widget.RecyclerView;

import bindings.DialogBinding;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public final DialogBinding binding;

    public ThumbnailViewHolder(DialogBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
