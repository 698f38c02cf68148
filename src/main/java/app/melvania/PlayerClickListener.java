/*
 * Serves as the click handler for two player controls, chosen by the action code given at
 * construction. Code 0 logs an analytics event and navigates from the player screen to the camera
 * screen. Any other code behaves like a back press.
 */
package app.melvania;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.TrendingPlayerFragment;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerClickListener implements View.OnClickListener {
    public final int action;
    public final TrendingPlayerFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        TrendingPlayerFragment trendingPlayerFragment = this.fragment;
        switch (action) {
            case 0:
                int state = TrendingPlayerFragment.staticState;
                Intrinsics.checkNotNullParameter(trendingPlayerFragment, "this$0");
                // Clicks that arrive while the fragment is not visible are ignored.
                if (trendingPlayerFragment.isVisible()) {
                    Activity activity = trendingPlayerFragment.activity;
                    if (activity == null) {
                        // An unset activity throws UninitializedPropertyAccessException here,
                        // outside any try, so the click handler fails.
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    FirebaseAnalytics analyticsObj = FirebaseAnalytics.getInstance(activity);
                    Intrinsics.checkNotNullExpressionValue(analyticsObj, "getInstance(context)");
                    Bundle bundle = new Bundle();
                    // A logging failure is printed and does not stop the navigation below.
                    try {
                        analyticsObj.logEvent("TWbtn_try_click", bundle);
                        Log.d("callFrom", "analytics:TWbtn_try_click");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    boolean onPlayerScreen = false;
                    NavDestination currentDestination = NavHostFragment.findNavController(trendingPlayerFragment).getCurrentDestination();
                    // Navigating only while the player is the current destination keeps a second
                    // quick tap from firing the action again after the controller has already
                    // moved. Navigation throws IllegalArgumentException for an action unknown to
                    // the current destination.
                    if (currentDestination != null && currentDestination.getId() == R.id.playerFragment) {
                        onPlayerScreen = true;
                    }
                    if (onPlayerScreen) {
                        NavHostFragment.findNavController(trendingPlayerFragment).navigate(R.id.action_playerFragment_to_cameraFragment, null);
                    }
                }
                break;
            default:
                int stateOnBack = TrendingPlayerFragment.staticState;
                Intrinsics.checkNotNullParameter(trendingPlayerFragment, "this$0");
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached.
                trendingPlayerFragment.requireActivity().onBackPressed();
                break;
        }
    }

    public PlayerClickListener(TrendingPlayerFragment trendingPlayerFragment, int action) {
        this.action = action;
        this.fragment = trendingPlayerFragment;
    }
}
