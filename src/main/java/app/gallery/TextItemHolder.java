/*
 * Keeps the LanguageTextBinding of a date-label row; the binding's root becomes the holder's item
 * view and its text view shows the date.
 */
package app.gallery;

import androidx.recyclerview.widget.RecyclerView;

import app.player.binding.LanguageTextBinding;

public final class TextItemHolder extends RecyclerView.ViewHolder {
    public final LanguageTextBinding binding;

    public TextItemHolder(LanguageTextBinding languageTextBinding) {
        super(languageTextBinding.root);
        this.binding = languageTextBinding;
    }
}
