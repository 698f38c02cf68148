/*
 * Applies the name typed in a rename dialog to a file, after checking the name and telling the
 * user with a toast if it fails. A valid name is joined with "." and the stored extension. That
 * full name goes to activity.requestMediaWrite on API 30 and above, or to b1_2.Z with the old file
 * name below that. Afterwards it rescans the gallery, closes the activity's dialog and changes the
 * soft-input mode.
 */
package app.dashboard;

import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.b1_2;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.activity.DashboardActivity;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * On Click events here.
 */
public final class SaveFileClickListener implements View.OnClickListener {

    public final EditText input;

    public final DashboardActivity activity;
    public final File file;
    /**
     * A mutable reference cell shared with the code that built the dialog; its element is read at
     * click time, so a later change to it is seen here.
     */
    public final Ref.ObjectRef<String> extension;

    public SaveFileClickListener(EditText input, DashboardActivity activity, File file, Ref.ObjectRef<String> extension) {
        this.input = input;
        this.activity = activity;
        this.file = file;
        this.extension = extension;
    }

    @Override
    public final void onClick(View view) {
        final TextView input = this.input;

        final DashboardActivity activity = this.activity;

        final File file = this.file;

        final Ref.ObjectRef<String> extension = this.extension;

        try {
            // The name is trimmed once here, so surrounding spaces never reach the new file name;
            // an all-space entry counts as empty and shows field_is_empty.
            final String newName = StringsKt.trim(input.getEditableText().toString()).toString();
            int length = StringsKt.trim(newName).toString().length();
            boolean condition = length > 0;
            if (condition) {
                // The part before the first "." must be non-blank: ".mp4" splits to "" and "mp4",
                // so it shows invalid_name.
                length = StringsKt.trim(((String) (StringsKt.split(newName, new String[]{"."}, false, 0)).get(0))).toString().length();
                condition = length == 0;
                if (condition) {
                    Toast.makeText(activity, activity.getString(R.string.invalid_name), Toast.LENGTH_SHORT).show();
                } else {
                    condition = StringsKt.contains(newName, ".", false);
                    if (condition) {
                        // When a dot is present, the part after the first dot must be non-blank;
                        // Kotlin's split keeps trailing empty parts, so "clip." gives "clip" and
                        // "", and shows the empty toast.
                        length = StringsKt.trim(((String) (StringsKt.split(newName, new String[]{"."}, false, 0)).get(1))).toString().length();
                        condition = length == 0;
                        if (condition) {
                            Toast.makeText(activity, activity.getString(R.string.empty), Toast.LENGTH_SHORT).show();
                        } else {
                            length = StringsKt.trim(((String) (StringsKt.split(newName, new String[]{"."}, false, 0)).get(1))).toString().length();
                            if (length > 0) {
                                // A name with a dot still gets the extension appended: "clip.v2"
                                // becomes "clip.v2." plus extension.element.
                                if (android.os.Build.VERSION.SDK_INT >= 30) {
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(newName);
                                    sb.append(".");
                                    // The typed name is kept whole and "." plus extension.element is
                                    // appended. For example, "clip" becomes "clip." followed by
                                    // extension.element.
                                    sb.append(extension.element);
                                    activity.requestMediaWrite(file, sb.toString());
                                } else {
                                    // Below API 30 the old name is taken from the file and passed
                                    // alongside the new one, instead of the File itself.
                                    String name = file.getName();
                                    StringBuilder sb1 = new StringBuilder();
                                    sb1.append(newName);
                                    sb1.append(".");
                                    sb1.append(extension.element);

                                    b1_2.Z(activity, name, sb1.toString());
                                }
                            }
                        }
                    } else {
                        if (android.os.Build.VERSION.SDK_INT >= 30) {
                            StringBuilder sb1 = new StringBuilder();
                            sb1.append(newName);
                            sb1.append(".");
                            sb1.append(extension.element);
                            activity.requestMediaWrite(file, sb1.toString());
                        } else {
                            String name = file.getName();
                            StringBuilder sb1 = new StringBuilder();
                            sb1.append(newName);
                            sb1.append(".");
                            sb1.append(extension.element);

                            b1_2.Z(activity, name, sb1.toString());
                        }
                    }
                }
                // The rescan runs for every non-empty entry, including those rejected above with a
                // toast.
                activity.getViewModel().scanGallery();
            } else {
                Toast.makeText(activity, activity.getString(R.string.field_is_empty), Toast.LENGTH_SHORT).show();
            }
            // The dialog is closed after both valid and rejected input, so the user has to reopen
            // it to try again.
            AlertDialog alertdialog = activity.getDialog();
            if (alertdialog != null) {
                alertdialog.dismiss();
            }

            activity.getWindow().setSoftInputMode(3);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
}
