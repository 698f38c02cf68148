package app.camera

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AppCameraFragment.cameraImageSaver(pathThree: String) {
    val image = bitmap
    val activity = mActivity
    withContext(Dispatchers.IO) {
        BitmapSaveTask(image, pathThree, activity)
    }
    withContext(Dispatchers.Main) {
        ShowPreviewAction(pathThree)
    }
}
