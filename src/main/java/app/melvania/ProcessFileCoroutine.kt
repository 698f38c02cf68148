/*
 * Merges the saved video with the fragment's selected audio into output, then runs the save step
 * on the main thread. isDialogBlocked is set first, so MelvaNiaClickListener ignores further save
 * clicks. When saveFile does not exist, the merge is skipped and the save step still runs. Any
 * exception leads to GlideClearCoroutine instead.
 */
package app.melvania

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.MelvaNiaPlayerFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.Media3Merger

internal suspend fun processFileCoroutine(saveFile: File, fragment: MelvaNiaPlayerFragment, output: File) {
    try {
        MelvaNiaPlayerFragment.isDialogBlocked = true
        if (saveFile.exists()) {
            // A merge failure is logged and passed on, so SaveVideoCoroutine does not run.
            try {
                Media3Merger.process(
                    fragment.mActivity,
                    saveFile,
                    fragment.selectedAudioPath,
                    output, {}, {}, {},
                    fragment.currentProgress
                )
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
        withContext(Dispatchers.Main) {
            SaveVideoCoroutine(fragment, null).invokeSuspend(Unit)
        }
    } catch (e: Exception) {
        // This branch is also reached when SaveVideoCoroutine itself throws.
        withContext(Dispatchers.Main) {
            GlideClearCoroutine(fragment, null).invokeSuspend(Unit)
        }
    }
}
