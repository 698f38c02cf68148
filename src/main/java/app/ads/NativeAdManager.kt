/*
 * Fills a layout with one native ad that the AdMob AdLoader fetches for the trending pager. All
 * the work happens at construction: the purchase flag and unit id decide whether a request is made
 * at all. When the ad arrives, its assets go into an inflated NativeAdView, which replaces the
 * layout's content. The loading view is shown during the request and hidden once the request ends,
 * whether it succeeds or fails. The instance keeps no state of its own, so each new ad needs a new
 * NativeAdManager.
 */
package app.ads

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.prefs.AppPrefs
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * The trending pager's full-screen native ad: requests an ad for [adUnitId] into [layout] while
 * [loadingView] shows, drawn with the trending ad layout. Purchased users and an empty or "0" unit
 * id get no request; a failed load hides the loading view.
 */
class NativeAdManager(
    activity: Activity,
    layout: FrameLayout,
    adUnitId: String,
    clickEnabled: Boolean,
    loadingView: View
) {
    init {
        // A purchased user, or a unit id of "" or "0", hides the loading view and sends no
        // request, so the layout keeps whatever it held.
        if (AppPrefs.getInstance(activity).isAppPurchased() || adUnitId.isEmpty() || adUnitId == "0") {
            loadingView.visibility = View.GONE
        } else {
            loadingView.visibility = View.VISIBLE
            AdLoader.Builder(activity, adUnitId)
                .forNativeAd { ad ->
                    val adView = activity.layoutInflater.inflate(R.layout.admob_trending, null) as NativeAdView
                    // Each asset view is looked up in the inflated layout. If the layout lacks an
                    // id, the safe call leaves that asset null and unfilled instead of throwing.
                    adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)?.also { it.mediaContent = ad.mediaContent }
                    adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)?.also { it.text = ad.headline }
                    adView.bodyView = adView.findViewById<TextView>(R.id.ad_body)?.also { it.text = ad.body }
                    adView.callToActionView = adView.findViewById<Button>(R.id.ad_call_to_action)?.also { it.text = ad.callToAction }
                    // An ad without an icon passes null here, which clears the image.
                    adView.iconView = adView.findViewById<ImageView>(R.id.ad_app_icon)?.also { it.setImageDrawable(ad.icon?.drawable) }
                    adView.isClickable = clickEnabled
                    // setNativeAd runs only after every asset view is assigned, so it binds the ad
                    // to the views set above.
                    adView.setNativeAd(ad)
                    // Clears the layout's earlier children, so the new ad view is its only child.
                    layout.removeAllViews()
                    layout.addView(adView)
                    loadingView.visibility = View.GONE
                }
                .withAdListener(object : AdListener() {
                    // On failure only the loading view changes; the layout stays empty or keeps
                    // its old content.
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        loadingView.visibility = View.GONE
                    }
                })
                .build()
                .loadAd(AdRequest.Builder().build())
        }
    }
}
