/*
 * Hosts the app's single navigation graph and routes back presses, toolbar actions and permission
 * results according to the current destination. The activity inflates `DashboardBinding`, wires
 * the nav controller and action bar, and attaches observers on `GalleryViewModel`. Clicks, results
 * and observer callbacks go to small handler objects that receive this activity and an integer
 * selector. For renames, `requestMediaWrite` stores `pendingUri` and `pendingDisplayName` and asks
 * the system for write consent under request code 1234, and `onActivityResult` applies the new
 * name with those fields. Storage permission uses request code 6 through
 * `requestStoragePermissions` and `onRequestPermissionsResult`, and any denial dialog is kept in
 * `b1_2.m` so it can be cancelled later.
 */
package com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.activity

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.b1_2
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.MelvaNiaPlayerFragment
import app.ads.AdDismissListener2
import app.ads.BannerAdManager
import app.ads.BannerAds
import app.ads.InterstitialAds
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.player.host.ActivityCallback
import app.player.host.ExitBottomSheetFragment
import androidx.core.content.ContextCompat
import app.dashboard.DashboardClickListener
import app.dashboard.DashboardHandler
import app.dashboard.DashboardNavListener
import app.dashboard.DashboardResultCallback
import app.dashboard.DashboardRunnable
import app.dashboard.DashboardStateObserver
import app.dashboard.ClickHandler
import databinding.DashboardBinding
import app.dialogs.ActivityDialogListener
import app.dialogs.MediaPermissionListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import permissions.PermissionManager
import permissions.RequiredPermissions
import app.prefs.AppPrefs
import app.player.viewmodel.Event
import app.player.viewmodel.GalleryViewModel
import java.io.File
import java.util.Locale

