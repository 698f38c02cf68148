/*
 * Collects the sheet's infoFile flow from its view model and hands each value to a FileInfoLoader
 * for that sheet. collectLatest cancels an unfinished handler when a newer value arrives.
 */
package app.player.host

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.bottomsheet.FileInfoBottomSheet
import kotlinx.coroutines.flow.collectLatest

class FileInfoObserverCoroutine(private val sheet: FileInfoBottomSheet) {
    suspend fun observe() {
        @Suppress("UNCHECKED_CAST")
        sheet.viewModel.infoFile.collectLatest(FileInfoLoader(sheet, null) as suspend (Any?) -> Unit)
    }
}
