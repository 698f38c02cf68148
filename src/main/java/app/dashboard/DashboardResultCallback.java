/*
 * Routes several unrelated callbacks of the dashboard activity through one class. The int index
 * given at construction picks which branch of onComplete or onActivityResult runs, so each
 * registration needs its own instance whose index matches the payload type it will receive.
 * onActivityResult casts its Object argument per branch to ActivityResult, Map or Boolean, and an
 * index paired with the wrong launcher contract ends in a ClassCastException. Results feed back
 * into the activity through its view model events, createAppFolder, its launchers and its stored
 * preferences. Branch 4 creates a second instance with index 1 to receive the outcome of a
 * messaging topic subscription.
 */
package app.dashboard;

import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.b1_2;

import app.camera.CameraPermissions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.activity.DashboardActivity;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import app.player.viewmodel.Event;

public final class DashboardResultCallback implements OnCompleteListener<Void>, ActivityResultCallback {

    /**
     * Chooses the branch in both callback methods and is fixed at construction. onComplete has
     * branches for 0, 1 and a default. onActivityResult has cases 0 to 4, and any other value,
     * negative or above 4, takes its default branch, which expects an ActivityResult.
     */
    public final int index;

    /**
     * The activity that every branch reads from and acts on. Each branch checks it for null first,
     * and the instance keeps this reference for as long as it stays registered.
     */
    public final DashboardActivity activity;