public class DashboardActivity : AppCompatActivity(), ActivityCallback, main.ActivityCommunication,
    AdDismissListener2 {

    lateinit var binding: DashboardBinding

    /**
     * Static members, reachable from other classes without an instance of the activity.
     */
    companion object {
        @JvmField
        var isInterstitialShown = false

        @JvmStatic
        fun findMediaUri(context: Context, file: File): Uri? {
            return try {
            if (file.name.endsWith(".mp4")) {
                val filePath = file.absolutePath
                val cursor = context.contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    arrayOf(MediaStore.Video.Media._ID),
                    MediaStore.Video.Media.DATA + "=? ",
                    arrayOf(filePath), null
                )
                // A matching row gives the URI of that row. For example, id 42 gives
                // EXTERNAL_CONTENT_URI with "/42" appended. Only the first matching row is read.
                if (cursor != null && cursor.moveToNext()) {
                    val idIndex = cursor.getColumnIndex(MediaStore.Video.Media._ID)
                    val id = cursor.getInt(idIndex)
                    cursor.close()
                    Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "" + id)
                } else {
                    cursor?.close()
                    // With no row, a new entry is inserted for a file that exists, and the URI
                    // returned by insert is the result. A missing file gives null.
                    if (file.exists()) {
                        val values = ContentValues().apply {
                            put(MediaStore.Video.Media.DATA, filePath)
                        }
                        context.contentResolver.insert(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            values
                        )
                    } else null
                }
            } else {
                val filePath = file.absolutePath
                val cursor = context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    arrayOf(MediaStore.Images.Media._ID),
                    MediaStore.Images.Media.DATA + "=? ",
                    arrayOf(filePath), null
                )
                // Same lookup as the video branch, using the image collection's columns.
                if (cursor != null && cursor.moveToNext()) {
                    val idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                    val id = cursor.getInt(idIndex)
                    cursor.close()
                    Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id)
                } else {
                    cursor?.close()
                    if (file.exists()) {
                        val values = ContentValues().apply {
                            put(MediaStore.Images.Media.DATA, filePath)
                        }
                        context.contentResolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            values
                        )
                    } else null
                }
            }
        }catch (e:Exception){
            null
        }
    }
    }


    /**
     * Set together with `pendingUri` by `requestMediaWrite` and read by `onActivityResult` after
     * the consent screen returns. Holds the display name the media item will be renamed to.
     */
    var pendingDisplayName: String? = null
    var pendingUri: Uri? = null
    /**
     * Scoped to this activity, so every fragment that asks for the activity-scoped
     * `GalleryViewModel` shares this instance and its LiveData.
     */
    val viewModel: GalleryViewModel by viewModels()
    @JvmField
    var isReady = true
    var mediaWriteLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    /**
     * Created on first access. `attachBaseContext` runs before this can be used, so it calls
     * `AppPrefs.getInstance` itself.
     */
    val prefHelper: AppPrefs by lazy {
        AppPrefs.getInstance(this)
    }


    /**
     * Applies the stored language to the base context's resources before calling super. This way
     * the activity is created with the chosen locale. When no language is stored, `lang` is null
     * and the configuration locale is set to null.
     */
    override fun attachBaseContext(newBase: Context) {
        // apply locale before UI is created
        val lang = AppPrefs.getInstance(newBase).getLanguages()
        val locale =lang?.let { Locale(it) }
        val configuration = newBase.resources.configuration
        configuration.locale = locale
        newBase.resources.updateConfiguration(configuration, newBase.resources.displayMetrics)
        super.attachBaseContext(newBase)
    }

    /**
     * On API 33 and above, checks the notification permission. If the permission is missing and no
     * rationale is due, the system request is launched. If it is granted, the app subscribes to
     * the topic. The subscription after this block runs on every API level and whatever the
     * permission state. Each pass ends by posting an event on `notificationPermissionLiveData`.
     */
    fun subscribeToNotifications() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // When a rationale should be shown, no request is launched here.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS))
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                FirebaseMessaging
                    .getInstance()
                    .subscribeToTopic(getString(R.string.fcm_topic))
                    .addOnCompleteListener(DashboardResultCallback(this, 2))
            }
        }
        FirebaseMessaging
            .getInstance()
            .subscribeToTopic(getString(R.string.fcm_topic))
            .addOnCompleteListener(DashboardResultCallback(this, 0))
        viewModel.notificationPermissionLiveData.value = Event(true)
    }


    /**
     * Shows the discard confirmation opened from the gallery player when the camera came before
     * it. Nothing happens while the interstitial loading layout is visible or the shared `dialog`
     * is already showing. This prevents stacked dialogs.
     */
    fun showConfirmDialog() {
        if (binding.interstitialAdLoadingLayout.isVisible) return
        if (dialog?.isShowing == true) return

        dialog = MaterialAlertDialogBuilder(this).apply {
            val dialogView = layoutInflater.inflate(R.layout.confirm_dialog, null)
            setView(dialogView)

            val noBtn: MaterialButton = dialogView.findViewById(R.id.noBtn)!!
            val yesButton: MaterialButton = dialogView.findViewById(R.id.yesBtn)!!

            // Both buttons share one listener class and are told apart by the integer passed with
            // the activity.
            yesButton.setOnClickListener(DashboardClickListener(this@DashboardActivity, 0))
            noBtn.setOnClickListener(DashboardClickListener(this@DashboardActivity, 1))

        }.create()

        dialog?.setCancelable(true)
        dialog?.show()
    }

    /**
     * Unlike `showConfirmDialog`, this has no guard. It replaces whatever `dialog` held. The yes
     * button gets a `ClickHandler` that carries the file to delete.
     */
    fun showDeleteDialog(file: File) {
        dialog = MaterialAlertDialogBuilder(this).apply {
            val dialogView = layoutInflater.inflate(R.layout.delete_dialog, null)
            setView(dialogView)

            val dontDeleteBtn: MaterialButton = dialogView.findViewById(R.id.dontDeleteBtn)!!
            val deleteYesBtn: MaterialButton = dialogView.findViewById(R.id.deleteYesBtn)!!

            deleteYesBtn.setOnClickListener(ClickHandler(0, this@DashboardActivity, file))
            dontDeleteBtn.setOnClickListener(DashboardClickListener(this@DashboardActivity, 4))

        }.create()

        dialog?.setCancelable(true)
        dialog?.show()
    }



    /**
     * Shared by the confirm and delete dialogs, so only the most recently created one is tracked.
     */
    var dialog: AlertDialog? = null
    /**
     * Result launchers must be registered before the activity reaches STARTED. Declaring them as
     * property initializers registers them during construction.
     */
    val writeRequestLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DashboardResultCallback(this, 0) as ActivityResultCallback<ActivityResult>)
    @JvmField
    val deleteRequestLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DashboardResultCallback(this, 1) as ActivityResultCallback<ActivityResult>)

    /**
     * Handles the result of the write-consent screen started by `requestMediaWrite` with request
     * code 1234. Any other code or a cancelled result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1234 && resultCode == RESULT_OK) {
            val uri = pendingUri
            // A rename happens only on API 30 and above with both pending values set. Below that,
            // `requestMediaWrite` never starts the consent screen, so this branch is not reached
            // from there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && uri != null && pendingDisplayName != null) {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, pendingDisplayName)
                }
                contentResolver.update(uri, values, null)
                // Rescans after the update so the gallery lists the new display name.
                viewModel.scanGallery()
                // The rename is asked from the player's info sheet: that player, showing the old name, closes.
                navController.popBackStack(R.id.galleryPlayerFragment, true)
            }

        }
    }

    /**
     * Declared but not assigned anywhere in this class.
     */
    var settingsLauncher: AlertDialog? = null

    @JvmField
    val notificationLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), DashboardResultCallback(this, 2) as ActivityResultCallback<Map<String, Boolean>>)

    @JvmField
    val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), DashboardResultCallback(this, 3) as ActivityResultCallback<Map<String, Boolean>>)

    val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), DashboardResultCallback(this, 4) as ActivityResultCallback<Boolean>)


    /**
     * Called through `AdDismissListener2`. Posts a one-shot event on `hiddenLiveData`, which is
     * observed in `onCreate`.
     */
    override fun onAdDismissed() {
        viewModel.hiddenLiveData.value = Event(true)
    }

    /**
     * Assigned in `onCreate` from the NavHostFragment. Reading it earlier throws, because it is
     * lateinit.
     */
    lateinit var navController: NavController
    /**
     * Routes back by current destination. Back is ignored entirely while the player has blocked
     * dialogs or the interstitial loading layout is visible. The splash, prem and premium screens
     * swallow back with empty branches. Several screens show an interstitial instead of popping
     * directly, and those branches never call super.
     */
    override fun onBackPressed() {
        if (MelvaNiaPlayerFragment.isDialogBlocked) return
        if (binding.interstitialAdLoadingLayout.isVisible) return
        when (navController.currentDestination?.id) {
            R.id.splashFragment -> {

            }

            R.id.premFragment -> {

            }

            R.id.premiumFragment -> {

            }

            // The language screen does not pop here; it posts an event on `archivedLiveData`
            // instead.
            R.id.languageFragment -> {
                viewModel.archivedLiveData.value = Event(true)
            }

            R.id.galleryFragment -> {
                showInterstitialAd()
            }

            R.id.settingsFragment -> {
                showInterstitialAd()
            }

            R.id.playerFragment -> {
                Log.d("TAG123", "playerFragment: ")
                // `lastQuery` records which screen asked for the interstitial before the ad flow
                // starts.
                viewModel.lastQuery = "trendingPlayer"
                showInterstitialAd()
            }

            // When the camera came before this player, back asks for confirmation first. Otherwise
            // an interstitial is shown with "galleryPlayer" recorded. Both paths return without
            // calling super.
            R.id.galleryPlayerFragment -> {
                if (navController.previousBackStackEntry?.destination?.id == R.id.cameraFragment) {
                    showConfirmDialog()
                } else {
                    viewModel.lastQuery = "galleryPlayer"
                    showInterstitialAd()
                    return
                }
                return
            }

            // Back on the trending screen toggles the exit sheet. `canLoadMore` acts as a
            // one-second lock: it is cleared here and restored by a delayed post, so repeated
            // presses within 1000 ms do nothing.
            R.id.trendingFragment -> {
                try {
                    if (viewModel.canLoadMore) {
                        viewModel.canLoadMore = false
                        try {
                            binding.root.postDelayed(
                                {
                                    viewModel.canLoadMore = true
                                }, 1000
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Shows the sheet when it is neither visible nor added. Otherwise it
                        // dismisses immediately, so a second back press closes it.
                        if (!exitAppBottomSheet.isVisible && !exitAppBottomSheet.isAdded) {
                            exitAppBottomSheet.show(
                                supportFragmentManager,
                                "ExitFileBottomSheet"
                            )
                        } else {
                            exitAppBottomSheet.dismissNow()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // With no countdown, capture, saved image, premium flow or recording active, back
            // shows an interstitial tagged "cameraback". If a countdown, capture, saved image or
            // recording is active, a "CAMERA_BACK_PRESSED" event is posted for the camera screen
            // to handle. When only the premium flow is running, the default back runs.
            R.id.cameraFragment -> {
                if (!AppCameraFragment.isCountdownRunning && !AppCameraFragment.isCapturing
                    && !AppCameraFragment.isImageSaved && !AppCameraFragment.isPremiumFlowRunning
                    && !AppCameraFragment.isRecording
                ) {
                    viewModel.lastQuery = "cameraback"
                    Log.d("sadfgua73gafaf", "onBackPressed:1111 ")
                    showInterstitialAd()
                } else {
                    if (AppCameraFragment.isCountdownRunning || AppCameraFragment.isCapturing
                        || AppCameraFragment.isImageSaved || AppCameraFragment.isRecording
                    ) {
                        Log.d("sadfgua73gafaf", "onBackPressed:  3333 ")
                        viewModel.eventLiveData.postValue("CAMERA_BACK_PRESSED")
                    }else{
                        Log.d("sadfgua73gafaf", "onBackPressed:  4444 ")
                        super.onBackPressed()
                    }

                }
            }

            else -> {
                Log.d("sadfgua73gafaf", "onBackPressed:  4444 ")
                super.onBackPressed()
            }
        }
    }


    /**
     * Applies the stored language to this activity's resources as well, then builds the UI. It
     * must run before any other method here that reads `binding`, `navController`,
     * `appBarConfiguration` or `exitAppBottomSheet`, because they are lateinit and set only in
     * this method.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lang = prefHelper.getLanguages()
        val locale = lang?.let { Locale(it) }
        val configuration = resources.configuration
        configuration.locale = locale
        resources.updateConfiguration(configuration, resources.displayMetrics)

        binding = DashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.statusBarColor = resources.getColor(R.color.toolbar_bg_color)

        setSupportActionBar(binding.appToolbar)
        // Created once per activity instance and reused by each trending-screen back press.
        exitAppBottomSheet = ExitBottomSheetFragment()
        FirebaseAnalytics.getInstance(this)

        viewModel.imagesLiveData.observe(this, DashboardHandler(this, 5))

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // These destinations are top-level, so the action bar shows no Up arrow on them. Any other
        // destination gets one.
        val topLevelDestinations = setOf(
            R.id.trendingFragment,
            R.id.effectsFragment,
            R.id.premiumFragment,
            R.id.galleryFragment,
            R.id.cameraFragment,
            R.id.playerFragment,
            R.id.splashFragment,
            R.id.languageFragment, R.id.premFragment
        )

        appBarConfiguration = AppBarConfiguration(topLevelDestinations)
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)

        // Created here but attached only between `onStart` and `onStop`.
        navListener = DashboardNavListener(this)


        // Every observer is bound to this activity's lifecycle, so it receives updates only while
        // the activity is at least started. Each observer is distinguished by the integer passed
        // with the activity.
        viewModel.selectedLiveData.observe(this, DashboardHandler(this, 3))

        viewModel.muteLiveData.observe(this, DashboardHandler(this, 4))

        viewModel.volumeLiveData.observe(this, DashboardStateObserver(this, 0))
        viewModel.trashedLiveData.observe(this, DashboardStateObserver(this, 4))
        viewModel.positionLiveData.observe(this, DashboardStateObserver(this, 5))
        viewModel.lockedLiveData.observe(this, DashboardStateObserver(this, 6))
        viewModel.exportedLiveData.observe(this, DashboardStateObserver(this, 7))
        viewModel.retryLiveData.observe(this, DashboardStateObserver(this, 8))
        viewModel.showLiveData.observe(this, DashboardStateObserver(this, 9))
        viewModel.durationLiveData.observe(this, DashboardStateObserver(this, 10))
        viewModel.sharedLiveData.observe(this, DashboardStateObserver(this, 11))
        viewModel.restoreLiveData.observe(this, DashboardStateObserver(this, 12))
        viewModel.pinnedLiveData.observe(this, DashboardStateObserver(this, 1))
        viewModel.starredLiveData.observe(this, DashboardStateObserver(this, 2))
        viewModel.hiddenLiveData.observe(this, DashboardStateObserver(this, 3))

        viewModel.shareResult.observe(this, DashboardHandler(this, 0))

        viewModel.trimResult.observe(this, DashboardHandler(this, 1))

        viewModel.eventLiveData.observe(this, DashboardHandler(this, 2))
        binding.apply {
            dashboardCaptureBtn.setOnClickListener(DashboardClickListener(this@DashboardActivity,5))
            trendingBtn.setOnClickListener(DashboardClickListener(this@DashboardActivity,6))
            filterBtn.setOnClickListener(DashboardClickListener(this@DashboardActivity,7))
            settingBtn.setOnClickListener(DashboardClickListener(this@DashboardActivity,8))
            galleryFilesBtn.setOnClickListener(DashboardClickListener(this@DashboardActivity,9))
        }
        // Registered in `onCreate`, which still precedes STARTED and so satisfies the launcher
        // registration rule.
        mediaWriteLauncher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), DashboardResultCallback(this, 5) as ActivityResultCallback<ActivityResult>)

        viewModel.visibilityLiveData.observe(this, DashboardHandler(this, 6))


        binding.premiumAction.setOnClickListener(DashboardClickListener(this@DashboardActivity,2))
        binding.cancelAction.setOnClickListener(DashboardClickListener(this@DashboardActivity,3))
    }

    /**
     * Attaches the destination listener while visible and cancels any permission dialog stored in
     * `b1_2.m`. For example, a settings dialog left open when the user went to system settings is
     * closed on return.
     */
    override fun onStart() {
        super.onStart()
        navListener?.let { navController.addOnDestinationChangedListener(it) }
        if (b1_2.m != null) {
            b1_2.m?.cancel()
        }
    }

    var navListener: DashboardNavListener? = null

    /**
     * Mirrors `onStart` so the listener is not called while the activity is stopped and is not
     * added twice on the next start.
     */
    override fun onStop() {
        super.onStop()
        navListener?.let { navController.removeOnDestinationChangedListener(it) }
    }

    lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * Calls `onPrepareOptionsMenu` directly after inflating.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        onPrepareOptionsMenu(menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The premium button shows a toast for users who have already purchased. Otherwise it
     * navigates to the premium screen through the action matching the current destination.
     * Destinations without a listed action do not navigate. `BannerAdManager.removeAd()` still
     * runs whenever a current destination exists. Every item, handled or not, also goes to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.premiumDashboardBtn -> {
                if (prefHelper.isAppPurchased()) {
                    Toast.makeText(
                        this,
                        getString(R.string.already_premium_user),
                        Toast.LENGTH_SHORT
                    ).show()
                }else{
                    val destination = navController.currentDestination
                    if (destination != null) {
                        when (destination.id) {
                            R.id.galleryFragment -> {
                                navController.navigate(
                                    R.id.action_galleryFragment_to_premiumFragment, null
                                )
                            }

                            R.id.settingsFragment -> {
                                navController.navigate(
                                    R.id.action_settingsFragment_to_premiumFragment, null
                                )
                            }

                            R.id.effectsFragment -> navController.navigate(

                                R.id.action_effectsFragment_to_premiumFragment, null
                            )


                            R.id.trendingFragment -> navController.navigate(

                                R.id.action_trendingFragment_to_premiumFragment, null

                            )
                        }
                        BannerAdManager.removeAd()
                    }
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Every branch is empty, so the menu is returned unchanged by super whatever the destination.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {

        val destination = navController.currentDestination
        destination?.let {
            when (it.id) {


                R.id.galleryFragment -> {

                }

                R.id.settingsFragment -> {

                }

                R.id.effectsFragment -> {

                }


                R.id.trendingFragment -> {

                }
            }
        }


        return super.onPrepareOptionsMenu(menu)
    }


    /**
     * Code 6 comes from `requestStoragePermissions`. Code 4 is handed to `PermissionManager` along
     * with `writeRequestLauncher` and a `DashboardRunnable`. Other codes only reach super.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            6 -> {
                val permissionHelper = b1_2.INSTANCE
                // An empty result array, as after an interrupted request, does nothing. Only the
                // first result is checked.
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        subscribeToNotifications()
                    } else {
                        try {
                            val storagePermissions = RequiredPermissions.permissions
                            // If a rationale is due, the dialog offers to ask again with the same
                            // permission array. Otherwise it points the user to the settings
                            // screen. Both dialogs are non-cancelable and are stored in `b1_2.m`
                            // so `onStart` and `requestStoragePermissions` can close them later.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, storagePermissions[0])) {
                                val builder = MaterialAlertDialogBuilder(this)
                                builder.setTitle(R.string.permission_denied_text)
                                builder.setMessage(R.string.camera_need_rationale_description)
                                builder.setNeutralButton(
                                    R.string.ask_again_text,
                                    MediaPermissionListener(permissionHelper, this, storagePermissions)
                                )
                                builder.setNegativeButton(R.string.exit_text, ActivityDialogListener(this, 0))
                                builder.setCancelable(false)
                                b1_2.m = builder.show()
                            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, storagePermissions[0])) {
                                val builder = MaterialAlertDialogBuilder(this)
                                builder.setTitle(R.string.permission_denied_text)
                                builder.setMessage(R.string.camera_need_rationale_for_not_ask_again_flag)
                                builder.setNeutralButton(R.string.enable_from_settings_text, ActivityDialogListener(this, 1))
                                builder.setNegativeButton(R.string.exit_text, ActivityDialogListener(this, 2))
                                builder.setCancelable(false)
                                b1_2.m = builder.show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            4 -> {
                PermissionManager.onRequestPermissionsResult(
                    this,
                    grantResults,
                    requestCode,
                    DashboardRunnable(this, 1),
                    writeRequestLauncher
                )
            }
        }
    }

    /**
     * Starts a rename of the media item for `file` to `tag`. Returns at once if no MediaStore URI
     * can be found or created. On API 30 and above, it launches the system write-consent screen
     * with request code 1234. `onActivityResult` then applies `pendingDisplayName` to
     * `pendingUri`. Below API 30 no intent is created and nothing further happens.
     */
    fun requestMediaWrite(file: File, tag: String) {
        val uri = findMediaUri(this@DashboardActivity, file) ?: return
        val resolver = contentResolver

        try {
            // remember pending operation
            pendingUri = uri
            pendingDisplayName = tag

            // ask for write approval on Android 11+
            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                MediaStore.createWriteRequest(resolver, listOf(uri))
            } else {
                null
            }

            pendingIntent?.let {
                try {
                    startIntentSenderForResult(it.intentSender, 1234, null, 0, 0, 0)
                } catch (ex: IntentSender.SendIntentException) {
                    ex.printStackTrace()
                }
            }
        } catch (securityEx: SecurityException) {
            pendingUri = uri
            pendingDisplayName = tag

            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                MediaStore.createWriteRequest(resolver, listOf(uri))
            } else {
                null
            }

            pendingIntent?.let {
                try {
                    startIntentSenderForResult(it.intentSender, 1234, null, 0, 0, 0)
                } catch (ex: IntentSender.SendIntentException) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Hides the dashboard banner when no connected network is found. Any error while checking
     * counts as offline. The banner is never made visible again here.
     */
    override fun onResume() {
        super.onResume()
        val networkAvailable: Boolean = try {
            val connMgr =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connMgr.activeNetworkInfo
            networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected
        } catch (ignored: Throwable) {
            false
        }

        if (!networkAvailable) {
            binding.dashboardBanner.visibility = View.GONE
        }
    }

    /**
     * When `b1_2.s` reports the permissions missing, requests them under code 6, which
     * `onRequestPermissionsResult` handles. When it reports them present, it closes any stored
     * denial dialog and goes on to notification subscription.
     */
    fun requestStoragePermissions() {
        val storagePermissions = RequiredPermissions.permissions
        if (!b1_2.s(this, storagePermissions)) {
            ActivityCompat.requestPermissions(this, storagePermissions, 6)
        } else if (b1_2.s(this, storagePermissions)) {
            if (b1_2.m != null) {
                b1_2.m?.cancel()
            }
            subscribeToNotifications()
        }
    }

    /**
     * Destroys each shared banner held in `BannerAds` and then nulls every field. This way no
     * later screen reuses a banner that belonged to this destroyed activity.
     */
    public override fun onDestroy() {
        super.onDestroy()

            if (BannerAds.filterPopupBanner != null) BannerAds.filterPopupBanner?.destroy()
            if (BannerAds.cameraBanner != null) BannerAds.cameraBanner?.destroy()
            if (BannerAds.languageBanner != null) BannerAds.languageBanner?.destroy()
            if (BannerAds.trendingPlayerBanner != null) BannerAds.trendingPlayerBanner?.destroy()
            if (BannerAds.savedPlayerBanner != null) BannerAds.savedPlayerBanner?.destroy()
            if (BannerAds.dashboardBanner != null) BannerAds.dashboardBanner?.destroy()
            if (BannerAds.selectAudioBanner != null) BannerAds.selectAudioBanner?.destroy()
            if (BannerAds.selectAudioBottomBanner != null) BannerAds.selectAudioBottomBanner?.destroy()
            if (BannerAds.onBoardingBanner != null) BannerAds.onBoardingBanner?.destroy()
            if (BannerAds.onBoardBanner != null) BannerAds.onBoardBanner?.destroy()
            if (BannerAds.onBoardBannerTwo != null) BannerAds.onBoardBannerTwo?.destroy()
            if (BannerAds.onBoardBannerThree != null) BannerAds.onBoardBannerThree?.destroy()


            BannerAds.filterPopupBanner = null
            BannerAds.cameraBanner = null
            BannerAds.languageBanner = null
            BannerAds.trendingPlayerBanner = null
            BannerAds.savedPlayerBanner = null
            BannerAds.dashboardBanner = null
            BannerAds.selectAudioBanner = null
            BannerAds.selectAudioBottomBanner = null
            BannerAds.onBoardingBanner = null
            BannerAds.onBoardBanner = null
            BannerAds.onBoardBannerTwo = null
            BannerAds.onBoardBannerThree = null

    }

    /**
     * Reads the interstitial setting from prefs and hands this activity, the view model and that
     * value to `InterstitialAds`. The activity implements `AdDismissListener2`, and its
     * `onAdDismissed` posts on `hiddenLiveData`.
     */
    fun showInterstitialAd() {
        val interstitialAd = prefHelper.getWholeAppInterstitial()
        InterstitialAds.showInterstitialAd(
            this@DashboardActivity,
            this,
            viewModel,
            interstitialAd,
            ""
        )
    }

    /**
     * Ensures a "SpotTimeWarp" folder exists. On API 29 and above it sits under the public DCIM
     * directory; below that it sits at the external storage root. A new folder is announced to the
     * media scanner. Errors are only printed, and the gallery scan after the try block runs in
     * every case.
     */
    fun createAppFolder() {
        try {
            val folder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()
                            + "/SpotTimeWarp"
                )
            } else {
                File(Environment.getExternalStorageDirectory().toString() + "/SpotTimeWarp")
            }
            if (!folder.exists()) {
                folder.mkdirs()
                sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(folder)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        viewModel.scanGallery()
    }

    /**
     * Assigned in `onCreate` and read only by the trending-screen branch of `onBackPressed`.
     */
    lateinit var exitAppBottomSheet: ExitBottomSheetFragment
}
