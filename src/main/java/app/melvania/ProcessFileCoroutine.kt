package app.melvania

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.MelvaNiaPlayerFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media.MediaFileProcessor

internal suspend fun processFileCoroutine(saveFile: File, fragment: MelvaNiaPlayerFragment, output: File) {
    try {
        // This blocks the save click for the whole process; it is not reset here.
        MelvaNiaPlayerFragment.isDialogBlocked = true
        if (saveFile.exists()) {
            // A merge failure is only logged, and SaveVideoCoroutine still runs.
            try {
                MediaFileProcessor.mergeAudioWithVideo(
                    fragment.mActivity,
                    saveFile.path,
                    fragment.seekPosition,
                    fragment.audioPath,
                    output.path
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        withContext(Dispatchers.Main) {
            SaveVideoCoroutine(fragment)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            GlideClearCoroutine(fragment)
        }
    }
}
