/*
 * Shows a dialog that offers four filter choices and a continue button, then marks the first-time
 * preference flags as done. run first checks the fragment's state and the popup preference, then
 * checks the network. Only when the network is up does it inflate the layout, require every view,
 * put one of three loaders into an ad frame and attach a FilterPopupClickListener to each button.
 * The fragment's filterPopupShown flag and the "ShowFilterPopupOneTime" preference are shared with
 * other code and keep the popup from showing twice.
 */
package app.camera

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.BannerAdManager
import app.ads.BannerAds
import ads.AdState as NativeAdLoader3
import app.listeners.FilterPopupClickListener
import app.prefs.AppPrefs
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment

/**
 * The three constructor values are read only when run executes. shouldShow, together with an
 * active camera screen, also decides whether the preferences are cleared at the end.
 */
class FilterPopupTask(
    val isFromCreate: Boolean,
    val fragment: AppCameraFragment,
    val shouldShow: Boolean
) : Runnable {
    override fun run() {
        // Shows the popup at most once per fragment. It needs the popup config flag, an active camera screen,
        // shouldShow, and no popup shown yet.
        if (isFromCreate &&
            AppCameraFragment.isCameraScreenActive &&
            shouldShow &&
            !fragment.filterPopupShown
        ) {
            val prefHelper = fragment.prefHelper
            // The popup appears only while this flag is true (it starts true and is cleared below). The block at the end clears the flag
            // whenever shouldShow holds and the camera screen is active, even when no network meant no popup, so
            // a skipped popup is not retried.
            if (prefHelper.prefs.getBoolean("ShowFilterPopupOneTime", true)) {
                val activity = fragment.mActivity
                // Any Throwable here counts as offline, such as a failed cast or a missing
                // network-state permission. The check passes only when network info exists and is
                // both available and connected.
                val isNetworkAvailable = try {
                    val connectivityManager = activity.getSystemService("connectivity") as ConnectivityManager
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    activeNetworkInfo != null && activeNetworkInfo.isAvailable && activeNetworkInfo.isConnected
                } catch (e: Throwable) {
                    false
                }
                if (isNetworkAvailable) {
                    // This is set before any view lookup. If a required view is missing, the
                    // exception leaves run, and later runs for this fragment still skip the popup.
                    fragment.filterPopupShown = true

                    val adLay = activity.layoutInflater
                        .inflate(R.layout.dialog_filter_popup, null, false)

                    // Every view of the popup layout is required
                    fun missingView(id: Int): Nothing =
                        throw NullPointerException("Missing required view with ID: " + adLay.resources.getResourceName(id))

                    // Lookups whose results are discarded here, and the icon lookups below, only
                    // check that the view exists.
                    adLay.findViewById<RelativeLayout>(R.id.adLay) ?: missingView(R.id.adLay)
                    val bannerAdFrame = adLay.findViewById<FrameLayout>(R.id.bannerFrame) ?: missingView(R.id.bannerFrame)

                    val btnContinue = adLay.findViewById<RelativeLayout>(R.id.btnContinue) ?: missingView(R.id.btnContinue)

                    val btnFour = adLay.findViewById<ConstraintLayout>(R.id.btnFour) ?: missingView(R.id.btnFour)
                    val btnOne = adLay.findViewById<ConstraintLayout>(R.id.btnOne) ?: missingView(R.id.btnOne)
                    val btnThree = adLay.findViewById<ConstraintLayout>(R.id.btnThree) ?: missingView(R.id.btnThree)
                    val btnTwo = adLay.findViewById<ConstraintLayout>(R.id.btnTwo) ?: missingView(R.id.btnTwo)

                    adLay.findViewById<ImageView>(R.id.icon1) ?: missingView(R.id.icon1)
                    adLay.findViewById<ImageView>(R.id.icon2) ?: missingView(R.id.icon2)
                    adLay.findViewById<ImageView>(R.id.icon3) ?: missingView(R.id.icon3)
                    adLay.findViewById<ImageView>(R.id.icon4) ?: missingView(R.id.icon4)

                    val largeNativeFrame = adLay.findViewById<FrameLayout>(R.id.largeNativeFrame) ?: missingView(R.id.largeNativeFrame)
                    val smallNativeFrame = adLay.findViewById<FrameLayout>(R.id.smallNativeFrame) ?: missingView(R.id.smallNativeFrame)

                    val filterPopupDialog = Dialog(activity)
                    filterPopupDialog.requestWindowFeature(1)
                    filterPopupDialog.setCancelable(false)
                    // The inflated root must be a RelativeLayout, or this cast throws a
                    // ClassCastException.
                    filterPopupDialog.setContentView(adLay as RelativeLayout)

                    val window = filterPopupDialog.window!!
                    // The transparent window background means only the layout's own drawing is
                    // visible around the content.
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                    val appConfig = AppPrefs.getInstance(activity).prefs
                    val adPlatform = appConfig.getInt("getFilterPopupAdType", 0)
                    // The stored value defaults to 0, which picks the native loader. Values other
                    // than 0, 1 and 2 attach nothing. The loader objects are created but not kept.
                    when (adPlatform) {
                        0 -> {
                            // The large frame is used only when the flag is stored as true. The
                            // default false picks the small frame.
                            val dialog = if (appConfig.getBoolean("getFilterPopupNativeLarge", false)) {
                                largeNativeFrame
                            } else {
                                smallNativeFrame
                            }
                            NativeAdLoader3(activity, dialog, "FILTER_POP_UP")
                        }
                        1 -> BannerAds(activity, bannerAdFrame, "FILTER_POP_UP")
                        2 -> BannerAdManager(activity, null, bannerAdFrame, "FILTER_POP_UP")
                    }

                    val btnContinueControl = appConfig.getBoolean("getFilterPopupContinueBtnControl", false)
                    // Hiding continue on a dialog that cannot be cancelled leaves the four option
                    // buttons as the only wired controls.
                    if (btnContinueControl) {
                        btnContinue.setVisibility(View.GONE)
                    }

                    // Indexes 0 to 3 are the option buttons and 4 is continue. Each listener gets
                    // the dialog so it can act on it.
                    btnOne.setOnClickListener(FilterPopupClickListener(fragment, filterPopupDialog, 0))
                    btnTwo.setOnClickListener(FilterPopupClickListener(fragment, filterPopupDialog, 1))
                    btnThree.setOnClickListener(FilterPopupClickListener(fragment, filterPopupDialog, 2))
                    btnFour.setOnClickListener(FilterPopupClickListener(fragment, filterPopupDialog, 3))
                    btnContinue.setOnClickListener(FilterPopupClickListener(fragment, filterPopupDialog, 4))

                    filterPopupDialog.show()
                }
            }
        }

        // Runs on every call with shouldShow and an active camera screen, whether or not the popup was
        // shown.
        if (shouldShow && AppCameraFragment.isCameraScreenActive) {
            // The two keys are written in separate edits, and each apply is asynchronous.
            val sharedPreferences = fragment.prefHelper.prefs
            sharedPreferences.edit().putBoolean("CameraUserFirstTime", false).apply()
            sharedPreferences.edit().putBoolean("ShowFilterPopupOneTime", false).apply()
        }
    }
}
