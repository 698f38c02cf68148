/*
 * Dialog button handler that asks the system for media or storage read access on behalf of an
 * activity and then closes the dialog.
 */
package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.b1_2;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MediaPermissionListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final b1_2 owner;
    public final String[] permissions;

    public MediaPermissionListener(b1_2 permissionsDialogs, Activity activity, String[] strArr) {
        this.owner = permissionsDialogs;
        this.activity = activity;
        this.permissions = strArr;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        String[] strArr = this.permissions;
        Intrinsics.checkNotNullParameter(strArr, "$permission");
        // Android 13+ asks for the media images permission instead of the given ones
        if (Build.VERSION.SDK_INT >= 33) {
            // The activity must be an AppCompatActivity or this cast throws; request code 4
            // identifies the answer in the activity's permission result callback.
            ActivityCompat.requestPermissions((AppCompatActivity) activity, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 4);
        } else {
            // Below API 33 the caller's array is requested unchanged, under the same code 4.
            ActivityCompat.requestPermissions((AppCompatActivity) activity, strArr, 4);
        }
        dialogInterface.dismiss();
    }
}
