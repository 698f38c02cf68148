package app.camera

import android.view.View
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun AppCameraFragment.cameraStopCoroutine() {
    viewModel().isPlaying.collectLatest {
        if (it) {
            setViewVisibility(binding!!.previewTopBar as View, View.GONE)
            setViewVisibility(binding!!.previewBottomBar as View, View.GONE)
            setViewVisibility(binding!!.previewOptions as View, View.GONE)
            setViewVisibility(binding!!.captureButton as View, View.VISIBLE)
            setViewVisibility(
                binding!!.recordingLayout as View, View.GONE
            )
            setViewVisibility(binding!!.cameraTopBar as View, View.VISIBLE)
            setViewVisibility(binding!!.cameraBottomBar as View, View.VISIBLE)
            setViewVisibility(
                binding!!.fflImagePreview as View, View.GONE
            )
            setViewVisibility(binding!!.fflVideoPreview as View, View.GONE)
            binding!!.fflSimplePlayer.player?.stop()
            viewModel().stopRecording()
        }
    }
}
