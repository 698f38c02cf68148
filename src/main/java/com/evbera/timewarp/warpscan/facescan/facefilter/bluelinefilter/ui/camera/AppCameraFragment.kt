/*
 * Runs a live camera preview onto a TextureView through a GL renderer, and drives photo capture,
 * video recording and several scan effects chosen by a filter type stored in AppPrefs. Each
 * preview frame arrives in onSurfaceTextureUpdated, which either launches one background strip or
 * composite job at a time (guarded by isCaptureStarted) or writes the frame to the ScreenRecorder.
 * startCapture picks a per-filter start method, stopCapture followed by resetCameraUi returns to
 * the idle screen, and saving goes through saveWithPermission to saveCapture, or through
 * saveMedia. Instance fields hold the frame bitmaps, recorder and timers, while companion flags
 * such as isCapturing, isRecording and isSaving are shared by every instance. Ads and navigation
 * are gated on viewModel.canLoadMore and on whether the app is purchased.
 */
package com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.opengl.GLES20
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ads.AdDismissListener
import app.ads.BannerAdManager
import app.ads.BannerAds
import app.ads.InterstitialAds
import ads.AdState as NativeAds
import app.ads.PlatformApiHelper
import app.utils.BottomBarEvents
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ads.AppOpenManager
import androidx.fragment.app.Fragment
import app.listeners.ProgressListener
import app.camera.cameraImageSaver
import app.camera.cameraInitCoroutine
import app.camera.DelayedHandlerTask
import app.camera.cameraStartCoroutine
import app.camera.CameraStateHandler
import app.camera.CameraUiTask
import app.camera.CameraPermissions
import app.camera.CameraClickListener
import app.camera.FilterPopupTask
import app.camera.FragmentResultAdapter
import app.camera.HorizontalCompositeBroadcast
import app.camera.HorizontalStripCapture
import app.camera.lifecycleResumeCoroutine
import app.camera.OverlayCountdownTimer
import app.camera.PermissionResultHandler
import app.camera.PlaybackSpeedListener
import app.camera.RecordingTimer
import app.camera.GalleryImageSaver
import app.camera.VerticalCompositeBroadcast
import app.camera.VerticalStripCapture
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.analytics.FirebaseAnalytics
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R
import app.player.binding.CameraFragmentBinding
import gestures.SwipeCallback
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.camera.core.Camera
import permissions.PermissionManager
import app.prefs.AppPrefs
import app.prefs.ScreenRecorder
import app.prefs.ViewModelResetTask
import app.dialogs.AdCounter
import receivers.DashboardReceiver
import app.camera2.CameraController
import render.CameraRenderer
import app.camera2.FilterProgram
import app.player.viewmodel.Event
import app.player.viewmodel.GalleryViewModel
import app.player.viewmodel.MediaScanListener

/**
 * Implements four callbacks: AdDismissListener (onAdDismissed), OnClickListener (onClick
 * dispatches by view id), SurfaceTextureListener (lifecycle of the preview surface and its
 * frames), and ProgressListener (onProgress starts saving).
 */
