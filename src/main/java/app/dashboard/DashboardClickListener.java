/*
 * Handles taps on the dashboard's buttons and dialog buttons, choosing what to do from the integer
 * action fixed at construction. One listener class serves every button, and onClick switches on
 * that code. The four tab buttons (6 to 9) and the capture button (5) share one pattern. First
 * they clear the view model's canLoadMore flag so repeated taps are ignored. Then they post two
 * tasks on a view and record a lastQuery key. Finally they either call onAdDismissed or
 * showInterstitialAd on the activity. The other codes dismiss the activity's current dialog, open
 * a navigation dialog or hide the pre-action overlay.
 */
package app.dashboard;

import android.view.View;
import android.view.WindowManager;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.activity.DashboardActivity;

import app.dialog.NavigationDialog;

import app.player.viewmodel.GalleryViewModel;

import app.prefs.ViewModelResetTask;

import com.applovin.impl.mediation.debugger.ui.d.f_2;

import androidx.appcompat.app.AlertDialog;

import androidx.navigation.NavDestination;

/**
 * On Click events here.
 */
public final class DashboardClickListener implements View.OnClickListener {

    /**
     * The dashboard every branch works through: its dialog, binding, view model, nav controller
     * and ad calls all come from here.
     */
    public final DashboardActivity activity;

    /**
     * Selects the branch in onClick; codes 0 to 9 have their own case, and any other value falls
     * to default.
     */
    public final int action;

