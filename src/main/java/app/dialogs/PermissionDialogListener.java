/*
 * Dialog button handler that either retries the camera permission request or opens this app's
 * system settings page through an activity result launcher. It closes the dialog afterward in both
 * cases.
 */
package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;

import app.camera.CameraPermissions;
import kotlin.jvm.internal.Intrinsics;

/**
 * Index 0 hands launcher to CameraPermissions.request. Any other index launches this app's settings page through
 * launcher, so launcher must accept an Intent and receives the result. The button index is
 * ignored.
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int caseIndex;
    public final ActivityResultLauncher launcher;

    public PermissionDialogListener(int i, Activity activity, ActivityResultLauncher activityResultLauncher) {
        this.caseIndex = i;
        this.activity = activity;
        this.launcher = activityResultLauncher;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.caseIndex;
        ActivityResultLauncher activityResultLauncher = this.launcher;
        Activity activity = this.activity;
        switch (i2) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "$activity");
                // The names in these checks are only labels for captured values; a null activity
                // or launcher throws before anything is requested or launched.
                Intrinsics.checkNotNullParameter(activityResultLauncher, "$requestPermission");
                CameraPermissions.request(activity, activityResultLauncher);
                dialogInterface.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(activityResultLauncher, "$launcher");
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Built from this app's package name, so the settings screen opens on this app.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                // Launching through the launcher instead of startActivity lets the activity's
                // registered callback run when the user comes back from settings.
                activityResultLauncher.launch(intent);
                dialogInterface.dismiss();
                return;
            // Same as index 1, except that it writes a debug log line before launching.
            default:
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(activityResultLauncher, "$launcher");
                Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent2.setData(Uri.fromParts("package", activity.getPackageName(), null));
                Log.d("afj83ysdgfafgsfd", ": mAlertDialog");
                activityResultLauncher.launch(intent2);
                dialogInterface.dismiss();
                return;
        }
    }
}
