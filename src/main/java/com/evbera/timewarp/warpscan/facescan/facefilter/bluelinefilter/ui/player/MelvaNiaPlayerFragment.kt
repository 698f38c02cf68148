/*
 * Shows a captured or saved photo or video, lets the user attach a separate audio track to a
 * video, and saves, shares, deletes or inspects the file at args.filePath. Navigation arguments
 * pick the mode: fromCamera shows save and cancel instead of delete, share and info, and isImage
 * skips video setup entirely. Video plays in the layout's VideoView while the picked audio plays
 * in its own MediaPlayer, and the touch, prepared and completion listeners keep the two in step
 * through isPlaying. Signals to and from other screens travel as single-use Event values on an
 * activity-scoped GalleryViewModel, and its observers here decide when to pop back.
 */
package com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player

import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.AppFile
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R
import androidx.fragment.app.Fragment
import app.ads.AdDismissListener
import app.ads.BannerAdManager
import app.ads.BannerAds
import ads.AdState as NativeAdLoader
import app.ads.RewardedCloseListener
import app.ads.state.AdState
import databinding.FragmentGallerySavedPlayerBinding
import main.ActivityCommunication
import app.listeners.PlayerActions
import app.listeners.PlayerListener
import app.listeners.ProgressListener
import app.melvania.MelvaNiaClickListener
import app.melvania.PlayerFragmentArgs
import app.melvania.saveVideoSuspend
import app.camera.FragmentResultAdapter
import prefs.PrefUtil
import app.ads.holder.AdHolder
import app.player.viewmodel.Event
import app.player.viewmodel.FileModel
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.bottomsheet.FileInfoBottomSheet
import app.player.viewmodel.GalleryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.nio.channels.FileChannel