    public DashboardClickListener(DashboardActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Any code not listed below (the rename dialog's cancel button, 10) dismisses the
            // dialog held in activity.dialog, if there is one, and hides the soft keyboard.
            default:
                AlertDialog alertDialog = activity.getDialog();
                if (alertDialog != null) alertDialog.dismiss();

                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                break;

            // Only dismisses the dialog; unlike default, it leaves the soft-input mode unchanged.
            case 1:
                AlertDialog currentDialog = activity.getDialog();
                if (currentDialog != null) currentDialog.dismiss();
                break;
            case 2:
                // The dialog is built with the activity and a NavigationCallback over the same
                // activity; no reference to it is kept here.
                new NavigationDialog(activity, new NavigationCallback(activity));
                break;

            case 3:
                // Hiding the overlay and setting the static isInterstitialShown flag happen
                // together, so the flag stays true for every DashboardActivity after this tap.
                activity.getBinding().preActionOverlay.setVisibility(View.GONE);
                DashboardActivity.isInterstitialShown = true;
                break;

            case 7:
                // canLoadMore acts as a tap lock: it is cleared before any work, so a second tap
                // on any of codes 5 to 9 does nothing until canLoadMore is true again.
                if(activity.getViewModel().canLoadMore) {
                    activity.getViewModel().canLoadMore = false;
                    GalleryViewModel viewModel = activity.getViewModel();
                    try {
                        // Both posts run on the tapped view's queue, f_2 first and
                        // ViewModelResetTask 200 ms later; a null view skips both, and any
                        // exception from posting is only printed, so the tab switch below still
                        // happens.
                        if (view != null) {
                            view.post(new f_2(view, 20));
                        }
                        if (view != null) {
                            view.postDelayed(new ViewModelResetTask(viewModel, 1), 200L);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    /* Get the current selected navigation destination */
                    NavDestination destination = activity.getNavController().getCurrentDestination();
                    // With no current destination, the lock stays cleared and the tasks are still
                    // posted, but lastQuery is not written and neither ad call runs.
                    if (destination != null) {
                        int destinationInt = destination.getId();
                        // lastQuery is written before either call, so it already holds
                        // "effectsBtn" when onAdDismissed or showInterstitialAd runs; tapping the
                        // tab you are already on skips the ad.
                        activity.getViewModel().lastQuery = "effectsBtn";
                        /* Show the ad only when switching to another tab */
                        if (destinationInt == R.id.effectsFragment)
                            activity.onAdDismissed();
                        else
                            activity.showInterstitialAd();
                    }
                }
                break;

            case 9:
                if(activity.getViewModel().canLoadMore) {
                    activity.getViewModel().canLoadMore = false;
                    GalleryViewModel viewModel = activity.getViewModel();
                    try {
                        if (view != null) {
                            view.post(new f_2(view, 20));
                        }
                        if (view != null) {
                            view.postDelayed(new ViewModelResetTask(viewModel, 1), 200L);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    /* Get the current selected navigation destination */
                    NavDestination destination = activity.getNavController().getCurrentDestination();
                    if (destination != null) {
                        int destinationInt = destination.getId();
                        // Same flow as the effects tab, keyed "savedb" and compared against the
                        // gallery fragment.
                        activity.getViewModel().lastQuery = "savedb";
                        /* Show the ad only when switching to another tab */
                        if (destinationInt == R.id.galleryFragment)
                            activity.onAdDismissed();
                        else
                            activity.showInterstitialAd();
                    }
                }
                break;

            case 6:
                if(activity.getViewModel().canLoadMore) {
                    activity.getViewModel().canLoadMore = false;
                    GalleryViewModel viewModel = activity.getViewModel();
                    try {
                        if (view != null) {
                            view.post(new f_2(view, 20));
                        }
                        if (view != null) {
                            view.postDelayed(new ViewModelResetTask(viewModel, 1), 200L);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    /* Get the current selected navigation destination */
                    NavDestination destination = activity.getNavController().getCurrentDestination();
                    if (destination != null) {
                        int destinationInt = destination.getId();
                        // Same flow, keyed "trendingBtn" and compared against the trending
                        // fragment.
                        activity.getViewModel().lastQuery = "trendingBtn";
                        /* Show the ad only when switching to another tab */
                        if (destinationInt == R.id.trendingFragment)
                            activity.onAdDismissed();
                        else
                            activity.showInterstitialAd();
                    }
                }
                break;

            case 8:
                if(activity.getViewModel().canLoadMore) {
                    activity.getViewModel().canLoadMore = false;
                    GalleryViewModel viewModel = activity.getViewModel();
                    try {
                        if (view != null) {
                            view.post(new f_2(view, 20));
                        }
                        if (view != null) {
                            view.postDelayed(new ViewModelResetTask(viewModel, 1), 200L);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    /* Get the current selected navigation destination */
                    NavDestination destination = activity.getNavController().getCurrentDestination();
                    if (destination != null) {
                        int destinationInt = destination.getId();
                        // Same flow, keyed "settingsBtn" and compared against the settings
                        // fragment.
                        activity.getViewModel().lastQuery = "settingsBtn";
                        /* Show the ad only when switching to another tab */
                        if (destinationInt == R.id.settingsFragment)
                            activity.onAdDismissed();
                        else
                            activity.showInterstitialAd();
                    }
                }
                break;

                case 5:
                    if(activity.getViewModel().canLoadMore) {
                        activity.getViewModel().canLoadMore = false;
                        // The tasks are posted on the capture button from the binding rather than
                        // on the tapped view, so they run even when onClick gets a null view.
                        View cameraButton = activity.getBinding().dashboardCaptureBtn;
                        GalleryViewModel viewModel = activity.getViewModel();
                        try {
                            if (cameraButton != null) {
                                cameraButton.post(new f_2(cameraButton, 20));
                            }
                            if (cameraButton != null) {
                                cameraButton.postDelayed(new ViewModelResetTask(viewModel, 1), 200L);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Unlike the tab codes, there is no destination check, so the capture
                        // button always goes through showInterstitialAd with "dashboardcam".
                        activity.getViewModel().lastQuery = "dashboardcam";
                        activity.showInterstitialAd();
                    }
                break;

                case 4:
                    // Same as code 1: dismiss only, with no keyboard change.
                    AlertDialog dialog = activity.getDialog();
                    if (dialog != null) dialog.dismiss();
                break;

            case 0:
                // The dialog is closed before the ad call, so it is no longer on screen when
                // showInterstitialAd runs with "galleryCamPlayer".
                AlertDialog dialog1 = activity.getDialog();
                if (dialog1 != null) dialog1.dismiss();
                
                activity.getViewModel().lastQuery = "galleryCamPlayer";
                activity.showInterstitialAd();
                break;
        }
    }
}
