/*
 * Runs FinishRecordingAction for this fragment on the main dispatcher, suspending the caller until
 * it returns.
 */
package app.camera

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AppCameraFragment.cameraInitCoroutine() {
    withContext(Dispatchers.Main) {
        FinishRecordingAction(this@cameraInitCoroutine, null).invoke(this, null)
    }
}
