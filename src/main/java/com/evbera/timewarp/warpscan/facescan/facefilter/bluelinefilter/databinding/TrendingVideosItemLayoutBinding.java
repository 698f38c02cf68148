/*
 * Builds the binding for one grid cell. inflate inflates the layout, adds it to parent only when
 * asked, looks up thumbViewer under the root and throws if it is absent. It then passes the root
 * and that image view to the public constructor, whose final fields keep both.
 */
package com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

/**
 * View binding of R.layout.trending_videos_item_layout (one thumbnail of the trending grid).
 */
public final class TrendingVideosItemLayoutBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView thumbViewer;

    public TrendingVideosItemLayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageView thumbViewer) {
        this.root = root;
        this.thumbViewer = thumbViewer;
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TrendingVideosItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root, which the cast below
        // needs. Attaching is done by hand, so parent must be non-null whenever attachToParent is
        // true.
        View rootView = inflater.inflate(R.layout.trending_videos_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        ImageView thumbViewer = rootView.findViewById(R.id.thumbViewer);
        if (thumbViewer == null) {
            // getResourceName turns the numeric ID into its readable name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.thumbViewer)));
        }
        return new TrendingVideosItemLayoutBinding((ConstraintLayout) rootView, thumbViewer);
    }
}
