/*
 * Handles a click on one of the file-info bottom sheet's buttons, with buttonType choosing the
 * action: 0 passes the file to b1_2.b0, 1 opens a rename dialog on the dashboard, and any other
 * value asks the dashboard to show its delete dialog. Each branch reads the sheet's
 * fileInfoHolder, which must be non-null or the !! throws, and dismisses the sheet last. Renaming
 * and deleting require onClickInterface to be a DashboardActivity. SaveFileClickListener receives
 * the edited field, the activity, the file and the extension when OK is pressed.
 */
package app.player.host

import android.text.InputFilter
import android.view.View
import android.widget.EditText
import androidx.lifecycle.b1_2
import app.dashboard.DashboardClickListener
import app.dashboard.InputFocusListener
import app.dashboard.SaveFileClickListener
import app.dashboard.SpecialCharFilter
import com.google.android.material.button.MaterialButton
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.activity.DashboardActivity
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.bottomsheet.FileInfoBottomSheet
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.jvm.internal.Ref

/**
 * buttonType is fixed at construction, and every value other than 0 and 1 falls through to the
 * delete branch.
 */
class FileInfoClickListener(
    private val bottomSheetFragment: FileInfoBottomSheet,
    private val buttonType: Int

) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (buttonType) {
            0 -> {
                val context = bottomSheetFragment.requireContext()
                val fileInfoHolder = bottomSheetFragment.fileInfoHolder!!
                b1_2.b0(context, fileInfoHolder.file)
                bottomSheetFragment.dismiss()
            }
            1 -> {
                val clickInterface = bottomSheetFragment.onClickInterface
                val fileInfoHolder = bottomSheetFragment.fileInfoHolder!!
                // Builds and shows the rename dialog on the dashboard
                val activity = clickInterface as DashboardActivity
                val file = fileInfoHolder.file
                val builder = MaterialAlertDialogBuilder(activity)
                val inflater = activity.layoutInflater
                val dialogView = inflater.inflate(R.layout.rename_dialog, null)
                builder.setView(dialogView)
                val nameText = dialogView.findViewById<View>(R.id.editTextTextPersonName2) as EditText
                // Assigning filters replaces any filters already on the field, leaving
                // SpecialCharFilter as the only one.
                nameText.filters = arrayOf<InputFilter>(SpecialCharFilter())
                val cancelButton = dialogView.findViewById<View>(R.id.cancelChangesBtn) as MaterialButton
                val okButton = dialogView.findViewById<View>(R.id.changeNameOkBtn) as MaterialButton
                val fullName = file.name
                // Extension is shared with the OK button listener
                val extension = Ref.ObjectRef<String>()
                // Only the text before the last dot is editable, and only the segment after it is
                // kept as the extension.
                if (fullName.contains(".")) {
                    // For "clip.v2.mp4" the field gets "clip.v2" and the extension is "mp4"; a
                    // name with no dot leaves extension.element null.
                    val parts = listOf(fullName.substringBeforeLast("."), fullName.substringAfterLast("."))
                    nameText.setText(parts[0])
                    extension.element = parts[1]
                } else {
                    nameText.setText(fullName)
                }
                nameText.onFocusChangeListener = InputFocusListener(nameText, activity)
                nameText.requestFocus()
                okButton.setOnClickListener(SaveFileClickListener(nameText, activity, file, extension))
                cancelButton.setOnClickListener(DashboardClickListener(activity, 10))
                val dialog = builder.create()
                // The dialog is kept on the activity, and show() is then called through
                // activity.dialog.
                activity.dialog = dialog
                // Back presses and outside taps do not close this dialog.
                dialog.setCancelable(false)
                activity.dialog?.show()
                // The sheet is dismissed only after the dialog has been shown.
                bottomSheetFragment.dismiss()
            }
            else -> {
                val clickInterface = bottomSheetFragment.onClickInterface
                val fileInfoHolder = bottomSheetFragment.fileInfoHolder!!
                (clickInterface as DashboardActivity).showDeleteDialog(fileInfoHolder.file)
                bottomSheetFragment.dismiss()
            }
        }
    }

}
