/*
 * Holds the language-row binding so LanguageAdapter can reach its icon, label, indicator and
 * container views.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.DialogBinding;

public final class LanguageItemViewHolder extends RecyclerView.ViewHolder {
    public final DialogBinding binding;
    public LanguageItemViewHolder(DialogBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
