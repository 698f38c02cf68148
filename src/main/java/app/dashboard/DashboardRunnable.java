/*
 * Runs one of three dashboard steps, chosen by an integer code: 0 subscribes to notifications, 1
 * creates the app folder, and any other value sets the activity's isReady flag.
 */
package app.dashboard;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.activity.DashboardActivity;

public final class DashboardRunnable implements Runnable {
    public final DashboardActivity activity;

    public final int action;

    public DashboardRunnable(DashboardActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void run() {
        int action = this.action;
        DashboardActivity activity = this.activity;

        switch (action) {
            // The catch-all branch means every unknown code, not just one, marks the activity
            // ready.
            default:
                activity.isReady = true;
                break;
            case 1:
                activity.createAppFolder();
                break;
            case 0:
                activity.subscribeToNotifications();
                break;
        }
    }
}