class AppCameraFragment : Fragment(), AdDismissListener, View.OnClickListener, TextureView.SurfaceTextureListener,
    ProgressListener {
    /**
     * Scoped to the activity, so state such as canLoadMore, pendingAction and eventLiveData is
     * shared with the other fragments of that activity.
     */
    val viewModel: GalleryViewModel by activityViewModels<GalleryViewModel>()
    @JvmField
    var isCaptureStarted = false
    @JvmField
    var isSpeedBarShown = false
    @JvmField
    var screenRecorder: ScreenRecorder? = null
    @JvmField
    var fullBitmap: Bitmap? = null
    @JvmField
    var resultBitmap: Bitmap? = null
    @JvmField
    var overlayBitmap: Bitmap? = null
    @JvmField
    var cameraTextureView: TextureView? = null
    @JvmField
    var cameraRenderer: CameraRenderer? = null
    @JvmField
    var secondHalfBitmap: Bitmap? = null
    @JvmField
    var cameraController: CameraController? = null
    @JvmField
    var recordingTimer: CountDownTimer? = null
    @JvmField
    var surfaceTexture: SurfaceTexture? = null
    var surfaceWidth = 0
    var surfaceHeight = 0
    /**
     * Read once from the fragment arguments in onViewCreated.
     */
    var showFilterPopup = false
    @JvmField
    var filterPopupShown = false
    @JvmField
    var binding: CameraFragmentBinding? = null
    lateinit var mActivity: Activity
    lateinit var mContext: Context
    lateinit var prefHelper: AppPrefs
    lateinit var cameraExecutor: ExecutorService
    lateinit var cameraExecutorF: ExecutorService
    @JvmField
    var alertDialog: AlertDialog? = null
    /**
     * All of these handlers are created on the main looper in onViewCreated. Until then they are
     * null, so the ?. posts and removals made on them do nothing.
     */
    var handlerIdle: Handler? = null
    var handlerSurfaceRetry: Handler? = null
    @JvmField
    var switchHandler: Handler? = null
    var filterHandler: Handler? = null
    @JvmField
    var camera: Camera? = null
    /**
     * Both waterfall flags are set by switchCamera after it drops secondHalfBitmap, because the
     * frozen half came from the other lens.
     */
    @JvmField
    var waterfallResetPending = false
    var waterfallPreviewCleared = false
    var captureTimer: OverlayCountdownTimer? = null
    @JvmField
    var hideTimer: OverlayCountdownTimer? = null
    @JvmField
    var isBackCamera: Boolean = false
    /**
     * Set in onStart when an app-open ad is on screen. onResume consumes it and posts shareResult
     * in place of onStart.
     */
    var isResumePending = false
    var filterTag: String = ""
    @JvmField
    var isViewDestroyed = false
    @JvmField
    var recordHeight = 0
    @JvmField
    var outputPath: String = ""
    @JvmField
    var recordWidth = 0
    @JvmField
    var frameCount: Int = 0

    /**
     * The task code picks the action. surfaceTask is posted on handlerSurfaceRetry, and switchTask
     * is removed from switchHandler on every lens switch.
     */
    val surfaceTask = CameraUiTask(this, 2)
    @JvmField
    val switchTask = CameraUiTask(this, 3)
    val recordingTask = CameraUiTask(this, 4)
    /**
     * applyFilter posts this 800 ms after a filter change and first removes any pending copy.
     * Rapid changes therefore restart the delay, and only the last one runs it.
     */
    val filterChangeTask = CameraUiTask(this, 5)

    /**
     * The launchers are registered as fields at construction, which AndroidX requires to happen
     * before the fragment reaches STARTED. PermissionResultHandler tells them apart by code 0 to
     * 3.
     */
    val saveFileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PermissionResultHandler(this, 0) as ActivityResultCallback<ActivityResult>
    )
    val videoSaveLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PermissionResultHandler(this, 1) as ActivityResultCallback<ActivityResult>)
    val photoLibraryLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultHandler(this, 2) as ActivityResultCallback<Map<String, Boolean>>)
    /**
     * Used by saveWithPermission below API 33 when storage permission is not yet granted.
     */
    val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultHandler(this, 3) as ActivityResultCallback<Map<String, Boolean>>)
    /**
     * Registered for the "DASHBOARD_BROADCAST" action in onViewCreated and unregistered in
     * onDestroyView. captureDefault and the stop-recording button send that action with code 55.
     */
    val dashboardReceiver = DashboardReceiver(this, 6)

    /**
     * Companion fields are static, so they outlive any one fragment instance and keep their values
     * across view recreation.
     */
    companion object {
        @JvmField
        var isCapturing = false

        @JvmField
        var isImageSaved = false

        @JvmField
        var isSaving = false

        @JvmField
        var isRecording = false

        @JvmField
        var isCameraScreenActive = false

        @JvmField
        var isCountdownRunning = false

        /** Read by DashboardActivity's back handling: while only this is set, back is the default one. */
        @JvmField
        var isPremiumFlowRunning = false

        @JvmStatic
        fun startCaptureCountdown(fragment: AppCameraFragment, millis: Int) {
            try {
                fragment.captureTimer?.cancel()
                isCountdownRunning = false
                fragment.binding?.timerContainer?.visibility = View.VISIBLE
                fragment.binding?.timerText?.text = ""
                fragment.viewModel.eventLiveData.value = "TIMER_STARTED"
                val timer = OverlayCountdownTimer(fragment, millis.toLong())
                fragment.captureTimer = timer
                timer.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Clears the previous result and dispatches on the stored filter type. Each matched branch
     * returns, so captureDefault runs only for filter types without a scan. Horizontal and
     * vertical load ads before starting. The waterfall methods load ads themselves, and only in
     * video mode.
     */
    fun startCapture() {
        try {
            resultBitmap = null
            overlayBitmap = null
            frameCount = 0
            when (prefHelper.getCameraFilterType()) {
                "FILTER_HORIZONTAL" -> {
                    loadAds()
                    startHorizontalCapture()
                    return
                }
                "FILTER_WATERFALL_ONE" -> {
                    captureWaterfallOne()
                    return
                }
                "FILTER_WATERFALL_TWO" -> {
                    captureWaterfallTwo()
                    return
                }
                "FILTER_VERTICAL" -> {
                    loadAds()
                    startVerticalCapture()
                    return
                }
            }
            captureDefault()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * canLoadMore serves as a tap guard. It is flipped to false, and a ViewModelResetTask for the
     * view model is posted on the same view 200 ms later, so repeated taps in that window do
     * nothing.
     */
    fun openEffects() {
        if (viewModel.canLoadMore) {
            viewModel.canLoadMore = false
            val changeFilter = binding?.changeFilter
            val model = viewModel
            try {
                if (changeFilter != null) {
                    changeFilter.post(com.applovin.impl.mediation.debugger.ui.d.f_2(changeFilter, 20))
                }
                if (changeFilter != null) {
                    changeFilter.postDelayed(ViewModelResetTask(model, 1), 200L)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                if (isVisible) {
                    // pendingAction is set before either path, so it is in place both for direct
                    // navigation and after the interstitial.
                    viewModel.pendingAction = "effects"
                    if (prefHelper.isAppPurchased()) {
                        // Navigation happens only while cameraFragment is the current destination,
                        // because NavController throws when the action is unknown from the current
                        // destination.
                        if (findNavController().currentDestination?.id == R.id.cameraFragment) {
                            findNavController().navigate(R.id.action_cameraFragment_to_effectsFragment, null)
                        }
                    } else {
                        showInterstitial()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shows at most one confirm dialog. It returns while saving or while the stored dialog is
     * still showing. The yes and no buttons are handled by CameraClickListener with codes 0 and 1.
     */
    fun showCancelDialog(activity: Activity) {
        try {
            if (isSaving) {
                return
            }
            if (alertDialog?.isShowing == true) {
                return
            }
            val builder = MaterialAlertDialogBuilder(activity)
            val layoutInflater = activity.layoutInflater
            val view = layoutInflater.inflate(R.layout.confirm_dialog, null)
            builder.setView(view)
            val noBtn = view.findViewById<View>(R.id.noBtn) as MaterialButton
            val yesBtn = view.findViewById<View>(R.id.yesBtn) as MaterialButton
            yesBtn.setOnClickListener(CameraClickListener(this, 0))
            noBtn.setOnClickListener(CameraClickListener(this, 1))
            val dialog = builder.create()
            // The dialog is kept in alertDialog so the isShowing check above can see it on the
            // next call.
            alertDialog = dialog
            dialog.setCancelable(true)
            alertDialog?.show()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * In video mode it starts a recorder at recordWidth x recordHeight and sets both isCapturing
     * and isRecording. In photo mode it sets only isCapturing. In both cases the scan itself
     * advances from onSurfaceTextureUpdated through HorizontalStripCapture jobs.
     */
    fun startHorizontalCapture() {
        frameCount = 0
        if (prefHelper.isCapturingVideo()) {
            binding?.backBtn?.visibility = View.VISIBLE
            outputPath = "${mActivity.externalCacheDir}//SpotTimeWarp.mp4"
            val recorder = ScreenRecorder(outputPath, recordWidth, recordHeight)
            screenRecorder = recorder
            recorder.startRecording()
            isCapturing = true
            isRecording = true
        } else {
            binding?.backBtn?.visibility = View.VISIBLE
            isCapturing = true
        }
    }

    /**
     * For filters without a scan. Video mode hides the toolbar and bottom bar, shows the stop
     * button and timer, and starts the recorder; frames are then written by the last branch of
     * onSurfaceTextureUpdated. Photo mode grabs one frame and sends code 55 on the dashboard
     * broadcast, which this fragment's own receiver gets.
     */
    fun captureDefault() {
        if (prefHelper.isCapturingVideo()) {
            loadAds()
            binding?.toolbar?.visibility = View.GONE
            binding?.customBottomAppBarLayout?.visibility = View.GONE
            binding?.backBtn?.visibility = View.VISIBLE
            binding?.recordingTimer?.visibility = View.VISIBLE
            binding?.stopRecordingBtn?.visibility = View.VISIBLE
            outputPath = "${mActivity.externalCacheDir}//SpotTimeWarp.mp4"
            val recorder = ScreenRecorder(outputPath, recordWidth, recordHeight)
            screenRecorder = recorder
            recorder.startRecording()
            isRecording = true
            startRecordingTimer()
        } else {
            resultBitmap = captureFrame()
            val intent = Intent("DASHBOARD_BROADCAST")
            intent.putExtra("DASHBOARD_BROADCAST_CODE", 55)
            mActivity.sendBroadcast(intent)
        }
    }

    /**
     * Same as startHorizontalCapture, except frameCount is not reset here. Frames then feed
     * VerticalStripCapture jobs.
     */
    fun startVerticalCapture() {
        if (prefHelper.isCapturingVideo()) {
            binding?.backBtn?.visibility = View.VISIBLE
            outputPath = "${mActivity.externalCacheDir}//SpotTimeWarp.mp4"
            val recorder = ScreenRecorder(outputPath, recordWidth, recordHeight)
            screenRecorder = recorder
            recorder.startRecording()
            isCapturing = true
            isRecording = true
        } else {
            binding?.backBtn?.visibility = View.VISIBLE
            isCapturing = true
        }
    }

    /**
     * Video mode records the live waterfall preview. Photo mode composes a result only when both
     * bitmaps exist; otherwise resultBitmap stays null as startCapture left it, and
     * saveWithPermission is still called.
     */
    fun captureWaterfallOne() {
        if (prefHelper.isCapturingVideo()) {
            loadAds()
            binding?.recordingTimer?.visibility = View.VISIBLE
            binding?.stopRecordingBtn?.visibility = View.VISIBLE
            isCapturing = true
            outputPath = "${mActivity.externalCacheDir}//SpotTimeWarp.mp4"
            val recorder = ScreenRecorder(outputPath, recordWidth, recordHeight)
            screenRecorder = recorder
            recorder.startRecording()
            isRecording = true
            startRecordingTimer()
        } else {
            val full = fullBitmap
            if (full != null) {
                val secondHalf = secondHalfBitmap
                if (secondHalf != null) {
                    val combined = Bitmap.createBitmap(full.width, full.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(combined)
                    canvas.drawBitmap(full, 0.0f, 0.0f, null)
                    // The frozen half covers the lower half. With a 720x1280 frame it is drawn
                    // from y=640, and anything past the canvas edge is clipped.
                    canvas.drawBitmap(secondHalf, 0.0f, (full.height / 2).toFloat(), null)
                    resultBitmap = combined
                }
            }
            saveWithPermission()
        }
    }

    /**
     * Mirrors captureWaterfallOne, but the frozen half is placed on the right side of the frame.
     */
    fun captureWaterfallTwo() {
        if (prefHelper.isCapturingVideo()) {
            loadAds()
            binding?.recordingTimer?.visibility = View.VISIBLE
            binding?.stopRecordingBtn?.visibility = View.VISIBLE
            isCapturing = true
            outputPath = "${mActivity.externalCacheDir}//SpotTimeWarp.mp4"
            val recorder = ScreenRecorder(outputPath, recordWidth, recordHeight)
            screenRecorder = recorder
            recorder.startRecording()
            isRecording = true
            startRecordingTimer()
        } else {
            val full = fullBitmap
            if (full != null) {
                val secondHalf = secondHalfBitmap
                if (secondHalf != null) {
                    val combined = Bitmap.createBitmap(full.width, full.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(combined)
                    canvas.drawBitmap(full, 0.0f, 0.0f, null)
                    // With a 720x1280 frame the half is drawn from x=360, covering the right half.
                    canvas.drawBitmap(secondHalf, (full.width / 2).toFloat(), 0.0f, null)
                    resultBitmap = combined
                }
            }
            saveWithPermission()
        }
    }

    /**
     * Does nothing while NativeAds.cameraAdPending is set, when offline, for purchased users or
     * when the fragment is not visible. Any Throwable from the connectivity check counts as
     * offline. CameraAdType 0 selects a native ad, 1 selects BannerAds and 2 selects
     * BannerAdManager; any other value shows no ad.
     */
    fun loadAds() {
        if (!NativeAds.cameraAdPending) {
            val connected = try {
                val connectivityManager = mActivity.getSystemService("connectivity") as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                activeNetworkInfo != null && activeNetworkInfo.isAvailable && activeNetworkInfo.isConnected
            } catch (e: Throwable) {
                false
            }
            if (connected) {
                if (!prefHelper.isAppPurchased() && isVisible) {
                    when (prefHelper.prefs.getInt("CameraAdType", 0)) {
                        0 -> {
                            NativeAds.cameraAd = null
                            // setCameraNativeLarge defaults to true. It picks the container here,
                            // the layout attached below and the frame handed to NativeAds, so
                            // those three always agree.
                            val container = if (prefHelper.prefs.getBoolean("setCameraNativeLarge", true)) {
                                binding?.largeNative
                            } else {
                                binding?.smallNative
                            }
                            container?.removeAllViews()
                            // Both native layouts are inflated, but only the one matching the
                            // preference is attached. adFrame starts as the large frame and is
                            // swapped for the small one when small is chosen.
                            val largeView = View.inflate(mContext, R.layout.large_native_frame, null)
                            val smallView = View.inflate(mContext, R.layout.small_native_frame, null)
                            var adFrame = largeView.findViewById<FrameLayout>(R.id.largeNative)
                            val smallFrame = smallView.findViewById<FrameLayout>(R.id.smallNative)
                            if (prefHelper.prefs.getBoolean("setCameraNativeLarge", true)) {
                                container?.addView(largeView)
                            } else {
                                container?.addView(smallView)
                            }
                            container?.visibility = View.VISIBLE
                            if (!prefHelper.prefs.getBoolean("setCameraNativeLarge", true)) {
                                adFrame = smallFrame
                            }
                            NativeAds(mActivity, adFrame, "Camera")
                        }
                        1 -> {
                            // Existing banner state is dropped and the container emptied before a
                            // fresh banner frame is added, so repeated calls do not stack ad
                            // views.
                            BannerAds.adView = null
                            binding?.bannerFrame?.removeAllViews()
                            val view = View.inflate(mContext, R.layout.banner_frame, null)
                            val layout = view.findViewById<FrameLayout>(R.id.bannerFrame)
                            binding?.bannerFrame?.addView(view)
                            binding?.bannerFrame?.visibility = View.VISIBLE
                            BannerAds(mActivity, layout, "CAMERA_BANNER")
                        }
                        2 -> {
                            BannerAdManager.destroyBanner()
                            binding?.bannerFrame?.removeAllViews()
                            val view = View.inflate(mContext, R.layout.banner_frame, null)
                            val layout = view.findViewById<FrameLayout>(R.id.bannerFrame)
                            binding?.bannerFrame?.addView(view)
                            binding?.bannerFrame?.visibility = View.VISIBLE
                            BannerAdManager(mActivity, null, layout, "CAMERA_BANNER")
                        }
                    }
                }
            }
        }
    }

    /**
     * Ignored while capturing or recording, so a running scan cannot change filter. Otherwise it
     * stores the filter, drops the waterfall bitmaps and previews, updates the label and icon, and
     * swaps the renderer's FilterProgram. If no renderer exists yet, only the preference changes.
     */
    fun applyFilter(filter: String) {
        if (!isCapturing && !isRecording) {
            prefHelper.setCameraFilterType(filter)
            fullBitmap = null
            secondHalfBitmap = null
            binding?.waterFallPreviewImage?.setImageBitmap(null)
            binding?.waterFallPreviewImageHorizontal?.setImageBitmap(null)
            binding?.changeFilter?.setImageResource(
                androidx.camera.extensions.internal.sessionprocessor.f_2.i(mActivity)
            )
            val filterName = binding?.txtFilterName
            if (filterName != null) {
                val activity = mActivity
                // The label is read back from AppPrefs rather than from the argument. Unknown
                // types fall back to the vertical label.
                filterName.text = when (AppPrefs.getInstance(activity).getCameraFilterType()) {
                    "MIRROR" -> activity.getString(R.string.mirror2)
                    "BASIC_DEFORM" -> activity.getString(R.string.deform2)
                    "FILTER_HORIZONTAL" -> activity.getString(R.string.horizontal2)
                    "FILTER_WATERFALL_ONE" -> activity.getString(R.string.waterfall1)
                    "FILTER_WATERFALL_TWO" -> activity.getString(R.string.waterfall_2)
                    "REFRACTION" -> activity.getString(R.string.buzz2)
                    "SWIRL" -> activity.getString(R.string.swirl2)
                    "X_RAY" -> activity.getString(R.string.x_ray2)
                    "TRIPLE_VERTICAL" -> activity.getString(R.string.triple2)
                    "WATER_REFLECTION" -> activity.getString(R.string.split_reflection2)
                    "CRACKED" -> activity.getString(R.string.cracked2)
                    "FILTER_VERTICAL" -> activity.getString(R.string.vertical2)
                    "NOISE_WARP" -> activity.getString(R.string.noice2)
                    "TRIPLE_HORIZONTAL" -> activity.getString(R.string.triple_22)
                    else -> activity.getString(R.string.vertical2)
                }
            }
            val nameView = binding?.txtFilterName
            if (nameView != null) {
                // Fades the label in over 250 ms. fillAfter keeps it at full opacity after the
                // animation ends.
                val animation: Animation = AlphaAnimation(0.0f, 1.0f)
                animation.duration = 250L
                animation.fillAfter = true
                nameView.startAnimation(animation)
            }
            filterHandler?.removeCallbacks(filterChangeTask)
            filterHandler?.postDelayed(filterChangeTask, 800L)
            val renderer = cameraRenderer
            if (renderer != null) {
                renderer.filter = FilterProgram(renderer.context, filter)
            }
        }
    }

    /**
     * Same guard and navigation pattern as openEffects, with pendingAction "gallery" and the
     * gallery destination.
     */
    fun openGallery() {
        if (viewModel.canLoadMore) {
            viewModel.canLoadMore = false
            val iconView = binding?.iconView
            val model = viewModel
            try {
                if (iconView != null) {
                    iconView.post(com.applovin.impl.mediation.debugger.ui.d.f_2(iconView, 20))
                }
                if (iconView != null) {
                    iconView.postDelayed(ViewModelResetTask(model, 1), 200L)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                if (isVisible) {
                    viewModel.pendingAction = "gallery"
                    if (prefHelper.isAppPurchased()) {
                        if (findNavController().currentDestination?.id == R.id.cameraFragment) {
                            findNavController().navigate(R.id.action_cameraFragment_to_galleryFragment, null)
                        }
                    } else {
                        showInterstitial()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun stopCapture() {
        // isCapturing is cleared first, so onSurfaceTextureUpdated stops launching strip jobs for
        // the following frames. The recorder is stopped only if a recording is in progress. UI
        // state is left to resetCameraUi, which callers run next.
        isCapturing = false
        binding?.verticalPreviewImage?.setImageBitmap(null)
        binding?.waterFallPreviewImage?.setImageBitmap(null)
        binding?.waterFallPreviewImageHorizontal?.setImageBitmap(null)
        if (isRecording) {
            isRecording = false
            screenRecorder?.stopRecording()
        }
    }

    /**
     * Returns the screen to idle. It drops all capture bitmaps and flags, cancels the capture and
     * recording timers, and restores the toolbar, bottom bar and capture button. The ad layout is
     * shown again only for users who have not purchased. Clearing isCaptureStarted lets the next
     * frame launch a new job.
     */
    fun resetCameraUi() {
        try {
            fullBitmap = null
            secondHalfBitmap = null
            resultBitmap = null
            frameCount = 0
            isImageSaved = false
            isRecording = false
            isCaptureStarted = false
            binding?.backBtn?.visibility = View.GONE
            binding?.stopRecordingBtn?.visibility = View.GONE
            binding?.recordingTimer?.visibility = View.GONE
            binding?.toolbar?.visibility = View.VISIBLE
            binding?.verticalPreviewImage?.setImageBitmap(null)
            viewModel.eventLiveData.value = "SHOW_CAMERA_UI"
            captureTimer?.cancel()
            recordingTimer?.cancel()
            binding?.timerText?.text = ""
            binding?.recordingTimer?.text = ""
            binding?.timerContainer?.visibility = View.GONE
            isCountdownRunning = false
            binding?.captureBtn?.visibility = View.VISIBLE
            if (!prefHelper.isAppPurchased()) {
                binding?.nativeAdConstLayout?.visibility = View.VISIBLE
            }
            binding?.customBottomAppBarLayout?.visibility = View.VISIBLE
            binding?.iconView?.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Flash is turned off before saving. From API 33 on, no storage permission is checked and
     * saving starts at once. Below that, a missing permission goes to storagePermissionLauncher,
     * and saving continues in its result handler.
     */
    fun saveWithPermission() {
        viewModel.isFlashOn.value = false
        if (Build.VERSION.SDK_INT >= 33) {
            saveCapture()
        } else {
            try {
                if (!CameraPermissions.isGranted(mActivity)) {
                    CameraPermissions.request(mActivity, storagePermissionLauncher)
                } else {
                    saveCapture()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shows the button spinner and sets isSaving, which keeps the save and cancel paths blocked
     * while GalleryImageSaver runs on the main dispatcher.
     */
    fun saveMedia() {
        binding?.btnProgressBar?.visibility = View.VISIBLE
        isSaving = true
        lifecycleScope.launch(Dispatchers.Main) { GalleryImageSaver() }
    }

    fun onFilterSelected(filter: String) {
        // "FILTER_POPUP_CONTINUE" is a command rather than a filter. Purchased users get a toast.
        // Others go to the premium screen with FROM_CAMERA=true, but only when the camera is the
        // current destination.
        if (filter == "FILTER_POPUP_CONTINUE") {
            try {
                if (prefHelper.isAppPurchased()) {
                    Toast.makeText(mActivity, getString(R.string.already_premium_user), Toast.LENGTH_SHORT).show()
                } else if (isVisible) {
                    if (findNavController().currentDestination?.id == R.id.cameraFragment) {
                        val navController = findNavController()
                        val bundle = Bundle()
                        bundle.putBoolean("FROM_CAMERA", true)
                        navController.navigate(R.id.action_cameraFragment_to_premiumFragment, bundle)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            applyFilter(filter)
        }
    }

    fun toggleFlash() {
        // Flash is modelled by viewModel.isFlashOn and can be toggled only on the back camera.
        if (isBackCamera) {
            val model = viewModel
            model.isFlashOn.value = !viewModel.isFlashOn.value
        } else {
            Toast.makeText(
                mContext,
                mContext.getString(R.string.flash_only_work_on_back_camera),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Cancels any running hide timer before starting a new one, so reopening the speed bar
     * restarts its countdown instead of stacking timers.
     */
    fun startSpeedBarTimer() {
        hideTimer?.cancel()
        val timer = OverlayCountdownTimer(this)
        hideTimer = timer
        timer.start()
    }

    fun refreshCamera() {
        // Runs the camera set-up again (after the camera permission is granted, or when asked
        // to start the camera); it does nothing once a renderer exists.
        handlerSurfaceRetry?.post(surfaceTask)
    }

    fun checkFilterPopup() {
        // On first camera use (CameraUserFirstTime, default true) FilterPopupFirstTime decides;
        // otherwise FilterPopupSecondTime decides. Both default to false.
        val popupEnabled = if (prefHelper.prefs.getBoolean("CameraUserFirstTime", true)) {
            prefHelper.prefs.getBoolean("FilterPopupFirstTime", false)
        } else {
            prefHelper.prefs.getBoolean("FilterPopupSecondTime", false)
        }
        // 0 is PackageManager.PERMISSION_GRANTED. The result is taken now and passed to
        // FilterPopupTask, which runs one second later on the main looper.
        val cameraGranted = ContextCompat.checkSelfPermission(mActivity, "android.permission.CAMERA") == 0
        Handler(Looper.getMainLooper()).postDelayed(FilterPopupTask(popupEnabled, this, cameraGranted), 1000L)
    }

    fun showInterstitial() {
        val adId = prefHelper.wholeAppInterstitial
        // Passes this fragment as the dismiss listener, so the ad's end arrives in onAdDismissed.
        InterstitialAds.showInterstitialAd(mActivity, this, viewModel, adId, "")
    }

    fun startRecordingTimer() {
        try {
            // A fresh mutable counter starting at 0 is shared with RecordingTimer for each
            // recording, so elapsed time never carries over from an earlier one.
            val elapsed = Ref.IntRef()
            val timer: CountDownTimer = RecordingTimer(elapsed, this)
            recordingTimer = timer
            timer.cancel()
            timer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun saveCapture() {
        // Photo mode shows the saved-image viewer, shows the ad layout to users who have not
        // purchased, marks the image as saved, and writes the result to a fixed cache JPEG on the
        // IO dispatcher.
        if (!prefHelper.isCapturingVideo()) {
            binding?.saveImageViewer?.visibility = View.VISIBLE
            if (!prefHelper.isAppPurchased()) {
                binding?.nativeAdConstLayout?.visibility = View.VISIBLE
            }
            isImageSaved = true
            val imagePath = "${mActivity.externalCacheDir}//SpotTimeWarp.jpeg"
            lifecycleScope.launch(Dispatchers.IO) { cameraImageSaver(imagePath) }
        } else {
            // The recorded file is handed to the media scanner, then the player opens it
            // (FinishRecordingAction, on the main thread).
            MediaScannerConnection.scanFile(mActivity, arrayOf(outputPath), null, MediaScanListener(1))
            lifecycleScope.launch(Dispatchers.IO) { cameraInitCoroutine() }
        }
    }

    fun switchCamera() {
        // The lens choice is persisted. isFlashOn is forced false either way because flash is only
        // supported on the back camera.
        if (!isBackCamera) {
            prefHelper.prefs.edit().putBoolean("setBackCamera", true).apply()
            isBackCamera = true
            viewModel.isFlashOn.value = false
        } else {
            isBackCamera = false
            prefHelper.prefs.edit().putBoolean("setBackCamera", false).apply()
            viewModel.isFlashOn.value = false
        }
        // A pending switchTask from an earlier switch is removed so it cannot run against the new
        // lens. The black overlay hides the preview while the camera restarts.
        switchHandler?.removeCallbacks(switchTask)
        binding?.blackScreenForGlitch?.visibility = View.VISIBLE
        val renderer = cameraRenderer
        // The camera restarts only when the renderer, texture view and controller all exist. It
        // reuses the renderer's surface texture, with lens argument 1 for back and 0 for front.
        if (renderer != null) {
            val texture = renderer.getCameraSurfaceTexture()
            val textureView = cameraTextureView
            if (textureView != null) {
                val controller = cameraController
                if (controller != null) {
                    controller.startCamera(
                        mContext,
                        viewLifecycleOwner,
                        texture,
                        textureView,
                        if (isBackCamera) 1 else 0,
                        DelayedHandlerTask(this, 1)
                    )
                }
            }
        }
        val filterType = prefHelper.getCameraFilterType()
        // A frozen waterfall half taken by the old lens is dropped and both waterfall previews are
        // hidden. The two flags record that for whatever handles the restarted preview.
        if (filterType == "FILTER_WATERFALL_ONE" || filterType == "FILTER_WATERFALL_TWO") {
            binding?.waterFallPreviewImage?.visibility = View.GONE
            binding?.waterFallPreviewImageHorizontal?.visibility = View.GONE
            secondHalfBitmap = null
            waterfallPreviewCleared = true
            waterfallResetPending = true
        }
    }

    override fun onAdDismissed() {
        // postValue is used so this works from any thread. CameraStateHandler code 2 observes
        // importedLiveData.
        viewModel.importedLiveData.postValue(Event(true))
    }

    /**
     * Sets mContext and mActivity before onCreateView, which needs mActivity for AppPrefs. A host
     * that is not an Activity fails the cast here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
        this.mActivity = context as Activity
    }

    override fun onClick(view: View?) {
        // Matches the clicked view's id against each bound view. When binding is null every
        // right-hand id is null, so no branch runs. Exceptions from any branch are only printed.
        try {
            if (view?.id == binding?.txtImage?.id) {
                loadAds()
                androidx.camera.extensions.internal.sessionprocessor.f_2.m(binding, mActivity, viewModel)
            } else if (view?.id == binding?.txtVideo?.id) {
                loadAds()
                androidx.camera.extensions.internal.sessionprocessor.f_2.w(binding, mActivity, viewModel)
            } else if (view?.id == binding?.changeFilter?.id) {
                openEffects()
            } else if (view?.id == binding?.captureBtn?.id) {
                // The capture button does not start capture directly. It posts renameResult, which
                // CameraStateHandler code 3 observes.
                viewModel.renameResult.postValue(Event(true))
            } else if (view?.id == binding?.iconView?.id) {
                openGallery()
            } else if (view?.id == binding?.backBtn?.id) {
                // Stops any capture or recording, then restores the idle UI.
                stopCapture()
                resetCameraUi()
            } else if (view?.id == binding?.switchCameraBtn?.id) {
                switchCamera()
            } else if (view?.id == binding?.flashButton?.id) {
                // Flash and speed taps use the same canLoadMore tap guard as openEffects.
                if (viewModel.canLoadMore) {
                    viewModel.canLoadMore = false
                    val model = viewModel
                    try {
                        if (view != null) {
                            view.post(com.applovin.impl.mediation.debugger.ui.d.f_2(view, 20))
                        }
                        if (view != null) {
                            view.postDelayed(ViewModelResetTask(model, 1), 200L)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    toggleFlash()
                }
            } else if (view?.id == binding?.speedBtn?.id) {
                if (viewModel.canLoadMore) {
                    viewModel.canLoadMore = false
                    val model = viewModel
                    try {
                        if (view != null) {
                            view.post(com.applovin.impl.mediation.debugger.ui.d.f_2(view, 20))
                        }
                        if (view != null) {
                            view.postDelayed(ViewModelResetTask(model, 1), 200L)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Toggles the speed panel. When it opens, the bar shows the stored speed and
                    // the auto-hide timer starts.
                    val currentVisibility = binding?.seekBarContainerForSpeed?.let { it.visibility == View.VISIBLE }
                    if (!currentVisibility!!) {
                        binding?.seekBarContainerForSpeed?.visibility = View.VISIBLE
                        binding?.seekBarForSpeed?.progress = prefHelper.getLineSpeed()

                        // Maps the stored speed step to its label: 0 gives 0.5x, 1 gives 1x, and
                        // any other value gives 1.5x.
                        binding?.speedNumber?.text = when (prefHelper.getLineSpeed()) {
                            0 -> "0.5x"
                            1 -> "1x"
                            else -> "1.5x"
                        }

                        isSpeedBarShown = false

                        startSpeedBarTimer()

                    } else {
                        binding?.seekBarContainerForSpeed?.visibility = View.GONE
                    }
                }

            } else if (view?.id == binding?.timerBtn?.id) {
                // Cycles SIMPLE to THREE, THREE to FIVE, FIVE to TEEN and TEEN back to SIMPLE. Any
                // other value is left unchanged.
                when (viewModel.timerMode.value) {
                    "SIMPLE" -> viewModel.timerMode.value = "THREE"
                    "FIVE" -> viewModel.timerMode.value = "TEEN"
                    "TEEN" -> viewModel.timerMode.value = "SIMPLE"
                    "THREE" -> viewModel.timerMode.value = "FIVE"
                }

            } else if (view?.id == binding?.saveBtn?.id) {
                if (isSaving) return
                // Saving from this button applies to photos only; in video mode the tap does
                // nothing.
                if (!prefHelper.isCapturingVideo()) {
                    if (prefHelper.prefs.getBoolean("setShowSavePurchaseDialog", false)) {
                        if (!prefHelper.isAppPurchased()) {
                            // When the dialog is enabled for users who have not purchased, the
                            // first taps show AdCounter instead of saving until shownCount reaches
                            // the limit. For example, with shownCount at 0 and a limit of 2, two
                            // taps show the dialog and the third saves.
                            if (AdCounter.shownCount < prefHelper.prefs.getInt("SavePurchaseDialogCounter", 0)) {
                                AdCounter.shownCount++
                                AdCounter(mActivity, this)
                                return
                            }
                        }
                    }
                    saveMedia()
                }
            } else if (view?.id == binding?.cancelBtn?.id) {
                showCancelDialog(mActivity)
            } else if (view?.id == binding?.stopRecordingBtn?.id) {
                // Acts only during a recording. It stops the recorder, sends code 55 on the
                // dashboard broadcast as photo capture does, and cancels and drops the recording
                // timer.
                if (isRecording) {
                    isRecording = false
                    screenRecorder?.stopRecording()

                    val recorderSendIntent = Intent("DASHBOARD_BROADCAST")
                    recorderSendIntent.putExtra("DASHBOARD_BROADCAST_CODE", 55)
                    mActivity.sendBroadcast(recorderSendIntent)

                    recordingTimer?.cancel()
                    recordingTimer = null
                }

            } else if (view?.id == binding?.savedButtonBack?.id) {
                showCancelDialog(mActivity)
            } else if (view?.id == binding?.buttonCameraBack?.id) {
                requireActivity().onBackPressed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * AppPrefs is set here, so prefHelper exists before onViewCreated, onResume and the frame
     * callbacks read it. Every required view is then looked up, and the binding is built from
     * them.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        prefHelper = AppPrefs.getInstance(mActivity)

        viewModel.cameraOpenedLiveData.postValue(Event(true))
        viewModel.eventLiveData.value = "SHOW_CAMERA_UI"

        val root = inflater.inflate(R.layout.app_fragment_camera, container, false)

        // Returns Nothing, so each elvis expression below yields a non-null view. A missing view
        // throws with its resource name.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val BlackScreenForGlitch = root.findViewById<RelativeLayout?>(R.id.BlackScreenForGlitch)
            ?: missingView(R.id.BlackScreenForGlitch)
        val backBtn = root.findViewById<ShapeableImageView?>(R.id.backBtn) ?: missingView(R.id.backBtn)
        val bannerFrame = root.findViewById<FrameLayout?>(R.id.bannerFrame) ?: missingView(R.id.bannerFrame)
        val btnProgressBar = root.findViewById<ProgressBar?>(R.id.btnProgressBar) ?: missingView(R.id.btnProgressBar)
        val buttonCameraBack = root.findViewById<ImageView?>(R.id.buttonCameraBack) ?: missingView(R.id.buttonCameraBack)
        val cameraLayout = root.findViewById<ConstraintLayout?>(R.id.cameraLayout) ?: missingView(R.id.cameraLayout)
        val cameraTextureFrame = root.findViewById<FrameLayout?>(R.id.cameraTextureFrame) ?: missingView(R.id.cameraTextureFrame)
        val cancelBtn = root.findViewById<MaterialButton?>(R.id.cancelBtn) ?: missingView(R.id.cancelBtn)
        val captureBtn = root.findViewById<ImageView?>(R.id.captureBtn) ?: missingView(R.id.captureBtn)
        val change_filter = root.findViewById<ShapeableImageView?>(R.id.change_filter) ?: missingView(R.id.change_filter)
        val customBottomAppBarLayout = root.findViewById<ConstraintLayout?>(R.id.customBottomAppBarLayout) ?: missingView(R.id.customBottomAppBarLayout)
        // These lookups only check that the view is present; their results are not kept in the
        // binding.
        root.findViewById<ImageView?>(R.id.effectHorizontalLine) ?: missingView(R.id.effectHorizontalLine)
        root.findViewById<ImageView?>(R.id.effectVerticalLine) ?: missingView(R.id.effectVerticalLine)
        val flashButton = root.findViewById<ImageView?>(R.id.flashButton) ?: missingView(R.id.flashButton)
        root.findViewById<Guideline?>(R.id.guidelineHorizontal) ?: missingView(R.id.guidelineHorizontal)
        root.findViewById<Guideline?>(R.id.guidelineVertical) ?: missingView(R.id.guidelineVertical)
        val icon_view = root.findViewById<ShapeableImageView?>(R.id.icon_view) ?: missingView(R.id.icon_view)
        val imageDot = root.findViewById<View?>(R.id.imageDot) ?: missingView(R.id.imageDot)
        root.findViewById<ShapeableImageView?>(R.id.imageView2) ?: missingView(R.id.imageView2)
        val largeNative = root.findViewById<FrameLayout?>(R.id.largeNative) ?: missingView(R.id.largeNative)
        val rootView = root as ConstraintLayout
        val nativeAdConstLayout = root.findViewById<ConstraintLayout?>(R.id.nativeAdConstLayout) ?: missingView(R.id.nativeAdConstLayout)
        val progressBar = root.findViewById<ProgressBar?>(R.id.progressBar) ?: missingView(R.id.progressBar)
        val recordingTimer = root.findViewById<TextView?>(R.id.recordingTimer) ?: missingView(R.id.recordingTimer)
        root.findViewById<ConstraintLayout?>(R.id.saveBottomLayout) ?: missingView(R.id.saveBottomLayout)
        val saveBtn = root.findViewById<MaterialButton?>(R.id.saveBtn) ?: missingView(R.id.saveBtn)
        val saveImageViewer = root.findViewById<ImageView?>(R.id.saveImageViewer) ?: missingView(R.id.saveImageViewer)
        val saveLayout = root.findViewById<ConstraintLayout?>(R.id.saveLayout) ?: missingView(R.id.saveLayout)
        val savedButtonBack = root.findViewById<ImageView?>(R.id.savedButtonBack) ?: missingView(R.id.savedButtonBack)
        root.findViewById<ConstraintLayout?>(R.id.savedToolbar) ?: missingView(R.id.savedToolbar)
        val seekBarContainerForSpeed = root.findViewById<LinearLayout?>(R.id.seekBarContainerForSpeed) ?: missingView(R.id.seekBarContainerForSpeed)
        val seekBarForSpeed = root.findViewById<SeekBar?>(R.id.seekBarForSpeed) ?: missingView(R.id.seekBarForSpeed)
        val smallNative = root.findViewById<FrameLayout?>(R.id.smallNative) ?: missingView(R.id.smallNative)
        val speedBtn = root.findViewById<ImageView?>(R.id.speedBtn) ?: missingView(R.id.speedBtn)
        val speed_number = root.findViewById<TextView?>(R.id.speed_number) ?: missingView(R.id.speed_number)
        val stopRecordingBtn = root.findViewById<RelativeLayout?>(R.id.stopRecordingBtn) ?: missingView(R.id.stopRecordingBtn)
        val switchCameraBtn = root.findViewById<ImageView?>(R.id.switchCameraBtn) ?: missingView(R.id.switchCameraBtn)
        val timerBtn = root.findViewById<ImageView?>(R.id.timerBtn) ?: missingView(R.id.timerBtn)
        val timer_Container = root.findViewById<ConstraintLayout?>(R.id.timer_Container) ?: missingView(R.id.timer_Container)
        val timerText = root.findViewById<TextView?>(R.id.timerText) ?: missingView(R.id.timerText)
        val toolbar = root.findViewById<ConstraintLayout?>(R.id.toolbar) ?: missingView(R.id.toolbar)
        val txtFilterName = root.findViewById<TextView?>(R.id.txtFilterName) ?: missingView(R.id.txtFilterName)
        val txtImage = root.findViewById<TextView?>(R.id.txtImage) ?: missingView(R.id.txtImage)
        val txtVideo = root.findViewById<TextView?>(R.id.txtVideo) ?: missingView(R.id.txtVideo)
        val verticalPreviewImage = root.findViewById<ImageView?>(R.id.verticalPreviewImage) ?: missingView(R.id.verticalPreviewImage)
        val videoDot = root.findViewById<View?>(R.id.videoDot) ?: missingView(R.id.videoDot)
        val waterFallPreviewImage = root.findViewById<ImageView?>(R.id.waterFallPreviewImage) ?: missingView(R.id.waterFallPreviewImage)
        val waterFallPreviewImageHorizontal = root.findViewById<ImageView?>(R.id.waterFallPreviewImageHorizontal) ?: missingView(R.id.waterFallPreviewImageHorizontal)

        // Arguments follow the binding constructor's parameter order, so adding or removing a view
        // means changing both places.
        binding = CameraFragmentBinding(
            rootView, BlackScreenForGlitch, backBtn, bannerFrame,
            btnProgressBar, buttonCameraBack, cameraLayout, cameraTextureFrame,
            cancelBtn, captureBtn, change_filter, customBottomAppBarLayout, flashButton,
            icon_view, imageDot, largeNative, nativeAdConstLayout, progressBar,
            recordingTimer, saveBtn, saveImageViewer, saveLayout, savedButtonBack,
            seekBarContainerForSpeed, seekBarForSpeed, smallNative, speedBtn, speed_number,
            stopRecordingBtn, switchCameraBtn, timerBtn, timer_Container,
            timerText, toolbar, txtFilterName, txtImage,
            txtVideo, verticalPreviewImage, videoDot, waterFallPreviewImage, waterFallPreviewImageHorizontal
        )

        return rootView
    }

    /**
     * Removes any pending surfaceTask so it cannot run without a view, and unregisters the
     * receiver registered in onViewCreated. It then shuts both executors, nulls the binding so
     * later ?. calls do nothing, and shows the bottom bar again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isCameraScreenActive = false
        isViewDestroyed = true
        handlerSurfaceRetry?.removeCallbacks(surfaceTask)

        mActivity.unregisterReceiver(dashboardReceiver)
        viewModel.filesLiveData.postValue(Event(false))

        cameraExecutor.shutdown()
        cameraExecutorF.shutdown()

        binding = null

        BottomBarEvents.postState("SHOW", viewModel.showLiveData)

    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen during a capture or recording stops it and restores the idle UI, so
        // resuming never continues a half-finished scan.
        try { if (isCapturing || isRecording) { stopCapture(); resetCameraUi() }

        } catch (e: Exception) { e.printStackTrace() }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only request code 4 is forwarded, together with CameraUiTask code 6 and
        // saveFileLauncher.
        if (requestCode == 4) {
            PermissionManager.onRequestPermissionsResult(
                mActivity,
                grantResults,
                requestCode,
                CameraUiTask(this, 6),
                saveFileLauncher
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // CameraNavigation defaults to true, which hides the bottom bar on this screen.
        val navigationHidden = prefHelper.prefs.getBoolean("CameraNavigation", true)
        if (navigationHidden) {
            BottomBarEvents.postState("HIDE", viewModel.showLiveData)
        } else {
            BottomBarEvents.postState("SHOW", viewModel.showLiveData)
        }
        isCameraScreenActive = true
        // Delivers the shareResult that onStart deferred while an app-open ad was showing.
        // Together with onStart, this gives one delivery per start.
        if (isResumePending) {
            isResumePending = false
            viewModel.shareResult.value = Event(true)

        }

        // CameraUiTask code 0 runs 50 ms after resume on the main looper.
        Handler(Looper.getMainLooper()).postDelayed(CameraUiTask(this, 0), 50L)

    }

    override fun onStart() {
        super.onStart()

        // While an app-open ad is on screen, shareResult is deferred to onResume instead of being
        // posted now.
        if (AppOpenManager.isAdShowing) {
            isResumePending = true
        } else {
            viewModel.shareResult.value = Event(true)
        }
    }

    override fun onStop() {
        super.onStop()
    }


    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // Size and surface are stored, then surfaceTask runs 500 ms later on handlerSurfaceRetry.
        surfaceTexture = surface
        surfaceWidth = width
        surfaceHeight = height
        handlerSurfaceRetry?.postDelayed(surfaceTask, 500L)

    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        // The frame listener is detached before the camera texture is released, so no frame
        // callback reaches a released texture. The GL texture is then deleted, and the program id
        // and framebuffer are cleared. Setting cameraRenderer to null makes later calls such as
        // applyFilter and switchCamera skip the renderer. Teardown happens only if a renderer
        // existed.
        val renderer = cameraRenderer
        if (renderer != null) {
            renderer.getCameraSurfaceTexture().setOnFrameAvailableListener(null)
            renderer.getCameraSurfaceTexture().release()
            GLES20.glDeleteTextures(1, intArrayOf(renderer.textureId), 0)

            val program = renderer.filter
            program.originalProgramId = 0
            program.frameBuffer = null
            cameraRenderer = null

            val controller = cameraController
            if (controller != null) {
                controller.executor?.shutdown()
                controller.executor = null
            }
        }

        // Returning true tells the TextureView to release the SurfaceTexture it passed in.
        return true
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
        // The filter type is read from prefs on every frame, so a change made by applyFilter takes
        // effect on the next frame. The horizontal and vertical scans act only while capturing.
        // The waterfall filters grab a frame and run their composite job even before capture,
        // keeping the live preview updated. Other filters only feed the recorder during a
        // recording.
        val filterType = prefHelper.getCameraFilterType()

        if (filterType == "FILTER_HORIZONTAL") {

            if (isCapturing) {
                // A frame is grabbed for every update even while a job is still running; in that
                // case the bitmap is simply not used.
                val bmp = captureFrame()

                // isCaptureStarted makes sure only one background job runs at a time, even though
                // frames keep arriving. Each job advances the scan one step and clears it, so the
                // next frame starts the next step.
                if (!isCaptureStarted) {
                    isCaptureStarted = true

                    val scope = viewLifecycleOwner.lifecycleScope
                    scope.launch(Dispatchers.IO, block = HorizontalStripCapture(this, bmp, null) as suspend CoroutineScope.() -> Unit)

                }

            }
        } else if (filterType == "FILTER_WATERFALL_ONE") {
            val bmp = captureFrame()
            fullBitmap = bmp

            // One composite job runs at a time; it clears the flag when its step is done, and
            // frames arriving meanwhile only refresh fullBitmap.
            if (!isCaptureStarted) {
                isCaptureStarted = true

                val scope = viewLifecycleOwner.lifecycleScope
                scope.launch(Dispatchers.IO, block = VerticalCompositeBroadcast(this, null) as suspend CoroutineScope.() -> Unit)
            }
        } else if (filterType == "FILTER_WATERFALL_TWO") {
            val bmp = captureFrame()

            fullBitmap = bmp

            if (!isCaptureStarted) {
                isCaptureStarted = true

                val scope = viewLifecycleOwner.lifecycleScope
                scope.launch(Dispatchers.IO, block = HorizontalCompositeBroadcast(this, null) as suspend CoroutineScope.() -> Unit)
            }
        } else if (filterType == "FILTER_VERTICAL") {

            if (isCapturing) {
                val bmp = captureFrame()
                if (!isCaptureStarted) {
                    isCaptureStarted = true

                    val scope = viewLifecycleOwner.lifecycleScope
                    scope.launch(Dispatchers.IO, block = VerticalStripCapture(this, bmp, null) as suspend CoroutineScope.() -> Unit)

                }

            }
        } else if (isRecording) {
            val bmp = captureFrame()
            // The recorder receives the same orientation as the preview, because captureFrame
            // flips front-camera frames.
            screenRecorder?.drawFrame(bmp)
        }
    }

    // Front camera frames are flipped vertically before use
    private fun captureFrame(): Bitmap? {
        // TextureView.getBitmap gives the current frame, or null when the view is null or not
        // ready. setScale(1, -1) around the centre maps row y to height - y; for a 720x1280 frame
        // the pivot is (360, 640), so row 0 becomes row 1280. When the source has no config,
        // ARGB_8888 is used.
        return if (isBackCamera) {

            cameraTextureView?.bitmap
        } else {
            val original = cameraTextureView?.bitmap ?: return null
            val matrix = Matrix().apply {
                setScale(1f, -1f, original.width / 2f, original.height / 2f)
            }
            val flipped = Bitmap.createBitmap(original.width, original.height, original.config ?: Bitmap.Config.ARGB_8888)
            Canvas(flipped).drawBitmap(original, matrix, null)
            flipped
        }

    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Sets up per-view state in this order: consumes the popup argument, creates handlers and
        // executors, reads the lens and clears flash. It then schedules camera set-up, attaches
        // observers and click listeners, styles the mode toggle, registers the receiver and checks
        // the filter popup.
        super.onViewCreated(view, savedInstanceState)
        viewModel.fromGallery = false
        BannerAdManager.destroyBanner()


        arguments?.let {
            showFilterPopup = it.getBoolean("SHOW_FILTER_POPUP", false)
            // ✅ consume once
            if (it.containsKey("SHOW_FILTER_POPUP")) {
                it.remove("SHOW_FILTER_POPUP")
            }
        }

        isViewDestroyed = false

        filterHandler = Handler(Looper.getMainLooper())
        handlerSurfaceRetry = Handler(Looper.getMainLooper())
        Handler(Looper.getMainLooper())
        handlerIdle = Handler(Looper.getMainLooper())
        switchHandler = Handler(Looper.getMainLooper())

        cameraExecutor = Executors.newSingleThreadExecutor()
        cameraExecutorF = Executors.newSingleThreadExecutor()

        // setBackCamera defaults to false, so a first run opens the front camera.
        isBackCamera = prefHelper.prefs.getBoolean("setBackCamera", false)

        viewModel.isFlashOn.value = false

        // Posting on the texture frame runs CameraUiTask code 1 after that view has been laid out.
        binding?.cameraTextureFrame?.post(CameraUiTask(this, 1))

        binding?.saveLayout?.visibility = View.GONE

        val firebaseAnalytics = FirebaseAnalytics.getInstance(mActivity)
        val bundle = Bundle()

        try {
            firebaseAnalytics.logEvent("TWcamera", bundle)

            Log.d("callFrom", "analytics:TWcamera")

        } catch (e: Exception) {
            e.printStackTrace()
        }

        viewModel.scanGallery()

        
        val deleteHandler = CameraStateHandler(this, 0)
        viewModel.filesResult.observe(viewLifecycleOwner) { deleteHandler(it) }

        val syncedHandler = CameraStateHandler(this, 1)
        viewModel.syncedLiveData.observe(viewLifecycleOwner) { syncedHandler(it) }

        val importedHandler = CameraStateHandler(this, 2)
        viewModel.importedLiveData.observe(viewLifecycleOwner) { importedHandler(it) }

        val renameHandler = CameraStateHandler(this, 3)
        viewModel.renameResult.observe(viewLifecycleOwner) { renameHandler(it) }

        val errorHandler = CameraStateHandler(this, 4)
        viewModel.errorLiveData.observe(viewLifecycleOwner) { errorHandler(it) }

        // launchWhenStarted suspends cameraStartCoroutine whenever the fragment drops below
        // STARTED.
        lifecycleScope.launchWhenStarted { cameraStartCoroutine() }

        lifecycleScope.launch { lifecycleResumeCoroutine() }

        val eventHandler = CameraStateHandler(this, 5)
        viewModel.eventLiveData.observe(viewLifecycleOwner) { eventHandler(it) }

        binding?.txtVideo?.setOnClickListener(this)
        binding?.txtImage?.setOnClickListener(this)
        binding?.changeFilter?.setOnClickListener(this)
        binding?.captureBtn?.setOnClickListener(this)
        binding?.iconView?.setOnClickListener(this)
        binding?.backBtn?.setOnClickListener(this)
        binding?.switchCameraBtn?.setOnClickListener(this)
        binding?.flashButton?.setOnClickListener(this)
        binding?.speedBtn?.setOnClickListener(this)
        binding?.timerBtn?.setOnClickListener(this)
        binding?.saveBtn?.setOnClickListener(this)
        binding?.cancelBtn?.setOnClickListener(this)
        binding?.stopRecordingBtn?.setOnClickListener(this)
        binding?.savedButtonBack?.setOnClickListener(this)
        binding?.buttonCameraBack?.setOnClickListener(this)

        // The mode toggle is styled from the stored capture mode. The active mode gets the accent
        // color and its dot, and the other gets white text and a hidden dot.
        if (AppPrefs.getInstance(mActivity).isCapturingVideo()) {
            binding?.captureBtn?.setImageResource(R.drawable.icon_camera_video)
            binding?.imageDot?.visibility = View.INVISIBLE
            binding?.videoDot?.visibility = View.VISIBLE
            binding?.txtVideo?.setTextColor(ContextCompat.getColor(mActivity, R.color.app_button_color))
            binding?.txtImage?.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
        } else {
            binding?.captureBtn?.setImageResource(R.drawable.icon_camera_image)
            binding?.imageDot?.visibility = View.VISIBLE
            binding?.videoDot?.visibility = View.INVISIBLE
            binding?.txtVideo?.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
            binding?.txtImage?.setTextColor(ContextCompat.getColor(mActivity, R.color.app_button_color))
        }

        binding?.changeFilter?.setImageResource(
            androidx.camera.extensions.internal.sessionprocessor.f_2.i(mActivity)
        )

        val color = Color.parseColor("#03a9f4")
        binding?.seekBarForSpeed?.indeterminateTintList = ColorStateList.valueOf(color)

        val filesHandler = CameraStateHandler(this, 6)
        viewModel.filesLiveData.observe(viewLifecycleOwner) { filesHandler(it) }

        val receiver = dashboardReceiver
        // From API 33, Android requires an exported or not-exported flag when registering
        // receivers, so registration goes through PlatformApiHelper there.
        if (Build.VERSION.SDK_INT >= 33) {
            PlatformApiHelper.registerReceiverCompat(
                mActivity,
                receiver,
                IntentFilter("DASHBOARD_BROADCAST")
            )
        } else {
            mActivity.registerReceiver(receiver, IntentFilter("DASHBOARD_BROADCAST"))
        }

        // Results sent under this key by the premium screen are routed to FragmentResultAdapter
        // code 0.
        setFragmentResultListener("PREMIUM_BACK_FOR_FILTER_POPUP") { key, bundle -> FragmentResultAdapter(this, 0).invoke(key, bundle) }

        checkFilterPopup()
        binding?.cameraLayout?.setOnTouchListener(SwipeCallback(this, mActivity))

        binding?.changeFilter?.setImageResource(
            androidx.camera.extensions.internal.sessionprocessor.f_2.i(mActivity)
        )

        binding?.seekBarForSpeed?.setOnSeekBarChangeListener(PlaybackSpeedListener(this))
    }

    override fun onProgress() {
        // The ProgressListener callback starts the same save path as the save button.
        saveMedia()
    }
}
