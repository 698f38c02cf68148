/*
 * Collects isFlashOn only while the view is resumed; pause cancels it and each resume restarts it.
 */
package app.camera

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment

suspend fun AppCameraFragment.lifecycleResumeCoroutine() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        cameraStopCoroutine()
    }
}
