package app.ads

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.prefs.AppPrefs
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * Loads a collapsible banner (anchored at the bottom) for a placement. The dashboard's banner is
 * kept in bottomBannerAdView for the whole activity; every other screen's banner is kept in
 * collapsingBannerAdView until the next screen drops it. [shimmer] is the placeholder shown
 * while the banner loads.
 */
class BannerAdManager(
    val activity: Activity,
    val shimmer: ConstraintLayout?,
    val container: FrameLayout?,
    placement: String,
) {
    init {
        try {
            // Purchased users get no banner.
            if (AppPrefs.getInstance(activity).isAppPurchased) {
                hide()
            } else {
                loadBanner(placement)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun hide() {
        shimmer?.visibility = View.GONE
        container?.visibility = View.GONE
    }

    private fun loadBanner(placement: String) {
        val adUnitId = AppPrefs.getInstance(activity).prefs.getString(BannerAds.prefKey(placement), "")
        // An empty id or "0" turns the placement off.
        if (adUnitId.isNullOrEmpty() || adUnitId == "0") {
            hide()
            return
        }
        val adView = AdView(activity)
        adView.adUnitId = adUnitId
        adView.setAdSize(BannerAds.adSize(activity))
        if (placement == "DASHBOARD") {
            bottomBannerAdView = adView
            container?.removeAllViews()
            container?.addView(adView)
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    shimmer?.visibility = View.GONE
                    container?.visibility = View.VISIBLE
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    // A failed bottom banner is dropped, so the dashboard builds a new one later.
                    bottomBannerAdView = null
                    hide()
                }
            }
        } else {
            collapsingBannerAdView = adView
            // ContainerAdListener 13 is the language screen's slot, 12 every other screen's.
            adView.adListener = ContainerAdListener(container, if (placement == "LANGUAGE_BANNER") 13 else 12)
        }
        adView.loadAd(request())
    }

    companion object {
        /** The collapsible banner of the current screen (not the dashboard's). */
        @JvmField
        var collapsingBannerAdView: AdView? = null

        /** The dashboard's collapsible bottom banner. */
        @JvmField
        var bottomBannerAdView: AdView? = null

        /** A request that asks for a banner collapsible towards the bottom. */
        private fun request(): AdRequest {
            val extras = Bundle()
            extras.putString("collapsible", "bottom")
            return AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
        }

        /** A screen starts: the previous screen's collapsible banner is dropped. */
        fun initialize() = destroyBanner()

        /** After navigating from a tab to the player, the bottom banner asks for a new ad. */
        fun onNavigated() = reload()

        /** The dashboard's bottom banner asks for a new ad, which shows expanded again. */
        fun reload() {
            bottomBannerAdView?.loadAd(request())
        }

        /** Destroys and drops the current screen's collapsible banner. */
        fun destroyBanner() {
            val adView = collapsingBannerAdView ?: return
            (adView.parent as? ViewGroup)?.removeView(adView)
            adView.destroy()
            collapsingBannerAdView = null
        }

        /** Removes, destroys and drops the dashboard's bottom banner (e.g. before the premium screen). */
        fun removeAd() {
            val adView = bottomBannerAdView ?: return
            (adView.parent as? ViewGroup)?.removeView(adView)
            adView.destroy()
            bottomBannerAdView = null
        }
    }
}
