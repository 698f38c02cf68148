/*
 * Button handler for a dialog shown over an activity; the index fixed at construction picks the
 * action, and the clicked button's index is ignored. Indices 0 and 2 close the dialog and finish
 * the whole task, index 1 opens this app's system details settings, and 3 and above close the
 * dialog and run the activity's back handling.
 */
package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int caseIndex;

    public ActivityDialogListener(Activity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.caseIndex;
        Activity activity = this.activity;
        switch (i2) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "$activity");
                dialogInterface.dismiss();
                // finishAndRemoveTask ends every activity in the task and removes it from the
                // recent-apps list.
                activity.finishAndRemoveTask();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI built from this app's package name points the settings screen at
                // this app.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                // The flags are FLAG_ACTIVITY_NO_HISTORY, FLAG_ACTIVITY_NEW_TASK and
                // FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS: settings opens in a separate task that
                // leaves no history entry and no recents entry.
                intent.addFlags(1073741824);
                intent.addFlags(268435456);
                intent.addFlags(8388608);
                activity.startActivity(intent);
                dialogInterface.dismiss();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "$activity");
                dialogInterface.dismiss();
                activity.finishAndRemoveTask();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "$activity");
                dialogInterface.dismiss();
                activity.onBackPressed();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(activity, "$activity");
                dialogInterface.dismiss();
                activity.onBackPressed();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(activity, "$activity");
                dialogInterface.dismiss();
                activity.onBackPressed();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "$activity");
                dialogInterface.dismiss();
                activity.onBackPressed();
                return;
        }
    }
}
