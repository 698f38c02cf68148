package app.ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import app.prefs.AppPrefs
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * The trending pager's full-screen native ad: requests an ad for [adUnitId] into [layout] while
 * [loadingView] shows. Purchased users and an empty or "0" unit id get no request; a failed load
 * hides the loading view.
 */
class NativeAdManager(
    activity: Activity,
    layout: FrameLayout,
    adUnitId: String,
    clickEnabled: Boolean,
    loadingView: View
) {
    init {
        if (AppPrefs.getInstance(activity).isAppPurchased() || adUnitId.isEmpty() || adUnitId == "0") {
            loadingView.visibility = View.GONE
        } else {
            loadingView.visibility = View.VISIBLE
            AdLoader.Builder(activity, adUnitId)
                .forNativeAd { ad ->
                    val adView = NativeAdView(activity)
                    adView.isClickable = clickEnabled
                    adView.setNativeAd(ad)
                    layout.removeAllViews()
                    layout.addView(adView)
                    loadingView.visibility = View.GONE
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        loadingView.visibility = View.GONE
                    }
                })
                .build()
                .loadAd(AdRequest.Builder().build())
        }
    }
}
