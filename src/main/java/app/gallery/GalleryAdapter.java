/*
 * Binds a list of FileModel entries into three kinds of gallery rows: media thumbnails, date
 * labels and native ad slots. getItemViewType maps each entry's fileType to a view type, and
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder then fills the row:
 * it loads a thumbnail with Glide, shows "Today" or a date, or places an ad into one of two frames
 * chosen by a saved preference. A tap on a thumbnail goes to a ClickHandler built with the adapter
 * and the tapped entry.
 */
package app.gallery;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdState;

import bindings.ItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.imageview.ShapeableImageView;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

import app.dashboard.ClickHandler;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.player.binding.LanguageTextBinding;

import logging.AdEventLogger;

import app.player.viewmodel.FileModel;

import app.prefs.AppPrefs;

import viewutil.ViewBinder;

public final class GalleryAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final ItemClickListener clickListener;
    public final ArrayList<FileModel> items;
    /**
     * View type 0 is the media thumbnail, while 1 and 2 mark the date-label and ad rows.
     * onCreateViewHolder treats any value other than 1 or 2 as media.
     */
    public final int viewTypeText = 1;
    public final int viewTypeNative = 2;

    /**
     * The list is kept as given, not copied. Callers that change it must notify the adapter so
     * that item counts and positions stay in step.
     */
    public GalleryAdapter(Activity activity, ItemClickListener itemClickListener, ArrayList<FileModel> arrayList) {
        this.activity = activity;
        this.clickListener = itemClickListener;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        if (this.items.size() <= 0) {
            return 0;
        }
        // fileType counts from 1. Types 1 to 3 give view type 0, type 4 gives the text type 1,
        // type 5 gives the ad type 2, and any other value throws NoWhenBranchMatchedException. For
        // example, fileType 4 has ordinal 3, so the row is a date label.
        int ordinal = this.items.get(i).fileType - 1;
        if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
            return 0;
        }
        if (ordinal == 3) {
            return this.viewTypeText;
        }
        if (ordinal != 4) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return this.viewTypeNative;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Activity activity = this.activity;
        // onCreateViewHolder picks the holder class from this same view type, which is what makes
        // the casts below match.
        int itemViewType = getItemViewType(i);
        AdEventLogger.logAdRequest("viewType: ", itemViewType, "GalleryAdapter");
        if (itemViewType == this.viewTypeText) {
            TextItemHolder textItemHolder = (TextItemHolder) holder;
            FileModel fileModel = this.items.get(i);
            FileModel fileModel2 = fileModel;
            try {
                LanguageTextBinding languageTextBinding = textItemHolder.binding;
                // Both dates use the dd-MM-yy pattern, so comparing the two strings tests whether
                // they fall on the same calendar day. A file modified earlier today shows "Today";
                // one from any other day shows its formatted date.
                String fileDate = new SimpleDateFormat("dd-MM-yy", Locale.getDefault()).format(new Date(fileModel2.file.lastModified()));
                Calendar calendar = Calendar.getInstance();
                String today = new SimpleDateFormat("dd-MM-yy", Locale.getDefault()).format(calendar.getTime());
                if (today.equals(fileDate)) {
                    languageTextBinding.textView.setText("Today");
                } else {
                    languageTextBinding.textView.setText(fileDate);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (itemViewType == 0) {
            ImageItemHolder imageItemHolder = (ImageItemHolder) holder;
            FileModel fileModel3 = this.items.get(i);
            FileModel fileModel4 = fileModel3;
            File file = fileModel4.file;
            ItemBinding itemBinding = imageItemHolder.binding;
            try {
                // the modification time is the cache signature, so edited files reload
                Glide.with(imageItemHolder.itemView.getContext()).load(file.toString()).centerCrop()
                        .signature(new ObjectKey(Long.valueOf(file.lastModified()))).into((ShapeableImageView) itemBinding.primaryView);
                String name = file.getName();
                // Only names ending in .mp4 show the secondary image (VISIBLE, 0); all other names
                // hide it (GONE, 8). Setting it both ways stops a recycled row from keeping an
                // icon from an earlier entry.
                if (name.endsWith(".mp4")) {
                    ImageView imageView = (ImageView) itemBinding.secondaryView;
                    if (imageView != null) {
                        imageView.setVisibility(0);
                    }
                } else {
                    ImageView imageView2 = (ImageView) itemBinding.secondaryView;
                    if (imageView2 != null) {
                        imageView2.setVisibility(8);
                    }
                }
                // The listener is set again on every bind, so it always refers to the entry now at
                // this position.
                itemBinding.getRoot().setOnClickListener(new ClickHandler(1, this, fileModel4));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else if (itemViewType == this.viewTypeNative) {
            NativeAdHolder nativeAdHolder = (NativeAdHolder) holder;
            try {
                ItemBinding itemBinding2 = nativeAdHolder.binding;
                // The preference defaults to true, so the large frame is used unless the
                // preference has been set to false. The adapter keeps no reference to the AdState
                // it creates.
                if (AppPrefs.getInstance(activity).prefs.getBoolean("setSavedRecyclerViewNativeLarge", true)) {
                    FrameLayout frameLayout = (FrameLayout) itemBinding2.primaryView;
                    new AdState(activity, frameLayout, "SAVED_RV");
                } else {
                    FrameLayout frameLayout2 = (FrameLayout) itemBinding2.secondaryView;
                    new AdState(activity, frameLayout2, "SAVED_RV");
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each branch throws NullPointerException naming the resource when a required child view
        // is missing. A layout lacking that id therefore fails when the holder is created, not
        // later at bind time.
        if (i == this.viewTypeText) {
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            View inflate = from.inflate(R.layout.gallery_text_item_layout, viewGroup, false);
            View dateView = ViewBinder.findChildViewById(R.id.fileDate, inflate);
            if (dateView != null) {
                return new TextItemHolder(new LanguageTextBinding((ConstraintLayout) inflate, (TextView) dateView, 0));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.fileDate)));
        } else if (i != this.viewTypeNative) {
            LayoutInflater from2 = LayoutInflater.from(viewGroup.getContext());
            View inflate2 = from2.inflate(R.layout.gallery_saved_item_layout, viewGroup, false);
            // missingId starts at the first required id and moves to the second only after the
            // first was found, so the message names the id that actually failed.
            int missingId = R.id.icon_view;
            View iconView = ViewBinder.findChildViewById(R.id.icon_view, inflate2);
            if (iconView != null) {
                int playId = R.id.imgPlay;
                View playView = ViewBinder.findChildViewById(R.id.imgPlay, inflate2);
                if (playView != null) {
                    return new ImageItemHolder(new ItemBinding((ConstraintLayout) inflate2, (ShapeableImageView) iconView, (ImageView) playView, 8));
                }
                missingId = playId;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId)));
        } else {
            LayoutInflater from3 = LayoutInflater.from(viewGroup.getContext());
            View inflate3 = from3.inflate(R.layout.gallery_saved_native_layout, viewGroup, false);
            int missingNativeId = R.id.largeNative;
            View largeView = ViewBinder.findChildViewById(R.id.largeNative, inflate3);
            if (largeView != null) {
                int smallId = R.id.smallNative;
                View smallView = ViewBinder.findChildViewById(R.id.smallNative, inflate3);
                if (smallView != null) {
                    return new NativeAdHolder(new ItemBinding((ConstraintLayout) inflate3, (FrameLayout) largeView, (FrameLayout) smallView, 9));
                }
                missingNativeId = smallId;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(missingNativeId)));
        }
    }
}
