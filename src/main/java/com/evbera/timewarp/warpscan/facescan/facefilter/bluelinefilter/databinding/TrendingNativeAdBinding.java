/*
 * Holds the root and the FrameLayout of a native ad row in the trending grid. inflate builds the
 * layout, attaches it to parent when asked, and throws a NullPointerException naming the ID if
 * frame is missing, so every binding it returns has a frame.
 */
package com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

/**
 * View binding of R.layout.trending_native_ad (a native ad row of the trending grid).
 */
public final class TrendingNativeAdBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout frame;

    public TrendingNativeAdBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frame) {
        this.root = root;
        this.frame = frame;
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TrendingNativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater takes layout parameters from parent without attaching, and attaching is
        // left to the flag below.
        View rootView = inflater.inflate(R.layout.trending_native_ad, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(rootView);
        }
        FrameLayout frame = rootView.findViewById(R.id.frame);
        // The resource name in the message identifies the missing view, so a wrong layout fails
        // during inflation.
        if (frame == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.frame)));
        }
        // This cast needs the layout's root element to be a ConstraintLayout.
        return new TrendingNativeAdBinding((ConstraintLayout) rootView, frame);
    }
}
