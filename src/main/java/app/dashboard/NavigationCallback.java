/*
 * Runs when the trending screen is opened: it saves that fact in preferences, hides the progress
 * indicator, raises the shared interstitial flag and hides the dashboard banner. If needed, it
 * then navigates to the trending fragment. The steps run in that order, so the preference and flag
 * changes stay in place even if the binding check fails.
 */
package app.dashboard;

import androidx.navigation.NavDestination;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.activity.DashboardActivity;
import databinding.DashboardBinding;
import kotlin.jvm.internal.Intrinsics;
import listeners.ProgressListener;

public final class NavigationCallback implements ProgressListener {
    /**
     * Activity supplying the preferences, view model, binding and NavController used below.
     */
    public final DashboardActivity activity;

    public NavigationCallback(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override // listeners.ProgressListener
    public final void onTrendingOpened() {
        DashboardActivity dashboardActivity = this.activity;
        dashboardActivity.getPrefHelper().setTrendingOpened(true);
        dashboardActivity.getViewModel().setProgressVisible(false);
        // Static flag read by DashboardHandler's pre-action branch; once it is true, that branch
        // no longer shows the overlay.
        DashboardActivity.isInterstitialShown = true;
        DashboardBinding activityDashboardBinding = dashboardActivity.binding;
        if (activityDashboardBinding != null) {
            // 8 is View.GONE, which hides the banner frame while trending is shown.
            activityDashboardBinding.dashboardBanner.setVisibility(8);
            NavDestination currentDestination = dashboardActivity.getNavController().getCurrentDestination();
            if (currentDestination != null) {
                // Gallery, settings and effects use their action to trending; on trending itself
                // nothing is pushed (a second copy would make back return to trending). A null or
                // other destination does nothing.
                int i = currentDestination.getId();
                if (i == R.id.galleryFragment) {
                    dashboardActivity.getNavController().navigate(R.id.action_galleryFragment_to_trendingFragment, null);
                    return;
                } else if (i == R.id.trendingFragment) {
                    return;
                } else if (i == R.id.settingsFragment) {
                    dashboardActivity.getNavController().navigate(R.id.action_settingsFragment_to_trendingFragment, null);
                    return;
                } else if (i == R.id.effectsFragment) {
                    dashboardActivity.getNavController().navigate(R.id.action_effectsFragment_to_trendingFragment, null);
                    return;
                } else {
                    return;
                }
            }
            return;
        }
        // Reached only when binding is unset, after the preference, view model and flag writes
        // above have already happened.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
