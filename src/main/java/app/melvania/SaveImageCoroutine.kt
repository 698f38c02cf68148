/*
 * Moves the captured image to the location from b1_2.G() under a millisecond-timestamp .jpeg name,
 * then confirms the save and hands off to the interstitial ad. isDialogBlocked is set before the
 * move so that save clicks are ignored.
 */
package app.melvania

import android.view.View
import android.widget.Toast
import androidx.lifecycle.b1_2
import app.ads.InterstitialAds
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.MelvaNiaPlayerFragment
import java.io.File

suspend fun saveImageCoroutine(fragment: MelvaNiaPlayerFragment) {
        MelvaNiaPlayerFragment.isDialogBlocked =  true

    val path = fragment.args.filePath
    val file = File(path)
    if (file.exists()) {
        val outputUri = b1_2.G()
        val output = File(outputUri, "${System.currentTimeMillis()}.jpeg")

        fragment.viewModel.moveFile(file, output)
    }
    // When the fragment is no longer visible, no toast or ad is shown and the progress bar is left
    // as it is.
    if (fragment.isVisible) {
        val activity = fragment.mActivity
        Toast.makeText(activity,
            fragment.getString(R.string.image_saved), Toast.LENGTH_SHORT).show()
        fragment.binding?.btnProgressBar?.visibility = View.GONE
        val isInterSettings = fragment.prefHelper.wholeAppInterstitial
        InterstitialAds.showInterstitialAd(fragment.mActivity, fragment, fragment.viewModel, isInterSettings, "")
    }
}
