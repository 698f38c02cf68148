/*
 * Moves the captured file at outputPath to a new file named by the current time in milliseconds,
 * such as 123.jpeg, then reports success and resets the camera UI.
 */
package app.camera

import android.view.View
import android.widget.Toast
import androidx.lifecycle.b1_2
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment
import java.io.File

suspend fun AppCameraFragment.GalleryImageSaver() {
    val sourceFile = File(outputPath)
    if (sourceFile.exists()) {
        val destinationFile = File(b1_2.G(), "${System.currentTimeMillis()}.jpeg")
        viewModel.moveFile(sourceFile, destinationFile)
    }
    // The toast and the UI reset run even when the source file is missing.
    Toast.makeText(mActivity, getString(R.string.image_saved), Toast.LENGTH_SHORT).show()
    binding?.saveLayout?.visibility = View.GONE
    binding?.saveImageViewer?.visibility = View.GONE
    AppCameraFragment.isSaving = false
    resetCameraUi()
}
