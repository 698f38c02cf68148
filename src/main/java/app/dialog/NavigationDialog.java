package app.dialog;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.activity.DashboardActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import listeners.ProgressListener;

/**
 * Shown from the dashboard's pre-action overlay (premiumAction): asks whether to go on to trending, and on
 * yes tells the listener. It shows itself when built.
 */
public final class NavigationDialog {

    public NavigationDialog(DashboardActivity activity, ProgressListener listener) {
        new MaterialAlertDialogBuilder(activity)
                .setMessage(R.string.navigation_dialog_text)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onTrendingOpened();
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }
}
