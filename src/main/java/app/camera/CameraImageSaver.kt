/*
 * Writes resultBitmap to pathThree on the IO dispatcher, then opens the preview on the main
 * thread.
 */
package app.camera

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AppCameraFragment.cameraImageSaver(pathThree: String) {
    val image = resultBitmap
    val activity = mActivity
    val saved = withContext(Dispatchers.IO) {
        BitmapSaveTask(image, pathThree, activity, null).invoke(this, null)
    }
    // Only an explicit false skips the preview; null goes on.
    if (saved == false) return
    withContext(Dispatchers.Main) {
        ShowPreviewAction(this@cameraImageSaver, pathThree, null).invoke(this, null)
    }
}
