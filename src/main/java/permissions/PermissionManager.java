package permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.b1_2;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.dialogs.PermissionDialogListener;

/**
 * Answers the media-permission request made with code 4 (MediaPermissionListener): when every permission
 * is granted the given step runs; otherwise a dialog offers the app's settings page, opened through the
 * launcher.
 */
public final class PermissionManager {

    private PermissionManager() {
    }

    public static void onRequestPermissionsResult(Activity activity, int[] grantResults, int requestCode,
                                                  Runnable onGranted, ActivityResultLauncher launcher) {
        if (requestCode != 4 || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                b1_2.m = new MaterialAlertDialogBuilder(activity)
                        .setMessage(R.string.camera_need_rationale_for_not_ask_again_flag)
                        .setPositiveButton(R.string.enable_from_settings_text, new PermissionDialogListener(1, activity, launcher))
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                return;
            }
        }
        onGranted.run();
    }
}
