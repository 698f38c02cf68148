/*
 * Saves a finished video to a destination file, showing a progress indicator and hiding the save
 * button while it works. When audio is selected, it suspends until the merger writes the video and
 * the selected audio into the destination. Otherwise the view model moves the file. If the source
 * file is missing, both steps are skipped and the code still goes on to the success steps. If the
 * fragment is still visible afterwards, it shows a confirmation toast, hides the progress bar and
 * calls the interstitial ad helper. Any exception clears the dialog-block flag, shows an error
 * toast and pops the navigation back stack.
 */
package app.melvania

import android.media.MediaScannerConnection
import android.util.Log
import android.view.View
import android.widget.Toast
import app.ads.InterstitialAds
import androidx.navigation.fragment.NavHostFragment
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.MelvaNiaPlayerFragment
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.Media3Merger

suspend fun MelvaNiaPlayerFragment.saveVideoSuspend(
    videoFile: File,
    destination: File
) {
    try {
        // The companion flag stays set for the whole save, and only the failure path below clears
        // it.
        MelvaNiaPlayerFragment.Companion.isDialogBlocked = true
        val viewBinding = this.binding
        viewBinding?.btnProgressBar?.visibility = View.VISIBLE
        viewBinding?.saveBtn?.visibility = View.GONE
        if (videoFile.exists()) {
            if (this.isAudioSelected) {
                val appContext = this.requireContext().applicationContext
                // Ends when the merge does: on success the merged file is scanned so the gallery
                // lists it; an error goes to the catch below.
                suspendCoroutine { done ->
                    Media3Merger.process(this.requireContext(), videoFile,
                        this.selectedAudioPath,
                        destination, {},
                        {
                            MediaScannerConnection.scanFile(appContext, arrayOf(destination.absolutePath), arrayOf("video/mp4"), null)
                            done.resume(Unit)
                        },
                        { done.resumeWithException(it) },
                        this.currentProgress
                    )
                }
            } else {
                this.viewModel.moveFile(videoFile, destination)
            }
        }

        // When the fragment is no longer visible, no toast or ad appears and the progress bar is
        // left as it is; the flag also stays set.
        if (this.isVisible) {
            Toast.makeText(
                this.mActivity,
                this.getString(R.string.video_saved),
                Toast.LENGTH_SHORT
            )
                .show()

            this.binding?.btnProgressBar?.visibility = View.GONE

            val mInterstitialAd: String = this.prefHelper.wholeAppInterstitial
            InterstitialAds.showInterstitialAd(
                this.mActivity,
                this,
                this.viewModel,
                mInterstitialAd,
                ""
            )

        }
    } catch (androidException: Exception) {
        Log.e("saveVideoSuspend", "Saving video failed", androidException)
        MelvaNiaPlayerFragment.Companion.isDialogBlocked = false
        Toast.makeText(this.mActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
        NavHostFragment.findNavController(this).popBackStack()
    }
}
