/*
 * A single click listener that runs one of seven actions, chosen by the integer kind, and casts
 * target and argument to the types that action expects. A wrong pairing fails with a
 * ClassCastException on the first click, not when the listener is built. Kind 0 deletes a media
 * file and refreshes the gallery, and 1 opens a saved file. Kind 2 toggles an audio preview, 3
 * prepares the rewarded ad flow, 4 reports progress and 5 asks for audio permission. Any other
 * value closes a confirm dialog and shows an interstitial.
 */
package app.dashboard

import android.app.Activity
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.ads.InterstitialAds
import app.ads.RewardedAdLoader
import app.ads.holder.AdHolder
import app.audio.AudioAdapter
import app.dialogs.AdCounter
import app.dialogs.InternetPromptDialog
import app.gallery.GalleryAdapter
import app.melvania.RewardAdRunnable
import app.listeners.PlayerListener
import app.listeners.ProgressListener
import app.player.viewmodel.AudioModel
import app.player.viewmodel.DeleteFileAction
import app.player.viewmodel.Event
import app.player.viewmodel.FileModel
import app.prefs.AppPrefs
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.activity.DashboardActivity
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.gallery.MelvaNiaFragment
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.mFragments.SelectAudioFragment
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.MelvaNiaPlayerFragment
import java.io.File

/**
 * target and argument are untyped, so each caller must pass the pair its branch casts to; for
 * example, kind 1 needs a GalleryAdapter and a FileModel.
 */
class ClickHandler(val kind: Int, val target: Any?, val argument: Any?) : View.OnClickListener {

    /**
     * Any kind outside 0 to 5, including negative values, runs the else branch rather than doing
     * nothing.
     */
    override fun onClick(view: View) {
        when (kind) {
            // Deletes the file and refreshes the list; on Android 11+ asks the user when direct deletion is denied
            0 -> {
                val dashboardActivity = target as DashboardActivity
                val file = argument as File
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    // findMediaUri maps the file to a MediaStore uri; when it returns null,
                    // nothing is deleted, but the dialog is still dismissed below.
                    val uri = DashboardActivity.findMediaUri(
                        dashboardActivity, file
                    )

                    uri?.let {

                        val resolver = dashboardActivity.contentResolver

                        try {
                            // Try direct delete (may throw SecurityException)
                            resolver.delete(it, null, null)

                            // The rescan and the Event(true) post run only when delete returns
                            // without throwing; setting value directly relies on onClick running
                            // on the main thread.
                            dashboardActivity.viewModel.scanGallery()
                            dashboardActivity.viewModel.videosLiveData.value =
                                Event(
                                    true
                                )

                        } catch (e: SecurityException) {
                            // The app may not own the item, so createDeleteRequest builds a system
                            // prompt instead; this path does not rescan or post the event itself.
                            var intent: PendingIntent? = null
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                intent = MediaStore.createDeleteRequest(
                                    resolver, listOf(it)
                                )
                            }
                            intent?.let {
                                val request = IntentSenderRequest.Builder(
                                    it.intentSender
                                ).build()
                                // mediaWriteLauncher is nullable; when it is null, no prompt
                                // appears and the SecurityException has no other effect.
                                dashboardActivity.mediaWriteLauncher?.launch(request)
                            }

                        }
                    }
                    // Runs whether the delete succeeded, needed the prompt or found no uri.
                    dashboardActivity.dialog?.dismiss()
                } else {


                    val viewModel = dashboardActivity.viewModel
                    // launch returns at once, so the rescan and event below are issued without
                    // waiting for DeleteFileAction to finish.
                    viewModel.viewModelScope.launch(
                        block = DeleteFileAction(viewModel, file, null) as suspend CoroutineScope.() -> Unit
                    )



                    dashboardActivity.viewModel.scanGallery()
                    dashboardActivity.viewModel.videosLiveData.value =
                        Event(
                            true
                        )

                    dashboardActivity.dialog?.dismiss()
                }
            }

            // Opens the tapped saved video or photo
            1 -> {
                val galleryAdapter = target as GalleryAdapter
                val item = argument as FileModel
                // The adapter's clickListener must be this fragment type. Both fields are set
                // before showInterstitialAd is called, so they already hold the tapped file when
                // it runs.
                val savedFragment =
                    galleryAdapter.clickListener as MelvaNiaFragment

                val file = item.file
                savedFragment.selectedFilePath = file.absolutePath

                // Only names ending in ".mp4" or ".jpeg" react, and the match is case-sensitive.
                // isImageSelected is false for a video and true for a photo; any other file does nothing
                // beyond setting selectedFilePath.
                if (file.name.endsWith(".mp4")) {
                    savedFragment.isImageSelected = false
                    savedFragment.showInterstitialAd()
                } else if (file.name.endsWith(".jpeg")) {
                    savedFragment.isImageSelected = true
                    savedFragment.showInterstitialAd()
                }

            }

