package app.camera

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment
import kotlinx.coroutines.flow.collectLatest

// timerMode holds the timer mode ("SIMPLE", "THREE", "FIVE", "TEEN"); each value updates the timer icon.
suspend fun AppCameraFragment.cameraStartCoroutine() {
    viewModel.timerMode.collectLatest {
        TimerIconUpdater(this, null).invoke(it, null)
    }
}
