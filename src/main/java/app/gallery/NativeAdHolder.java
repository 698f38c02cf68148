/*
 * Keeps the ItemBinding of an ad row, whose two frames host the large or the small ad; the
 * binding's root becomes the item view.
 */
package app.gallery;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ItemBinding;

public final class NativeAdHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public NativeAdHolder(ItemBinding itemBinding) {
        super(itemBinding.getRoot());
        this.binding = itemBinding;
    }
}
