/*
 * Holds the views of the trending player screen: the layout root, the ViewPager2 and the back
 * button. inflate builds the layout, attaches it to parent when asked, then looks the children up
 * by ID. A missing viewPager stops inflation with a NullPointerException that names the ID.
 */
package com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

/**
 * View binding of R.layout.fragment_trending_player.
 */
public final class FragmentTrendingPlayerBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final ImageView buttonBack;

    /**
     * Takes views that are already found; inflate is the way to get them from the layout.
     */
    public FragmentTrendingPlayerBinding(@NonNull ConstraintLayout root, @NonNull ViewPager2 viewPager, @NonNull ImageView buttonBack) {
        this.root = root;
        this.viewPager = viewPager;
        this.buttonBack = buttonBack;
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTrendingPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false still lets the inflater take layout parameters
        // from it. Attaching is done by hand below.
        View rootView = inflater.inflate(R.layout.fragment_trending_player, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(rootView);
        }
        ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
        // The message carries the resource name of the missing ID, so a layout without this view
        // fails at inflation rather than on first use.
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.viewPager)));
        }
        // The cast relies on the layout's root element being a ConstraintLayout.
        return new FragmentTrendingPlayerBinding((ConstraintLayout) rootView, viewPager, rootView.findViewById(R.id.buttonBack));
    }
}
