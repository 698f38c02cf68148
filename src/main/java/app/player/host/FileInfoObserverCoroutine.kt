package app.player.host

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.bottomsheet.FileInfoBottomSheet
import j6.a_2

class FileInfoObserverCoroutine(private val sheet: FileInfoBottomSheet) {
    suspend fun observe() {
        // Each call creates a fresh ForegroundListener bound to this sheet.
        a_2.s(sheet.viewModel.searchQuery, ForegroundListener(sheet, null))
    }
}
