/*
 * Keeps the bottom tab bar in step with navigation: on each destination change it paints all four
 * tabs (effects, gallery, settings, trending) unselected, then highlights the one whose fragment
 * id matches. All the views it touches come from the activity's binding. Resetting first and
 * highlighting second is what guarantees that at most one tab looks selected after any change.
 */
package app.dashboard;

import android.os.Bundle;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.activity.DashboardActivity;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/**
 * A listener that detects whenever navigation is done between bottom tabs.
 */
public final class DashboardNavListener implements NavController.OnDestinationChangedListener {

    /**
     * Supplies the binding whose labels and icons are repainted, and serves as the Context for
     * colour lookups.
     */
    public final DashboardActivity activity;

    public DashboardNavListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        /* Reset every tab to its unselected look */
        activity.getBinding().effectsLabel.setTextColor(ContextCompat.getColor(activity, R.color.dashUnselectedTextColor));
        activity.getBinding().galleryLabel.setTextColor(ContextCompat.getColor(activity, R.color.dashUnselectedTextColor));
        activity.getBinding().settingsLabel.setTextColor(ContextCompat.getColor(activity, R.color.dashUnselectedTextColor));
        activity.getBinding().trendingLabel.setTextColor(ContextCompat.getColor(activity, R.color.dashUnselectedTextColor));

        activity.getBinding().effectsIcon.setImageResource(R.drawable.icon_filters_unfilled);
        activity.getBinding().galleryIcon.setImageResource(R.drawable.icon_saved_unselected);
        activity.getBinding().settingsIcon.setImageResource(R.drawable.icon_settings_unfilled);
        activity.getBinding().trendingIcon.setImageResource(R.drawable.icon_tranding_unfilled);

        // Resource id 0 removes the icon background, undoing the dash_fragment_selected drawable
        // set on the selected tab.
        activity.getBinding().effectsIcon.setBackgroundResource(0);
        activity.getBinding().galleryIcon.setBackgroundResource(0);
        activity.getBinding().settingsIcon.setBackgroundResource(0);
        activity.getBinding().trendingIcon.setBackgroundResource(0);

        // Asks the activity to rebuild its options menu so it can reflect the new destination.
        activity.invalidateOptionsMenu();

        /* Highlight the tab of the current destination */
        int destinationValue = destination.getId();
        // Only one branch can match a given id; a destination that is none of the four fragments
        // leaves every tab unselected.
        if (destinationValue == R.id.galleryFragment) {
            activity.getBinding().galleryLabel.setTextColor(ContextCompat.getColor(activity, R.color.dashSelectedTextColor));
            activity.getBinding().galleryIcon.setImageResource(R.drawable.icon_saved_selected);
            activity.getBinding().galleryIcon.setBackgroundResource(R.drawable.dash_fragment_selected);
        } else {
            /* Selection for trending fragment */
            if (destinationValue == R.id.trendingFragment) {
                activity.getBinding().trendingLabel.setTextColor(ContextCompat.getColor(activity, R.color.dashSelectedTextColor));
                activity.getBinding().trendingIcon.setImageResource(R.drawable.icon_tranding_filled);
                activity.getBinding().trendingIcon.setBackgroundResource(R.drawable.dash_fragment_selected);
            } else {
                /* Selection for settings fragment */
                if (destinationValue == R.id.settingsFragment) {
                    activity.getBinding().settingsLabel.setTextColor(ContextCompat.getColor(activity, R.color.dashSelectedTextColor));
                    activity.getBinding().settingsIcon.setImageResource(R.drawable.icon_settings_filled);
                    activity.getBinding().settingsIcon.setBackgroundResource(R.drawable.dash_fragment_selected);
                } else {
                    /* Selection for effects fragment */
                    if (destinationValue == R.id.effectsFragment) {
                        // The selected tab gets three changes: the selected text colour, the
                        // filled icon and the dash_fragment_selected background.
                        activity.getBinding().effectsLabel.setTextColor(ContextCompat.getColor(activity, R.color.dashSelectedTextColor));
                        activity.getBinding().effectsIcon.setImageResource(R.drawable.icon_filters_filled);
                        activity.getBinding().effectsIcon.setBackgroundResource(R.drawable.dash_fragment_selected);
                    }
                }
            }
        }
    }
}