class MelvaNiaPlayerFragment :
    Fragment(), RewardedCloseListener, PlayerActions, AdDismissListener, PlayerListener, ProgressListener {

    /**
     * Kept so showConfirmDialog can refuse to open a second dialog while one is showing; both
     * dialog buttons set it back to null.
     */
    var confirmDialog: AlertDialog? = null
    /**
     * Set in onAttach, so reading it before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mActivity: Activity
    /**
     * The hosting activity cast in onAttach; an activity that does not implement
     * ActivityCommunication makes onAttach throw ClassCastException.
     */
    lateinit var host: ActivityCommunication
    /**
     * Becomes true only in setupUi, so in image mode it stays false and the touch handler,
     * onResume and onDestroyView leave the VideoView alone.
     */
    var isVideoReady: Boolean = false
    /**
     * Play state toggled by taps and also written by the prepared and completion listeners and by
     * resetPlayer.
     */
    var isPlaying: Boolean = false
    /**
     * Non-null only between onCreateView and onDestroyView, which is why view access goes through
     * safe calls.
     */
    var binding: FragmentGallerySavedPlayerBinding? = null
    /**
     * Chooses which audio views setupUi shows and whether saveVideoFile merges or copies.
     */
    @JvmField
    var isAudioSelected: Boolean = false
    var lastTouchTime = 0L
    /**
     * Last start position in milliseconds passed to seekAndPlay.
     */
    var currentProgress = 0L
    /**
     * Created on the main looper in onViewCreated; before that, the posts and removals that use it
     * do nothing.
     */
    var handler: Handler? = null
    /**
     * Plays the picked audio; null until seekAndPlay builds it, and released and nulled again by
     * resetPlayer and onDestroyView.
     */
    var mediaPlayer: MediaPlayer? = null

    /**
     * Lazy because requireContext only works once the fragment is attached, so the first read must
     * come after onAttach.
     */
    val prefHelper: PrefUtil by lazy {
        PrefUtil(requireContext())
    }

    /**
     * Scoped to the activity, so events set here reach observers in other fragments of the same
     * activity and the other way round.
     */
    val viewModel: GalleryViewModel by activityViewModels()
    val args: PlayerFragmentArgs by navArgs()
    @JvmField
    var selectedAudioPath: String = ""
    @JvmField
    var selectedAudioTitle: String = ""
    // Duration in ms of the picked audio (BACK_SELECT_DURATION), read by the audio-trim dialog.
    @JvmField
    var selectedAudioDurationMs: Long = 0L

    /**
     * While isDialogBlocked is true, showConfirmDialog returns without showing anything.
     */
    companion object {
        @JvmField
        var isDialogBlocked = false
    }

    /**
     * The body is empty; the same instance is what removeCallbacks matches, because it removes
     * only posts of this exact object.
     */
    val updateProgress = Runnable { }


    /**
     * Puts the screen into video mode: it marks the video ready, picks the button set from
     * fromCamera, wires the audio buttons and tap-to-toggle, and loads filePath into the
     * VideoView.
     */
    fun setupUi() {

        // A TextView scrolls a marquee only while selected, so this lets a long audio name scroll.
        binding?.txtAudioName?.isSelected = true


        isVideoReady = true

        // Camera captures are not yet saved, so save and cancel replace delete, share and info.
        if (args.fromCamera) {

            binding?.saveCancelLayout?.isVisible = true
            binding?.buttonDelete?.isVisible = false
            binding?.buttonShare?.isVisible = false
            binding?.buttonInfo?.isVisible = false


            // Rescan so the gallery picks up the current file
            MediaScannerConnection.scanFile(
                mActivity,
                arrayOf(args.filePath),
                null
            ) { _, _ -> }

            // Show the picked audio or the add button
            if (isAudioSelected) {
                binding?.buttonAddAudio?.isVisible = false
                binding?.audioLayout?.isVisible = true
                binding?.txtAudioName?.text = selectedAudioTitle
            } else {
                binding?.buttonAddAudio?.isVisible = true
                binding?.audioLayout?.isVisible = false
                binding?.txtAudioName?.text = ""
            }

        } else {

            // Gallery items are already saved, so neither the save row nor its progress bar is
            // needed.
            binding?.saveCancelLayout?.isVisible = false
            binding?.btnProgressBar?.isVisible = false

            binding?.buttonDelete?.isVisible = true
            binding?.buttonShare?.isVisible = true
        }

        // Clears the audio selection and stops the audio player; the VideoView keeps its state.
        binding?.buttonCancelAudio?.setOnClickListener {
            resetPlayer()
        }

        binding?.buttonAddAudio2?.setOnClickListener(MelvaNiaClickListener(this, 7))

        binding?.videoView?.setOnTouchListener(object : View.OnTouchListener {

            // ACTION_DOWN only stamps the time; the toggle happens on ACTION_UP. Returning true
            // consumes every event, so the VideoView gets no default touch handling.
            override fun onTouch(v: View?, ev: MotionEvent?): Boolean {
                if (ev?.action == MotionEvent.ACTION_DOWN) {
                    lastTouchTime = System.currentTimeMillis()
                } else if (ev?.action == MotionEvent.ACTION_UP) {
                    if (isVideoReady) {
                        // Audio and video are paused or started together so the picked track stays
                        // alongside the picture; with no audio player the safe calls skip it.
                        if (isPlaying) {
                            isPlaying = false
                            mediaPlayer?.pause()
                            binding?.videoView?.pause()
                        } else {
                            isPlaying = true
                            binding?.videoView?.start()
                            mediaPlayer?.start()
                        }

                        // The event is consumed here, so performClick is called so the tap still
                        // counts as a click for accessibility.
                        v?.performClick()
                    }
                }
                return true
            }
        })


        binding?.videoView?.requestFocus()
        binding?.imageViewer?.isVisible = false
        binding?.videoView?.isVisible = true
        // Preparation runs asynchronously, so the prepared listener set on the next line is in
        // place before it completes.
        binding?.videoView?.setVideoURI(args.filePath.toUri())
        binding?.videoView?.setOnPreparedListener(MediaPlayerPrepared())
        binding?.videoView?.setOnCompletionListener(MediaPlayerCompletion())

        binding?.saveBtn?.setOnClickListener(MelvaNiaClickListener(this, 8))

    }

    /**
     * Writes a copy of args.filePath into the save directory under a timestamped name, for example
     * Video_1700000000000.mp4. With audio picked, Media3Merger builds the file from the video and
     * selectedAudioPath; otherwise the bytes are copied through FileChannel. Both paths run on
     * Dispatchers.IO and scan the result as video/mp4 so the gallery lists it.
     */
    fun saveVideoFile() {

        // ────────────────────────────────
        // SOURCE FILE
        // ────────────────────────────────
        val originalFile = File(args.filePath)

        // ────────────────────────────────
        // FINAL GALLERY DIRECTORY
        // ────────────────────────────────
        val saveDir: File = AppFile.getSaveVideoDir()

        // ────────────────────────────────
        // FINAL OUTPUT FILE
        // ────────────────────────────────
        val finalFile = File(
            saveDir,
            "Video_${System.currentTimeMillis()}.mp4"
        )
        // Taken now, so the scans after the merge or copy need no attached fragment.
        val appContext = requireContext().applicationContext

        // ================================
        // CASE 1: AUDIO SELECTED → MERGE
        // ================================
        if (isAudioSelected) {

            // The save row is hidden at once so a second tap cannot start another save, while
            // showing the progress bar is queued on that view's thread.
            binding?.btnProgressBar?.post {
                binding?.btnProgressBar?.isVisible = true
            }

            binding?.saveCancelLayout?.isVisible = false


            // ---- AUDIO MERGE (Media3) ----
            lifecycleScope.launch(Dispatchers.IO) {

                // onError posts its UI changes to the progress bar, so they run on the UI thread
                // whatever thread calls them, and it brings the save row back for a retry.
                Media3Merger.process(
                    context = requireContext(),
                    originalVideo = originalFile,
                    overrideAudioPath = selectedAudioPath,

                    outputFile = finalFile,
                    onProgress = {},

                    onSuccess = {
                        // MediaScanner refresh (gallery-safe)
                        MediaScannerConnection.scanFile(
                            appContext,
                            arrayOf(finalFile.absolutePath),
                            arrayOf("video/mp4")
                        ) { _, _ -> }
                    },

                    onError = {
                        binding?.btnProgressBar?.post {
                            binding?.btnProgressBar?.isVisible = false
                            binding?.saveCancelLayout?.isVisible = true
                            Toast.makeText(mActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                        }
                    }
                )
            }


        }

        // ================================
        // CASE 2: NO AUDIO → DIRECT SAVE
        // ================================
        else {

            lifecycleScope.launch(Dispatchers.IO) {

                var output: FileOutputStream? = null
                var inCh: FileChannel? = null
                try {

                    output = FileOutputStream(finalFile)
                    inCh = originalFile.inputStream().channel
                    val outCh = output.channel

                    // transferTo may move fewer bytes than asked, so pos advances by the returned
                    // count. A 10 MB file takes three calls of 4, 4 and 2 MB if each one moves the
                    // full amount.
                    val size = inCh.size()
                    val bufSize = 4 * 1024 * 1024  // 4MB chunks
                    var pos = 0L



                    while (pos < size) {
                        val chunkSize = minOf(bufSize.toLong(), size - pos)
                        pos += inCh.transferTo(pos, chunkSize, outCh)
                    }
                    // Closed before the scan so the scanner reads a complete file; the finally
                    // block closes again, which has no effect on closed channels.
                    inCh.close()
                    outCh.close()


                    // MediaStore scan (gallery visibility)
                    MediaScannerConnection.scanFile(
                        appContext,
                        arrayOf(finalFile.absolutePath),
                        arrayOf("video/mp4")
                    ) { _, _ -> }

                } catch (e: Exception) {
                    // The partly written output is deleted so no truncated video stays behind, and
                    // the toast is moved to the main thread.
                    e.printStackTrace()
                    finalFile.delete()
                    withContext(Dispatchers.Main) {
                        Toast.makeText(mActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                    }
                } finally {
                    // Runs on success and failure alike, so the streams are closed even when the
                    // copy throws.
                    try {
                        inCh?.close()
                        output?.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        }
    }


    // The merge with the picked audio, or the move, runs in saveVideoSuspend, which then shows the
    // saved toast and the interstitial, or leaves the screen if the save fails.
    override fun onSaveRequested() {
        // Builds the same timestamped target name as saveVideoFile; lifecycleScope runs this on
        // the main thread unless saveVideoSuspend switches it.
        lifecycleScope.launch { saveVideoSuspend(File(args.filePath), File(AppFile.getSaveVideoDir(), "Video_${System.currentTimeMillis()}.mp4")) }
    }

    // Going on from the save-purchase dialog without buying saves as a direct tap would.
    override fun onProgress() {
        onSaveRequested()
    }

    /**
     * Records when the ad closed. The reward is granted only if AdHolder.isRewardEarned is set. The
     * flag is cleared so one reward unlocks once.
     */
    override fun onRewardedAdClosed() {
        // The close time is stored whether or not a reward was earned.
        AdState.lastShownTime = SystemClock.elapsedRealtime()

        if (AdHolder.isRewardEarned) {
            AdHolder.isRewardEarned = false
            // The unlocked picker opens.
            resetPlayer()
            openSelectAudio()
        } else {
            Toast.makeText(mActivity, mActivity.getString(R.string.watch_full_ad_to_unlock), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Raising the rate event runs this fragment's rate observer, which pops back for camera files
     * when no rating dialog is due.
     */
    override fun onAdDismissed() {
        viewModel.rateLiveData.setValue(
            Event(true)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = (context as Activity)
        host = mActivity as ActivityCommunication
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentGallerySavedPlayerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * The audio is released and the video paused before binding is set to null, because after that
     * the safe calls would reach no views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mediaPlayer?.release()
        mediaPlayer = null
        // isDialogBlocked lives in the companion and is shared by every instance, so it is reset
        // whenever a view is destroyed.
        isDialogBlocked = false


        try {
            // isVideoReady keeps image mode from touching the hidden VideoView.
            if (isVideoReady && binding?.videoView?.isPlaying == true) {
                binding?.videoView?.pause()
            }
        } catch (e: Exception){
            e.printStackTrace()
        }
        binding = null

        viewModel.showLiveData.setValue(
            Event("SHOW")
        )
    }

    /**
     * Pauses both players and drops any pending updateProgress post; isPlaying is left unchanged.
     */
    override fun onPause() {
        super.onPause()
        mediaPlayer?.pause()
        handler?.removeCallbacks(updateProgress)
        try {
            if (binding?.videoView?.isPlaying == true)
                binding?.videoView?.pause()

        } catch (e: Exception){
            e.printStackTrace()
        }

    }



    /**
     * The previewNavigation preference chooses HIDE or SHOW for the activity's navigation, and
     * selectedLiveData is raised on every resume. Only the VideoView is restarted here, not the
     * audio player.
     */
    override fun onResume() {
        super.onResume()

                try {
                    val isEnable = prefHelper.previewNavigation
                    if (isEnable) {
                        viewModel.showLiveData.setValue(
                            Event("HIDE")
                        )
                    } else {
                        viewModel.showLiveData.setValue(
                            Event("SHOW")
                        )
                    }
                    viewModel.selectedLiveData.setValue(Event(true))
                    if (isVideoReady)
                        binding?.videoView?.start()
                } catch (e: Exception){
                    e.printStackTrace()
                }

    }


    /**
     * Wires ads, buttons and the result listener, sets up image or video mode, and observes the
     * three view-model events that can close the screen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setProgressVisible(false)


        handler = Handler(Looper.getMainLooper())

        BannerAdManager.initialize()

        // Each preference key picks whether an ad shows and in which container; the defaults give
        // a large native ad on top and a large native ad at the bottom.
        if (isVisible) {
            if (prefHelper.sharedPreferences.getBoolean("setSavedPlayerNativeTop", true))
                NativeAdLoader(
                    mActivity,
                    if (prefHelper.sharedPreferences.getBoolean("setSavedPlayerNativeLargeTop", true)) binding?.largeNativeTop else binding?.smallNativeTop,
                    "Player_Top"
                )
            // 0 loads a native ad, 1 a BannerAds banner and 2 a BannerAdManager banner into
            // bannerFrame; any other value shows no bottom ad.
            when (prefHelper.sharedPreferences.getInt("SavedPlayerAdType", 0)) {
                0 -> {
                    NativeAdLoader(
                        mActivity,
                        if (prefHelper.sharedPreferences.getBoolean("setSavedPlayerNativeLarge", true)) binding?.largeNative else binding?.smallNative,
                        "Player"
                    )
                }
                1 -> {
                    BannerAds(
                        mActivity,
                        binding?.bannerFrame,
                        "SAVED_PLAYER_BANNER"
                    )
                }
                2 -> {
                    BannerAdManager(
                        mActivity,
                        null,
                        binding?.bannerFrame,
                        "SAVED_PLAYER_BANNER"
                    )
                }
            }
        }

        // The lock icon shows only when the preference locks audio selection and the app is not
        // purchased; the default false leaves it hidden.
        if (prefHelper.sharedPreferences.getBoolean("setSelectAudioLocked", false) && !prefHelper.isAppPurchased) {

            binding?.addIcon?.isVisible = true
        }


        // Cancel and delete open the same confirmation, and confirming deletes the file.
        binding?.cancelBtn?.setOnClickListener {
            showConfirmDialog(requireActivity())
        }

        binding?.buttonDelete?.setOnClickListener {
            showConfirmDialog(requireActivity())
        }

        binding?.buttonShare?.setOnClickListener {
            com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.utils.ShareUtils.doShareMedia(
                requireContext(),
                File(args.filePath),
                false
            )
        }

        // The info sheet shows the file that infoFile holds (name, date, size) and shares, renames or deletes it.
        binding?.buttonInfo?.setOnClickListener {
            viewModel.infoFile.value = FileModel(File(args.filePath), if (args.isImage) 1 else 2)
            FileInfoBottomSheet().show(parentFragmentManager, "FileInfoBottomSheet")
        }

        binding?.buttonBack?.setOnClickListener {

           findNavController().popBackStack()

        }

        // Returning from the audio picker stores the pick, rebuilds the UI so it reflects the
        // current audio selection and opens the trim dialog (FragmentResultAdapter 1).
        setFragmentResultListener("BACK_SELECT_AUDIO_RESULT") { key, bundle -> FragmentResultAdapter(this, 1).invoke(key, bundle) }


        // Image mode hides video controls and never calls setupUi, so isVideoReady stays false.
        if (args.isImage) {
            binding?.imageViewer?.isVisible = true
            binding?.playPause?.isVisible = false
            binding?.videoView?.isInvisible = true
            try {
                binding?.imageViewer?.setImageURI(args.filePath.toUri())
                if (args.fromCamera){
                    binding?.saveCancelLayout?.isVisible = true
                } else {
                    binding?.saveCancelLayout?.isVisible = false
                    binding?.btnProgressBar?.isVisible = false
                }

                // Here save only leaves the screen; no copy is written.
                binding?.saveBtn?.setOnClickListener {
                    findNavController().popBackStack()
                }
            } catch (e: Exception){
               // If the image cannot be shown, the screen is left rather than showing an empty
               // viewer.
               findNavController().popBackStack()
                e.printStackTrace()
            }


        } else {
            setupUi()
        }

        // Raised by the delete confirmation; getContentIfNotHandled lets each event act once, and
        // only camera captures pop back.
        viewModel.videosLiveData.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { isFire ->
                if (isFire && args.fromCamera) {
                    findNavController().popBackStack()
                }
            }
        }

        viewModel.rateLiveData.observe(viewLifecycleOwner) { it ->
            it.getContentIfNotHandled()?.let { isFire ->
                if (isFire && args.fromCamera) {

                    // Pops back only when no rating dialog is configured or it has already been
                    // shown; otherwise the screen stays.
                    if (!prefHelper.isRateDialog || host.activityController.isRateDialogShown) {
                        findNavController().popBackStack()
                    }

                }
            }
        }

        viewModel.thumbnailLiveData.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { isFire ->
                if (isFire && args.fromCamera) {

                    // Under the same condition this raises the rate event, whose observer then
                    // pops back for camera files.
                    if (!prefHelper.isRateDialog || host.activityController.isRateDialogShown) {
                        viewModel.rateLiveData.setValue(
                            Event(true)
                        )
                    }

                }
            }
        }
    }

    /**
     * Does nothing when dialogs are blocked, the activity is null or the dialog is already
     * showing. Any exception while building it is swallowed, so a failure shows no dialog.
     */
    fun showConfirmDialog(activity: Activity?) {
        try {
            if (isDialogBlocked)
                return
            if (activity == null) return
            if (confirmDialog != null && confirmDialog?.isShowing == true)
                return
            val dialogBuilder = MaterialAlertDialogBuilder(activity)
            val inflater = activity.layoutInflater
            val dialogView: View = inflater.inflate(R.layout.confirm_dialog, null)
            dialogBuilder.setView(dialogView)
            val noBtn = dialogView.findViewById<View>(R.id.noBtn) as MaterialButton
            val yesBtn = dialogView.findViewById<View>(R.id.yesBtn) as MaterialButton

            yesBtn.setOnClickListener {
                // The dialog is closed and dropped before the delete, so a later call can build a
                // fresh one.
                host.activityController.isPreviewNavVisible = true
                confirmDialog?.cancel()
                confirmDialog = null


                val file = File(args.filePath)
                if (file.exists()) {

                    file.delete()

                    // Scanning the path after the delete refreshes the media index for the removed
                    // file.
                    MediaScannerConnection.scanFile(
                        requireContext(),
                        arrayOf(args.filePath),
                        null,
                        null
                    )


                    // Camera captures close the screen through the videos event's observer.
                    // Gallery items instead send a thumbnail event.
                    viewModel.videosLiveData.setValue(Event(true))
                    if (!args.fromCamera) {
                        viewModel.thumbnailLiveData.setValue(
                            Event(true)
                        )
                    }
                }


            }
            noBtn.setOnClickListener {
                confirmDialog?.cancel()
                confirmDialog = null
            }
            confirmDialog = dialogBuilder.create()
            confirmDialog?.setCancelable(true)
            confirmDialog?.show()
        } catch (e: Exception){

        }


    }

    // ---------------- OPEN SELECT AUDIO ----------------
    fun openSelectAudio() {
        // Navigates only while visible and while this screen is the current destination, so a
        // repeated trigger after leaving does not navigate from the wrong place, which would
        // throw.
        try {
            if (!isVisible) return

            val currentDest = findNavController().currentDestination?.id

            if (currentDest != R.id.galleryPlayerFragment) return

            val navController = findNavController()
            val bundle = Bundle().apply {
                // The picker gets the video path under VIDEO_PATH.
                putString("VIDEO_PATH", args.filePath)
            }

            navController.navigate(
                R.id.action_galleryPlayerFragment_to_selectAudioFragment2,
                bundle
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ---------------- RESET PLAYER ----------------
    fun resetPlayer() {
        // Clears the selection and shows the add button again; the VideoView is not stopped.
        isAudioSelected = false
        selectedAudioPath = ""
        selectedAudioTitle = ""

        binding?.buttonAddAudio?.isVisible = true
        binding?.audioLayout?.isVisible = false

        isPlaying = false

        mediaPlayer?.release()
        mediaPlayer = null
    }


    // ---------------- SEEK + PLAY ----------------
    fun seekAndPlay(positionMs: Long, fiveSecondsDelay: Long) {

            // Starts the picked audio at positionMs; fiveSecondsDelay only sets when
            // updateProgress is posted. seekAndPlay(12000, 5000) seeks to 12 s and posts the tick
            // 5 s later.
            val path = selectedAudioPath
            currentProgress = positionMs
            if (mediaPlayer != null) {
                // Reuse the existing MediaPlayer
                mediaPlayer?.seekTo(positionMs.toInt())
                mediaPlayer?.start()

                handler?.removeCallbacks(updateProgress)
                handler?.postDelayed(updateProgress, fiveSecondsDelay)

            } else {
                mediaPlayer?.pause()
                // prepare() runs synchronously on the calling thread and throws if the path cannot
                // be read; nothing here catches that.
                mediaPlayer = MediaPlayer().apply {
                    setDataSource(path)
                    prepare()
                    seekTo(positionMs.toInt())
                    start()

                    handler?.removeCallbacks(updateProgress)
                    handler?.postDelayed(updateProgress, fiveSecondsDelay)
                }
            }
    }

    inner class MediaPlayerPrepared : MediaPlayer.OnPreparedListener {
        override fun onPrepared(p0: MediaPlayer?) {
            // The video starts once prepared only if the fragment is visible; the audio player is
            // not started here.
            if (isVisible) {
                binding?.videoView?.start()
                isPlaying = true
            }
        }
    }

    inner class MediaPlayerCompletion : MediaPlayer.OnCompletionListener {
        /**
         * When the video ends the audio pauses and the tick is cancelled; isPlaying false means
         * the next tap starts both again.
         */
        override fun onCompletion(mp: MediaPlayer?) {
            isPlaying = false
            mediaPlayer?.pause()
            handler?.removeCallbacks(updateProgress)
        }
    }
}
