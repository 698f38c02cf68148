/*
 * Holds the root and the RecyclerView of the trending video grid. inflate builds the layout, adds
 * it to parent only when asked, and refuses to return a binding without its recyclerView, throwing
 * a NullPointerException that names the missing ID.
 */
package com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

/**
 * View binding of R.layout.fragment_trending_videos.
 */
public final class FragmentTrendingVideosBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentTrendingVideosBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTrendingVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout parameters suited to
        // that parent while leaving the decision to attach to the caller.
        View rootView = inflater.inflate(R.layout.fragment_trending_videos, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(rootView);
        }
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        // Failing here, with the ID's resource name in the message, surfaces a layout mismatch at
        // inflation instead of later.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recyclerView)));
        }
        // The root element of the layout must be a ConstraintLayout for this cast to succeed.
        return new FragmentTrendingVideosBinding((ConstraintLayout) rootView, recyclerView);
    }
}
