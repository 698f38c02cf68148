/*
 * Lists the device's audio files for the select-audio screen. loadAudioCoroutine runs the
 * MediaStore query on whatever dispatcher it is called from and stores the list on the fragment.
 * It then switches to the main thread and updates the adapter through AudioAdapterUpdate.
 * queryAudioFiles filters the rows down to AudioModel entries and returns an empty list when the
 * query returns a null cursor or finds no rows.
 */
package app.solnelor

import android.content.Context
import android.provider.MediaStore
import app.player.viewmodel.AudioModel
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.mFragments.SelectAudioFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadAudioCoroutine(fragment: SelectAudioFragment) {
            // audioItems receives the query's list.
            fragment.audioItems = queryAudioFiles(fragment.mContext)
            // The adapter is updated on the main thread because views may only be changed there.
            withContext(Dispatchers.Main){ AudioAdapterUpdate(fragment, null).run() }
}

/** The device's .mp3 / .aac audio files from MediaStore (GalleryViewModel.loadAudioFiles). */
fun queryAudioFiles(context: Context): ArrayList<AudioModel> {
                val audioList = ArrayList<AudioModel>()

            val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            val strArr = arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.TRACK,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.YEAR,
                MediaStore.Audio.Media.ALBUM_ID
            )

            // use closes the cursor even if reading throws, and a null cursor leaves the list
            // empty.
            context.contentResolver.query(uri, strArr, null, null, null).use { cursor ->
                cursor?.let {
                    if (it.count > 0) {
                        val count = it.count
                        // Rows are read by position from 0 to count minus 1. Each column index is
                        // looked up again on every row, and every column read here is in the
                        // projection.
                        for (i in 0 until count) {
                            it.moveToPosition(i)
                            val data = it.getString(it.getColumnIndex(MediaStore.Audio.Media.DATA))
                            val id = it.getInt(it.getColumnIndex(MediaStore.Audio.Media._ID))
                            val albumId = it.getLong(it.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID))
                            val duration = it.getLong(it.getColumnIndex(MediaStore.Audio.Media.DURATION))
                            val title = it.getString(it.getColumnIndex(MediaStore.Audio.Media.TITLE))
                            val fileName = it.getString(it.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME))
                            val album = it.getString(it.getColumnIndex(MediaStore.Audio.Media.ALBUM))
                            val artist = it.getString(it.getColumnIndex(MediaStore.Audio.Media.ARTIST))
                            val file = File(data)
                            val filePath = file.path
                            // Only non-empty .aac or .mp3 files with complete metadata are listed
                            if (title != null && fileName != null && album != null && artist != null) {
                                // file.length() reads the file on disk and returns 0 for a file
                                // that is missing or unreadable, so such rows are dropped along
                                // with rows of zero duration.
                                if (file.length() > 0 && duration > 0) {
                                    // The extension check is case-sensitive, so a name ending in
                                    // .MP3 is skipped.
                                    if (filePath.endsWith(".aac")
                                        || filePath.endsWith(".mp3")
                                    ) {
                                        val audioModel =
                                            AudioModel(
                                                title,
                                                fileName,
                                                album,
                                                artist,
                                                duration,
                                                id,
                                                albumId,
                                                filePath
                                            )
                                        audioList.add(audioModel)
                                    }
                                }
                            }
                        }
                    }
            }}
            // The list keeps the provider's row order, because the query passes no sort order.
            return audioList
}