            // Toggles the selection and preview playback of the tapped audio
            2 -> {
                val audio = target as AudioAdapter
                val selectAudioFragment =
                    audio.fragment as SelectAudioFragment
                // The equality test uses AudioModel's equals, so tapping a row with an equal model
                // counts as tapping the selected one.
                val audioModel = argument as AudioModel

                // selectedAudio holds the selected audio. Tapping the selected item again clears the
                // selection, hides the panel and pauses playback.
                if (audioModel == selectAudioFragment.selectedAudio) {
                    selectAudioFragment.selectedAudio = null
                    // Every item is cleared rather than only the tapped one; together with the
                    // loop in the other branch, at most one item stays selected.
                    for (item in selectAudioFragment.audioItems) {
                        item.isSelected = false
                    }
                    selectAudioFragment.binding?.panel?.visibility =
                        View.GONE

                    // The player is paused, not released, so the next selection releases it before
                    // creating a new one.
                    selectAudioFragment.mediaPlayer?.pause()

                } else {
                    for (item in selectAudioFragment.audioItems) {
                        item.isSelected = false
                    }
                    audioModel.isSelected = true
                    selectAudioFragment.selectedAudio = audioModel
                    selectAudioFragment.binding?.panel?.visibility =
                        View.VISIBLE

                    // The current player is released before a new one takes its place.
                    selectAudioFragment.mediaPlayer?.release()
                    selectAudioFragment.mediaPlayer = null

                    // prepare is synchronous and blocks the main thread until the source is ready.
                    // If the path cannot be opened, setDataSource or prepare throws after the old
                    // player was already released, leaving mediaPlayer null.
                    val mediaPlayer =
                        MediaPlayer().apply {
                            setDataSource(audioModel.path)
                            prepare()
                            start()
                        }

                    selectAudioFragment.mediaPlayer =
                        mediaPlayer
                }

                // Every row is redrawn because any row's isSelected flag may have changed.
                selectAudioFragment.mAdapter.notifyDataSetChanged()

            }

            // Loads the rewarded ad if needed and, for users without a purchase and with a connection, schedules the reward flow
            3 -> {
                val volumeYoutubePlayer = target as PlayerListener
                val dismissHelper = argument as InternetPromptDialog
                val playerFragment =
                    volumeYoutubePlayer as MelvaNiaPlayerFragment

                // A rewarded ad is requested only when AdHolder has none cached; the unit id is
                // read from the RewardId preference and tagged "AUDIO".
                if (AdHolder.rewardedAd == null) {
                    val rewardId = playerFragment.prefHelper.prefs.getString("RewardId", "")
                    if (rewardId != null) {
                        RewardedAdLoader.loadRewardedAd(
                            playerFragment.mActivity,
                            rewardId,
                            "AUDIO"
                        )
                    }
                }


                val context = playerFragment.mActivity

                // Purchased users get only the preload above and the dialog dismissal.
                if (!AppPrefs.getInstance(context)?.isAppPurchased()!!) {

                    // activeNetworkInfo is null when no network is active; any exception during
                    // the lookup is treated as offline.
                    val hasInternet = try {
                        val connectivityManager =
                            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val networkInfo = connectivityManager.activeNetworkInfo
                        networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected
                    } catch (ex: Throwable) {
                        false
                    }
                    if (hasInternet) {
                        playerFragment.viewModel.volumeLiveData
                            .value = Event(true)

                        // The runnable is posted 3000 ms later on the main looper and keeps the
                        // fragment and its context; nothing here cancels the post if the fragment
                        // goes away first.
                        Handler(Looper.getMainLooper())
                            .postDelayed(
                                RewardAdRunnable(
                                    playerFragment,
                                    context,
                                    playerFragment,
                                    0
                                ), 3000
                            )
                    }

                }
                // The dialog closes whether or not the reward flow was scheduled.
                dismissHelper.dialog?.dismiss()

            }

            // Notifies the progress listener and closes the dialog
            4 -> {
                // target may be null; the dialog is then still dismissed, with no progress
                // callback.
                val playerHelper = target as ProgressListener?
                val dismissHelper = argument as AdCounter

                playerHelper?.onProgress()
                dismissHelper.dialog?.dismiss()
            }

            // Requests the audio read permission that fits the running Android version
            5 -> {
                // Because of type erasure, only the raw launcher type is checked at runtime, not
                // its input type.
                @Suppress("UNCHECKED_CAST")
                val startForResult = target as ActivityResultLauncher<Array<String>>
                val permissionDialog = argument as Dialog

                // Android 14 and Android 13 both request READ_MEDIA_AUDIO alone; below 13, the
                // read and write external storage pair is requested.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {

                    startForResult.launch(
                        arrayOf(
                            android.Manifest.permission.READ_MEDIA_AUDIO
                        )
                    )

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    startForResult.launch(
                        arrayOf(
                            android.Manifest.permission.READ_MEDIA_AUDIO
                        )
                    )

                } else {

                    startForResult.launch(
                        arrayOf(
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    )

                }

                // The dialog closes right after the request is launched, without waiting for the
                // user's answer.
                permissionDialog.dismiss()
            }

            // Closes the dialog and shows the whole-app interstitial
            else -> {
                val savedPlayerFragment = target as MelvaNiaPlayerFragment
                val activity = argument as Activity

                // The confirm dialog is dismissed before the ad is shown, so it is not left behind
                // under the interstitial.
                savedPlayerFragment.confirmDialog?.dismiss()

                val whole = savedPlayerFragment.prefHelper.wholeAppInterstitial
                val viewModel = savedPlayerFragment.viewModel
                val advert = whole
                // The whole-app interstitial setting from prefHelper is passed with the fragment
                // and its view model, and the last argument is left empty.
                InterstitialAds.showInterstitialAd(
                    activity,
                    savedPlayerFragment,
                    viewModel,
                    advert,
                    ""
                )

            }
        }
    }
}
