package app.camera

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment
import kotlinx.coroutines.flow.collectLatest

// isFlashOn holds the flash state; each value updates the flash icon and the torch.
suspend fun AppCameraFragment.cameraStopCoroutine() {
    viewModel.isFlashOn.collectLatest {
        FlashToggleTask(this, null).invoke(it, null)
    }
}
