/*
 * Holds the plain-text row binding for LanguageAdapter, whose root view becomes the holder's item
 * view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.player.binding.LanguageTextBinding;

public final class LanguageTextViewHolder extends RecyclerView.ViewHolder {
    public final LanguageTextBinding binding;

    public LanguageTextViewHolder(LanguageTextBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
