/*
 * Feeds a RecyclerView with rows built from a list of LanguageModel entries, using two row kinds:
 * selectable language rows with an icon, label and radio-style indicator, and plain text rows.
 * getItemViewType picks the kind from each model's itemType. onCreateViewHolder inflates the
 * matching layout and wraps it in a holder, and onBindViewHolder fills that holder from the model
 * at the same position. The items list is created by the constructor and read by all three.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

import java.util.ArrayList;

import app.player.binding.LanguageTextBinding;

import viewbinding.DialogBinding;

public final class LanguageAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes returned by getItemViewType. onCreateViewHolder treats only textViewType as
     * a text row and every other code, including the 0 returned for an empty list, as a language
     * row.
     */
    public final int textViewType = 3;
    public final int itemViewType = 1;
    public final Activity activity;
    public final ArrayList<LanguageModel> items;
    public final LanguageSelectListener listener;

    @Override
    public final int getItemViewType(int i) {
        // Avoids indexing an empty list; 0 matches neither type code, so onBindViewHolder binds
        // nothing for it.
        if (this.items.size() <= 0) {
            return 0;
        }
        // Only the exact string "TEXT" selects the text row; a model from LanguageModel's
        // constructor carries "ITEM" and so maps to 1.
        return kotlin.jvm.internal.Intrinsics.areEqual(((LanguageModel) this.items.get(i)).itemType, "TEXT") ? this.textViewType : this.itemViewType;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        if (getItemViewType(i) == this.itemViewType) {
            LanguageItemViewHolder languageItemViewHolder = (LanguageItemViewHolder) holder;
            LanguageModel languageModel = (LanguageModel) this.items.get(i);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(languageModel, "this");
            LanguageModel languageModel2 = languageModel;
            try {
                // Both branches set both the indicator and the background, so a recycled row does
                // not keep the other state's drawables.
                if (languageModel2.isSelected) {
                    ((ImageView) languageItemViewHolder.binding.indicatorView).setImageResource(R.drawable.language_radio_selected);
                    ((ConstraintLayout) languageItemViewHolder.binding.containerView).setBackgroundResource(R.drawable.bg_language_selected);
                } else {
                    ((ImageView) languageItemViewHolder.binding.indicatorView).setImageResource(R.drawable.language_radio_unselected);
                    ((ConstraintLayout) languageItemViewHolder.binding.containerView).setBackgroundResource(R.drawable.bg_language_unselected);
                }
                ((TextView) languageItemViewHolder.binding.labelView).setText(languageModel2.languageName);
                ((ShapeableImageView) languageItemViewHolder.binding.iconView).setImageResource(languageModel2.src);
                // The listener captures the position i and model of this bind and is replaced on
                // every rebind of the row.
                languageItemViewHolder.binding.getRoot().setOnClickListener(new ItemClickListener(this, i, languageModel2, 0));
            } catch (Exception e) {
                // A failure while binding is printed and swallowed, leaving the row with whatever
                // was set before the exception.
                e.printStackTrace();
            }
        } else if (getItemViewType(i) == this.textViewType) {
            LanguageTextViewHolder languageTextViewHolder = (LanguageTextViewHolder) holder;
            LanguageModel languageModel3 = (LanguageModel) this.items.get(i);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(languageModel3, "this");
            try {
                languageTextViewHolder.binding.textView.setText(languageModel3.languageName);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (i != this.textViewType) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.language_adapter_item, viewGroup, false);
            // i2 tracks the ID being looked up, so the exception below names the first view
            // missing from the inflated layout.
            int i2 = R.id.country_ic;
            ShapeableImageView shapeableImageView = (ShapeableImageView) inflate.findViewById(R.id.country_ic);
            if (shapeableImageView != null) {
                // The inflated root is itself the ConstraintLayout; it is passed twice, as the
                // binding root and as the container whose background onBindViewHolder switches.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                i2 = R.id.selectedLanguage;
                ImageView imageView = (ImageView) inflate.findViewById(R.id.selectedLanguage);
                if (imageView != null) {
                    i2 = R.id.txtLang;
                    TextView textView = (TextView) inflate.findViewById(R.id.txtLang);
                    if (textView != null) {
                        return new LanguageItemViewHolder(new DialogBinding(constraintLayout, shapeableImageView, constraintLayout, imageView, textView, 15));
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        }
        else {
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.language_text_lay, viewGroup, false);
            int i3 = R.id.txtLang;

            TextView textView2 = (TextView) inflate2.findViewById(R.id.txtLang);
            if (textView2 != null) {
                return new LanguageTextViewHolder(new LanguageTextBinding((ConstraintLayout) inflate2, textView2, 1));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i3)));
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The listener must be non-null, while activity is stored unchecked; the item list starts
     * empty.
     */
    public LanguageAdapter(LanguageSelectListener languageSelectListener, Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(languageSelectListener, "listener");
        this.listener = languageSelectListener;
        this.activity = activity;
        this.items = new ArrayList();
    }

}
