/*
 * Builds and exports one audio replacement. process first reads the video's length. It then makes
 * two sequences, the muted video and the audio clipped to the range from startMs to startMs plus
 * that length, and posts the export to the main looper. There the Transformer starts, its listener
 * calls onSuccess or onError, and progress is polled every 500 ms until no export is running.
 * Listener callbacks and onProgress run on the main thread, while setup failures reach onError on
 * the calling thread.
 */
package com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.transformer.Composition
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.EditedMediaItemSequence
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.ProgressHolder
import androidx.media3.transformer.Transformer
import java.io.File

/**
 * Merges a video with another audio: the video's picture (its own sound removed) and the picked
 * audio from startMs, cut to the video's length, exported with the media3 Transformer into outputFile.
 */
object Media3Merger {

    fun process(
        context: Context,
        originalVideo: File,
        overrideAudioPath: String,
        outputFile: File,
        onProgress: (Int) -> Unit,
        onSuccess: () -> Unit,
        onError: (Exception) -> Unit,
        startMs: Long = 0L
    ) {
        try {
            // The retriever is released in finally even when setDataSource throws. A file with no
            // duration key yields 0. A non-numeric value throws NumberFormatException, which the
            // outer catch hands to onError.
            val videoDurationMs = MediaMetadataRetriever().run {
                try {
                    setDataSource(originalVideo.absolutePath)
                    extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
                } finally {
                    release()
                }
            }
            val video = EditedMediaItem.Builder(MediaItem.fromUri(Uri.fromFile(originalVideo)))
                .setRemoveAudio(true)
                .build()
            // Example: startMs 5000 and a 12000 ms video give an audio clip from 5000 to 17000 ms,
            // so the sound runs as long as the picture.
            val audioItem = MediaItem.Builder()
                .setUri(Uri.fromFile(File(overrideAudioPath)))
                .setClippingConfiguration(
                    MediaItem.ClippingConfiguration.Builder().setStartPositionMs(startMs).setEndPositionMs(startMs + videoDurationMs).build()
                )
                .build()
            val audio = EditedMediaItem.Builder(audioItem).setRemoveVideo(true).build()
            // The two sequences in one composition play at the same time, so the output takes its
            // picture from the first and its sound from the second.
            val composition = Composition.Builder(
                EditedMediaItemSequence.Builder(video).build(),
                EditedMediaItemSequence.Builder(audio).build()
            ).build()

            // The Transformer runs on the main looper: it is built, started and polled there.
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post {
                val transformer = Transformer.Builder(context.applicationContext)
                    .addListener(object : Transformer.Listener {
                        override fun onCompleted(composition: Composition, exportResult: ExportResult) {
                            onSuccess()
                        }

                        override fun onError(
                            composition: Composition,
                            exportResult: ExportResult,
                            exportException: ExportException
                        ) {
                            onError(exportException)
                        }
                    })
                    .build()
                transformer.start(composition, outputFile.absolutePath)
                val progressHolder = ProgressHolder()
                mainHandler.post(object : Runnable {
                    override fun run() {
                        // After the export ends, whether it succeeded or failed, getProgress
                        // returns PROGRESS_STATE_NOT_STARTED and the loop stops rescheduling
                        // itself. While availability is pending, the holder keeps its last
                        // percentage, which is 0 at first.
                        if (transformer.getProgress(progressHolder) != Transformer.PROGRESS_STATE_NOT_STARTED) {
                            onProgress(progressHolder.progress)
                            mainHandler.postDelayed(this, 500)
                        }
                    }
                })
            }
        } catch (e: Exception) {
            onError(e)
        }
    }
}
