/*
 * Turns each native ad delivered by the Mobile Ads SDK into a view shown inside an optional
 * FrameLayout. The `slot` value chooses the path. Slots 0 to 12 each own one static NativeAd field
 * on AdState, and AdState inflates and fills the view. Any other slot treats `owner` as a
 * NativeAdLoader2: its nativeAd field is replaced, and a layout inflated from its activity is
 * filled here. On both paths any previous ad is destroyed before the new one is stored, so each
 * slot or loader keeps only the newest ad. When container is non-null, the finished view ends as
 * its only child.
 */
package app.ads

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import ads.AdState
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R

/**
 * NativeAd.OnNativeAdLoadedListener that shows a freshly loaded native ad in [container].
 *
 * For `slot` 0..12 `owner` is an [AdState]: the previous ad kept in the matching static
 * [AdState] field is destroyed, the new one is stored there and [AdState] builds the view.
 * For any other `slot` `owner` is a [NativeAdLoader2]: its previous ad is replaced and the
 * ad view is inflated and populated here.
 */
class NativeAdBinder(
    val owner: Any,
    val layoutStyle: Int,
    val clickEnabled: Boolean,
    val buttonStyle: Int,
    val mediaVisible: Boolean,
    val container: FrameLayout?,
    val slot: Int
) : NativeAd.OnNativeAdLoadedListener {

    /**
     * Called once per loaded ad. The class of `owner` must match the slot, because every branch
     * uses a plain `as` cast that throws ClassCastException otherwise: slots 0 to 12 need an
     * AdState and all other slots a NativeAdLoader2. The branches are tested in order and each one
     * returns, so exactly one path runs.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Slot 0 keeps its ad in selectAudioAd. The steps shared by slots 0 to 12 are: destroy
        // whatever ad the field held, store the new ad, then let AdState inflate the layout for
        // layoutStyle and bind the ad with the three display flags. The field is written before
        // any view work, so the ad is kept even when container is null.
        if (slot == 0) {
            val adState = owner as AdState
            AdState.selectAudioAd?.destroy()
            AdState.selectAudioAd = nativeAd

            val adView = adState.inflateAdView(layoutStyle)
            adState.populateAdView(nativeAd, adView, clickEnabled, buttonStyle, mediaVisible)
            // Clearing first leaves the new ad view as the only child. The old view is removed
            // only at this point, after its ad was already destroyed above.
            container?.removeAllViews()
            container?.addView(adView)
            return
        }

        // Slot 1 uses onBoardingAd and otherwise follows the same steps as slot 0.
        if (slot == 1) {
            val adState = owner as AdState
            AdState.onBoardingAd?.destroy()
            AdState.onBoardingAd = nativeAd

            val adView = adState.inflateAdView(layoutStyle)
            adState.populateAdView(nativeAd, adView, clickEnabled, buttonStyle, mediaVisible)
            container?.removeAllViews()
            container?.addView(adView)
            return
        }

        // Slots 2 to 12 repeat the slot 0 steps word for word, and only the AdState field differs.
        // Adding a slot therefore means adding a branch with its own static field, placed before
        // the NativeAdLoader2 fallback.
        if (slot == 2) {
            val adState = owner as AdState
            AdState.cameraAd?.destroy()
            AdState.cameraAd = nativeAd
            val adView = adState.inflateAdView(layoutStyle)
            adState.populateAdView(nativeAd, adView, clickEnabled, buttonStyle, mediaVisible)
            container?.removeAllViews()
            container?.addView(adView)
            return
        }

        if (slot == 3) {
            val adState = owner as AdState
            AdState.filterAd?.destroy()
            AdState.filterAd = nativeAd
            val adView = adState.inflateAdView(layoutStyle)
            adState.populateAdView(nativeAd, adView, clickEnabled, buttonStyle, mediaVisible)
            container?.removeAllViews()
            container?.addView(adView)
            return
        }

        if (slot == 4) {
            val adState = owner as AdState
            AdState.trendingTwoAd?.destroy()
            AdState.trendingTwoAd = nativeAd
            val adView = adState.inflateAdView(layoutStyle)
            adState.populateAdView(nativeAd, adView, clickEnabled, buttonStyle, mediaVisible)
            container?.removeAllViews()
            container?.addView(adView)
            return
        }

        if (slot == 5) {
            val adState = owner as AdState
            AdState.trendingPlayerAd?.destroy()
            AdState.trendingPlayerAd = nativeAd
            val adView = adState.inflateAdView(layoutStyle)
            adState.populateAdView(nativeAd, adView, clickEnabled, buttonStyle, mediaVisible)
            container?.removeAllViews()
            container?.addView(adView)
            return
        }

        if (slot == 6) {
            val adState = owner as AdState
            AdState.savedAd?.destroy()
            AdState.savedAd = nativeAd
            val adView = adState.inflateAdView(layoutStyle)
            adState.populateAdView(nativeAd, adView, clickEnabled, buttonStyle, mediaVisible)
            container?.removeAllViews()
            container?.addView(adView)
            return
        }

        if (slot == 7) {
            val adState = owner as AdState
            AdState.selectAudioBottomAd?.destroy()
            AdState.selectAudioBottomAd = nativeAd
            val adView = adState.inflateAdView(layoutStyle)
            adState.populateAdView(nativeAd, adView, clickEnabled, buttonStyle, mediaVisible)
            container?.removeAllViews()
            container?.addView(adView)
            return
        }

        if (slot == 8) {
            val adState = owner as AdState
            AdState.filterMiddleAd?.destroy()
            AdState.filterMiddleAd = nativeAd
            val adView = adState.inflateAdView(layoutStyle)
            adState.populateAdView(nativeAd, adView, clickEnabled, buttonStyle, mediaVisible)
            container?.removeAllViews()
            container?.addView(adView)
            return
        }

        if (slot == 9) {
            val adState = owner as AdState
            AdState.exitAd?.destroy()
            AdState.exitAd = nativeAd
            val adView = adState.inflateAdView(layoutStyle)
            adState.populateAdView(nativeAd, adView, clickEnabled, buttonStyle, mediaVisible)
            container?.removeAllViews()
            container?.addView(adView)
            return
        }

        if (slot == 10) {
            val adState = owner as AdState
            AdState.playerAd?.destroy()
            AdState.playerAd = nativeAd
            val adView = adState.inflateAdView(layoutStyle)
            adState.populateAdView(nativeAd, adView, clickEnabled, buttonStyle, mediaVisible)
            container?.removeAllViews()
            container?.addView(adView)
            return
        }

        if (slot == 11) {
            val adState = owner as AdState
            AdState.filterPopupAd?.destroy()
            AdState.filterPopupAd = nativeAd
            val adView = adState.inflateAdView(layoutStyle)
            adState.populateAdView(nativeAd, adView, clickEnabled, buttonStyle, mediaVisible)
            container?.removeAllViews()
            container?.addView(adView)
            return
        }

        // Slot 12 is the last AdState slot. Any value outside 0 to 12, negative numbers included,
        // falls through to the loader path below.
        if (slot == 12) {
            val adState = owner as AdState
            AdState.savedRecyclerAd?.destroy()
            AdState.savedRecyclerAd = nativeAd
            val adView = adState.inflateAdView(layoutStyle)
            adState.populateAdView(nativeAd, adView, clickEnabled, buttonStyle, mediaVisible)
            container?.removeAllViews()
            container?.addView(adView)
            return
        }

        // Fallback for every slot not in 0 to 12. The loader's previous ad, if any, is destroyed
        // and its nativeAd field is replaced before the view is built, mirroring the static fields
        // used above.
        val loader2 = owner as NativeAdLoader2
        val nativeAdView: NativeAdView
        loader2.nativeAd?.destroy()
        loader2.nativeAd = nativeAd

        // 1. Buat NativeAdView
        val activity = loader2.activity
        // layoutStyle picks the layout: 0 is large, 1 medium, 2 small, 3 extra large, and anything
        // else small, so layoutStyle 7 gives admob_small_btn. Each layout's root must be a
        // NativeAdView or the cast throws. Inflating with a null parent leaves the view detached
        // until it is added to container at the end.
        when (layoutStyle) {
            0 -> {
                val inflate = activity.layoutInflater.inflate(R.layout.admob_large_btn, null)
                nativeAdView = inflate as NativeAdView
            }
            1 -> {
                val inflate = activity.layoutInflater.inflate(R.layout.admob_medium_btn, null)
                nativeAdView = inflate as NativeAdView
            }
            2 -> {
                val inflate = activity.layoutInflater.inflate(R.layout.admob_small_btn, null)
                nativeAdView = inflate as NativeAdView
            }
            3 -> {
                val inflate = activity.layoutInflater.inflate(R.layout.admob_extra_large_btn, null)
                nativeAdView = inflate as NativeAdView
            }
            else -> {
                val inflate = activity.layoutInflater.inflate(R.layout.admob_small_btn, null)
                nativeAdView = inflate as NativeAdView
            }
        }

        // 2. Hubungkan komponen dari layout ke NativeAdView
        nativeAdView.mediaView = nativeAdView.findViewById<View>(R.id.ad_media) as MediaView
        // Asset views are looked up by id inside the inflated layout. The media lookup above uses
        // a non-null cast, so every layout needs an ad_media MediaView. The headline is needed
        // too, because it is cast without a null check below. The other ids may be absent, and
        // their views then stay null.
        nativeAdView.headlineView = nativeAdView.findViewById(R.id.ad_headline)
        nativeAdView.bodyView = nativeAdView.findViewById(R.id.ad_body)
        nativeAdView.callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action)
        nativeAdView.iconView = nativeAdView.findViewById(R.id.ad_app_icon)
        nativeAdView.priceView = nativeAdView.findViewById(R.id.ad_price)
        nativeAdView.starRatingView = nativeAdView.findViewById(R.id.ad_stars)
        nativeAdView.storeView = nativeAdView.findViewById(R.id.ad_store)
        nativeAdView.advertiserView = nativeAdView.findViewById(R.id.ad_advertiser)

        // 3. Headline selalu ada
        (nativeAdView.headlineView as TextView).text = nativeAd.headline

        // 4. MediaView — biarkan library yang render image/video
        nativeAdView.mediaView?.setMediaContent(nativeAd.mediaContent)

        // 5. Body
        if (nativeAd.body == null) {
            // Each optional asset follows one rule: a null value hides the matching view with GONE
            // so it takes no space, and a non-null value shows the view and writes the value into
            // it. The safe call only guards the visibility change; the cast that writes the text
            // needs the view to exist whenever the value is non-null.
            nativeAdView.bodyView?.apply { visibility = View.GONE }
        } else {
            nativeAdView.bodyView?.apply { visibility = View.VISIBLE }
            (nativeAdView.bodyView as TextView).text = nativeAd.body
        }

        // 6. CTA — kalau null disembunyikan
        if (nativeAd.callToAction == null) {
            // A missing call-to-action hides the button completely. When it is present, the view
            // must be a Button for the cast to succeed.
            nativeAdView.callToActionView?.apply { visibility = View.GONE }
        } else {
            nativeAdView.callToActionView?.apply { visibility = View.VISIBLE }
            (nativeAdView.callToActionView as Button).text = nativeAd.callToAction
        }

        // 7. Icon
        if (nativeAd.icon == null) {
            nativeAdView.iconView?.apply { visibility = View.GONE }
        } else {
            (nativeAdView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
            // For the icon, rating and advertiser the value is written before the view is made
            // visible, and for the other assets after. The order makes no difference here, since
            // both steps happen before the view is attached.
            nativeAdView.iconView?.apply { visibility = View.VISIBLE }
        }

        // 8. Price
        if (nativeAd.price == null) {
            nativeAdView.priceView?.apply { visibility = View.GONE }
        } else {
            nativeAdView.priceView?.apply { visibility = View.VISIBLE }
            (nativeAdView.priceView as TextView).text = nativeAd.price
        }

        // 9. Store
        if (nativeAd.store == null) {
            nativeAdView.storeView?.apply { visibility = View.GONE }
        } else {
            nativeAdView.storeView?.apply { visibility = View.VISIBLE }
            (nativeAdView.storeView as TextView).text = nativeAd.store
        }

        // 10. Star rating
        if (nativeAd.starRating == null) {
            // The ad gives the rating as a Double and RatingBar takes a Float, so 4.5 becomes
            // 4.5f. The `!!` relies on the null check just above.
            nativeAdView.starRatingView?.apply { visibility = View.GONE }
        } else {
            (nativeAdView.starRatingView as RatingBar).rating =
                nativeAd.starRating!!.toFloat()
            nativeAdView.starRatingView?.apply { visibility = View.VISIBLE }
        }

        // 11. Advertiser
        if (nativeAd.advertiser == null) {
            nativeAdView.advertiserView?.apply { visibility = View.GONE }
        } else {
            (nativeAdView.advertiserView as TextView).text = nativeAd.advertiser
            nativeAdView.advertiserView?.apply { visibility = View.VISIBLE }
        }

        // 12. Register ad view dengan native ad
        nativeAdView.setNativeAd(nativeAd)

        // 13. VideoController — pasang callback lifecycle kalau ada video
        val mediaContent = nativeAd.mediaContent
        // mediaContent may be null, so the controller is reached through safe calls. Lifecycle
        // callbacks are attached only when the controller reports video content, so image-only ads
        // get none.
        val videoController = mediaContent?.videoController
        if (videoController != null && videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(VideoLifecycleListener())
        }

        // 14. Toggle media slot per flag mediaVisible
        if (mediaVisible) {
            // Visibility is set after setMediaContent, so a hidden MediaView still holds the ad's
            // media. mediaVisible only decides whether the view is laid out.
            nativeAdView.mediaView?.visibility = View.VISIBLE
        } else {
            nativeAdView.mediaView?.visibility = View.GONE
        }

        // 15. Button style (background drawable)
        when (buttonStyle) {
            // buttonStyle replaces whatever background the layout gave the call-to-action. Values
            // 6 to 24 map to button_background_grad_n, except 17. Style 5 and every unlisted
            // value, such as 0 to 4 or 30, use button_background_grad. For example, buttonStyle 12
            // gives button_background_grad_12. Drawables are resolved from the loader's activity,
            // and a layout without a call-to-action view is skipped by the safe call.
            5 -> {
                nativeAdView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad)
            }

            6 -> {
                nativeAdView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_6)
            }

            7 -> {
                nativeAdView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_7)
            }

            8 -> {
                nativeAdView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_8)
            }

            9 -> {
                nativeAdView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_9)
            }

            10 -> {
                nativeAdView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_10)
            }

            11 -> {
                nativeAdView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_11)
            }

            12 -> {
                nativeAdView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_12)
            }

            13 -> {
                nativeAdView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_13)
            }

            14 -> {
                nativeAdView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_14)
            }

            15 -> {
                nativeAdView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_15)
            }

            16 -> {
                nativeAdView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_16)
            }

            // Style 17 is the only one that breaks the numbered naming and uses app_button_bg_new.
            17 -> {
                nativeAdView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.app_button_bg_new)
            }

            18 -> {
                nativeAdView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_18)
            }

            19 -> {
                nativeAdView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_19)
            }

            20 -> {
                nativeAdView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_20)
            }

            21 -> {
                nativeAdView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_21)
            }

            22 -> {
                nativeAdView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_22)
            }

            23 -> {
                nativeAdView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_23)
            }

            24 -> {
                nativeAdView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_24)
            }

            else -> {
                nativeAdView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad)
            }
        }

        // 16. Kalau click tidak boleh, disable klik pada elemen selain CTA
        if (!clickEnabled) {
            // With clickEnabled false, clickability is turned off on the media, advertiser, store,
            // rating, price, body and headline views. The call-to-action and the icon keep theirs.
            // This runs after setNativeAd, so these are the last clickable values written here. An
            // exception inside the block is caught and ignored: the remaining views in the block
            // are left as they were, and the view is still attached.
            try {
                nativeAdView.mediaView?.apply {
                    isClickable = false
                    isClickable = false
                }
                nativeAdView.advertiserView?.apply { isClickable = false }
                nativeAdView.storeView?.apply { isClickable = false }
                nativeAdView.starRatingView?.apply { isClickable = false }
                nativeAdView.priceView?.apply { isClickable = false }
                nativeAdView.bodyView?.apply { isClickable = false }
                nativeAdView.headlineView?.apply { isClickable = false }
            } catch (_: Exception) {
            }
        }

        // 17. Add ke container
        container?.removeAllViews()
        // As on the AdState path, container ends with this view as its only child. With a null
        // container the ad stays stored in the loader and bound to its view, but it is not shown.
        container?.addView(nativeAdView)

    }
}
