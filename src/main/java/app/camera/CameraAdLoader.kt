/*
 * Picks and loads the camera screen's ad from stored preferences. It first checks connectivity and
 * hides the native ad containers when offline. Then, only while the fragment is visible, it reads
 * "CameraAdType" to choose one of three loaders: a native ad in a large or small container, or one
 * of two banner loaders that share bannerFrame.
 */
package app.camera

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.FrameLayout
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment
import app.ads.BannerAdManager
import app.ads.BannerAds
import ads.AdState as NativeAdLoader3

fun AppCameraFragment.cameraAdLoader() {
    val context: Context = mActivity
    // Any exception from the connectivity lookup counts as offline.
    val isConnected: Boolean = try {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager; val activeNetwork = cm.activeNetworkInfo; activeNetwork != null && activeNetwork.isAvailable && activeNetwork.isConnected
    } catch (e: Throwable) {
        false
    }
    if (!isConnected) {
        binding?.smallNative?.visibility = View.GONE
        binding?.largeNative?.visibility = View.GONE
        binding?.nativeAdConstLayout?.visibility = View.GONE
    }
    if (isVisible) {
        val cameraNativeAdType =
            prefHelper.prefs.getInt("CameraAdType", 0)
        // 0: native ad, 1: banner, 2: adaptive banner
        when (cameraNativeAdType) {
            // With no stored preferences, both defaults apply: type 0 and large true, so the
            // native ad goes into largeNative. Types other than 0 to 2 load nothing.
            0 -> {
                val  shouldUseLargeNativeAd =
                    prefHelper.prefs.getBoolean("setCameraNativeLarge",  true);
                val adContainer: FrameLayout? = if (shouldUseLargeNativeAd) {
                    binding?.largeNative
                } else {
                    binding?.smallNative
                }
                // Clears views from an earlier load so the new ad does not stack on them; a null
                // container skips this.
                adContainer?.removeAllViews();
                NativeAdLoader3(
                    mActivity,
                     adContainer,
                    "Camera"
                )
            }
            1 -> {
                BannerAds(
                    mActivity,
                     binding?.bannerFrame,
                    "CAMERA_BANNER"
                )
            }

            2 -> {
                 BannerAdManager(
                    mActivity,
                    null,
                     binding?.bannerFrame,
                    "CAMERA_BANNER"
                )
            }
        }
    }
}