    public DashboardResultCallback(DashboardActivity dashboardActivity, int index) {
        this.index = index;
        this.activity = dashboardActivity;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        switch (this.index) {
            case 0:
                DashboardActivity dashboardActivity = this.activity;
                boolean interstitialShown = DashboardActivity.isInterstitialShown;
                // Both checks throw if either reference is null, before the task is read.
                Intrinsics.checkNotNullParameter(dashboardActivity, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    return;
                } else {
                    return;
                }
            case 1:
                DashboardActivity dashboardActivity2 = this.activity;
                boolean interstitialShown2 = DashboardActivity.isInterstitialShown;
                Intrinsics.checkNotNullParameter(dashboardActivity2, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    return;
                } else {
                    return;
                }
            default:
                DashboardActivity dashboardActivity3 = this.activity;
                boolean interstitialShown3 = DashboardActivity.isInterstitialShown;
                Intrinsics.checkNotNullParameter(dashboardActivity3, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.index) {
            case 0:
                DashboardActivity dashboardActivity = this.activity;
                // The ActivityResult is cast, but its result code and data are not consulted in
                // this branch.
                ActivityResult result = (ActivityResult) obj;
                boolean interstitialShown = DashboardActivity.isInterstitialShown;
                Intrinsics.checkNotNullParameter(dashboardActivity, "this$0");
                // Only the static flag on AppCameraFragment decides. While it is true, a new Event
                // wrapping true goes to the view model's cameraResumed; otherwise the result is
                // dropped.
                if (AppCameraFragment.isCameraScreenActive) {
                    dashboardActivity.getViewModel().cameraResumed.setValue(new Event(Boolean.TRUE));
                    return;
                }
                return;
            case 1:
                DashboardActivity dashboardActivity2 = this.activity;
                ActivityResult result2 = (ActivityResult) obj;
                boolean interstitialShown2 = DashboardActivity.isInterstitialShown;
                Intrinsics.checkNotNullParameter(dashboardActivity2, "this$0");
                // Cases 1 and 2 differ only in payload type, ActivityResult versus Map. The
                // payload itself is not read, and the CameraPermissions.isGranted check alone chooses between
                // createAppFolder and the deleteRequestLauncher route.
                if (CameraPermissions.isGranted(dashboardActivity2)) {
                    dashboardActivity2.createAppFolder();
                    return;
                }
                // Without the permission, the activity and its deleteRequestLauncher are passed to
                // b1_2.d0.
                b1_2.d0(dashboardActivity2, dashboardActivity2.deleteRequestLauncher);
                return;
            case 2:
                DashboardActivity dashboardActivity3 = this.activity;
                Map result3 = (Map) obj;
                boolean interstitialShown3 = DashboardActivity.isInterstitialShown;
                Intrinsics.checkNotNullParameter(dashboardActivity3, "this$0");
                if (CameraPermissions.isGranted(dashboardActivity3)) {
                    dashboardActivity3.createAppFolder();
                    return;
                }
                b1_2.d0(dashboardActivity3, dashboardActivity3.deleteRequestLauncher);
                return;
            case 3:
                final DashboardActivity dashboardActivity4 = this.activity;
                Map result4 = (Map) obj;
                boolean interstitialShown4 = DashboardActivity.isInterstitialShown;
                Intrinsics.checkNotNullParameter(dashboardActivity4, "this$0");
                // As in branches 1 and 2, the permission state is re-read from CameraPermissions
                // rather than taken from the result Map.
                if (CameraPermissions.isGranted(dashboardActivity4)) {
                    dashboardActivity4.createAppFolder();
                    return;
                }
                // The first denial asks again; later ones go through the other launcher
                if (!dashboardActivity4.getPrefHelper().prefs.getBoolean("setPermissionDenied", false)) {
                    // The flag is stored before the launcher is passed to b1_2.c0, so a second
                    // denial here reaches b1_2.d0 instead. apply writes it asynchronously, and
                    // nothing in this class sets it back to false.
                    dashboardActivity4.getPrefHelper().prefs.edit().putBoolean("setPermissionDenied", true).apply();
                    b1_2.c0(dashboardActivity4, dashboardActivity4.notificationLauncher);
                    return;
                }
                b1_2.d0(dashboardActivity4, dashboardActivity4.deleteRequestLauncher);
                return;
            case 4:
                DashboardActivity dashboardActivity5 = this.activity;
                Boolean result5 = (Boolean) obj;
                boolean interstitialShown5 = DashboardActivity.isInterstitialShown;
                Intrinsics.checkNotNullParameter(dashboardActivity5, "this$0");
                // Throws if the delivered Boolean is null. False returns without subscribing, so
                // no completion listener is created.
                Intrinsics.checkNotNullExpressionValue(result5, "result");
                if (result5.booleanValue()) {
                    FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                    String string = dashboardActivity5.getString(R.string.fcm_topic);
                    // Subscribes to the fcm_topic topic. Its completion goes to a new instance of
                    // this class with index 1.
                    messaging.subscribeToTopic(string).addOnCompleteListener(new DashboardResultCallback(dashboardActivity5, 1));
                    return;
                }
                return;
            default:
                DashboardActivity dashboardActivity6 = this.activity;
                // Reached for every index other than 0 to 4.
                ActivityResult result6 = (ActivityResult) obj;
                boolean interstitialShown6 = DashboardActivity.isInterstitialShown;
                Intrinsics.checkNotNullParameter(dashboardActivity6, "this$0");
                // The result is null-checked here, unlike in branches 0 and 1, because its result
                // code is read below.
                Intrinsics.checkNotNullParameter(result6, "result");
                // Only when the result code equals -1 (RESULT_OK) are media reloaded, fileDeleted posted and the
                // toast shown. Any other value leaves everything unchanged.
                if (result6.getResultCode() == -1) {
                    // The order is a gallery rescan request, then a fresh single-use fileDeleted
                    // event set to true, then a toast whose duration 0 is Toast.LENGTH_SHORT.
                    dashboardActivity6.getViewModel().scanGallery();
                    dashboardActivity6.getViewModel().fileDeleted.setValue(new Event(Boolean.TRUE));
                    Toast.makeText(dashboardActivity6, dashboardActivity6.getString(R.string.file_deleted), 0).show();
                    return;
                }
                return;
        }
    }
}
