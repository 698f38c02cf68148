/*
 * Keeps the ItemBinding of a media thumbnail row; the binding's root becomes the holder's item
 * view.
 */
package app.gallery;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ItemBinding;

public final class ImageItemHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public ImageItemHolder(ItemBinding itemBinding) {
        super(itemBinding.getRoot());
        this.binding = itemBinding;
    }
}
