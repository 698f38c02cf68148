/*
 * Shows AdMob native ads on onboarding screens, picking the ad unit, layout and button look from
 * values stored in AppPrefs. Construction does the gating: if the app is not purchased and a
 * network connection is reported, it shows the container and calls loadAd; otherwise it hides the
 * container. loadAd reads the settings for the given slot type and reuses that slot's ad from the
 * static companion caches when one exists. Otherwise it builds an AdLoader whose callback caches
 * the new ad, inflates a layout through the create*AdView helpers and binds it with populateAdView
 * or populateAdViewWithCallback. The full-screen slots hand their tap-to-continue view back to the
 * caller's AdLoadCallback2.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat.getDrawable as getDrawableCompat
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R
import app.prefs.AppPrefs
import logging.AdEventLogger

/**
 * All work starts in init, so constructing an instance is enough to load and show an ad. layout
 * may be null: every visibility and addView step is then skipped, but the request still runs and
 * the loaded ad is still cached. type selects the slot branch in loadAd.
 */
class NativeAdLoader(@JvmField val activity: Activity, layout: FrameLayout?, type: String, callBack: AdLoadCallback2) {

    init {
        // Any Exception from reading prefs or from the synchronous part of loadAd is printed and
        // not rethrown, so construction does not fail. Errors inside the ad SDK callbacks happen
        // later and are outside this try.
        try {
            val isConnected: Boolean
            val prefs = AppPrefs.getInstance(activity)
            // A purchased app never sends an ad request; the container is only hidden.
            if (!prefs.isAppPurchased()) {
                // Any Throwable while querying the connectivity service counts as offline, so the
                // ad is skipped instead of the constructor failing.
                isConnected = try {
                    val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    // All three conditions must hold. For example, a network that is available but
                    // still connecting gives false, and the container is hidden.
                    activeNetworkInfo != null && activeNetworkInfo.isAvailable && activeNetworkInfo.isConnected
                } catch (e: Throwable) {
                    false
                }
                if (isConnected) {
                    // The container is made visible before the request starts. The cached-ad path
                    // in loadAd does not set VISIBLE itself, so it depends on this step when
                    // reached from init.
                    layout?.visibility = View.VISIBLE
                    loadAd(activity, layout, type, callBack)
                } else {
                    layout?.visibility = View.GONE
                }
            } else {
                layout?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each type string selects one onboarding slot with its own preference keys and cache field. A
     * type that matches no branch does nothing, leaving the layout as the caller set it. In every
     * branch, a slot whose unit id is empty, null or "0" hides the container. A cached ad is bound
     * at once and the method returns. Otherwise a request is logged and started, and the method
     * returns before the ad arrives.
     */
    fun loadAd(context: Activity, layout: FrameLayout?, type: String, callback: AdLoadCallback2) {
        // prefsInstance and SharedPref below both read prefs.prefs, so all keys in this method
        // come from the same preferences object.
        val prefs = AppPrefs.getInstance(context)
        val prefsInstance = prefs.prefs
        val SharedPref = prefs.prefs
        when (type) {
            "ONBOARD" -> {
                // The ad unit id for this slot. It is shared with ONBOARD_FULL, which reads the
                // same key.
                val OnBoardNative = prefsInstance.getString("OnBoardNative", "")
                // The button style number, passed as style to populateAdView (for example 7
                // selects button_background_grad_7) and also to AdEventLogger.logAdRequest. It
                // defaults to 0, which falls into the default background.
                val setOnBoardNativeCTA = SharedPref.getInt("setOnBoardNativeCTA", 0)

                val setOnBoardNativeClick = SharedPref.getBoolean("setOnBoardNativeClick", false)

                // Selects the layout size in createButtonAdView or createTopButtonAdView; the
                // default 0 gives the large layout.
                val setOnBoardNativeButtonSize = SharedPref.getInt("setOnBoardNativeButtonSize", 0)
                // Passed as setLarge, so false (the default) hides the media view.
                val setOnBoardNativeLarge = SharedPref.getBoolean("setOnBoardNativeLarge", false)

                // true chooses the *_top layouts through createTopButtonAdView.
                val setOnBoardNativeOneCtaTop = SharedPref.getBoolean("setOnBoardNativeOneCtaTop", false)
                if (OnBoardNative.isNullOrEmpty() || OnBoardNative == "0") layout?.visibility =
                    View.GONE
                else {
                    Log.d("asfdasdjfhadsf", "ctaTop: ${setOnBoardNativeOneCtaTop}")
                    Log.d("asfdasdjfhadsf", "BtnSize: ${setOnBoardNativeButtonSize}")

                    // On the reuse path no request is made and neither logAdRequest nor
                    // adsClickStatus is called. The same NativeAd object is bound into a freshly
                    // inflated view each time, and earlier children of the container are removed.
                    if (cachedOnBoard != null) {
                        val adView = if (setOnBoardNativeOneCtaTop) {
                            createTopButtonAdView(setOnBoardNativeButtonSize)
                        } else {
                            createButtonAdView(setOnBoardNativeButtonSize)
                        }
                        populateAdView(cachedOnBoard!!, adView, setOnBoardNativeClick, setOnBoardNativeCTA, setOnBoardNativeLarge)
                        layout?.removeAllViews()
                        layout?.addView(adView)
                        return
                    }

                    // Logged only when a real network request is about to be made, never for a
                    // cached ad.
                    AdEventLogger.logAdRequest("", setOnBoardNativeCTA, "NativeAd")
                    // Set again here because an earlier failure on the same container may have
                    // hidden it.
                    layout?.visibility = View.VISIBLE

                    val adLoader = AdLoader.Builder(context, OnBoardNative)
                        .forNativeAd { ad: NativeAd ->
                            Log.d("asdjfhasdjfhas", "onboardone ==")
                            // Runs for every delivered ad, before the lifecycle check, so it runs
                            // even when the ad is then destroyed.
                            adsClickStatus(activity)
                            // Checks the activity field, not the context parameter. When the
                            // activity is going away, the ad is destroyed and neither cached nor
                            // attached, so cachedOnBoard keeps its previous value.
                            if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
                                ad.destroy()
                                return@forNativeAd
                            }
                            // Stored in the static cache before the view is built, so any later
                            // loadAd for ONBOARD or ONBOARD_FULL reuses this ad.
                            cachedOnBoard = ad

                            val adView = if (setOnBoardNativeOneCtaTop) {
                                createTopButtonAdView(setOnBoardNativeButtonSize)
                            } else {
                                createButtonAdView(setOnBoardNativeButtonSize)
                            }

                            populateAdView(ad, adView, setOnBoardNativeClick, setOnBoardNativeCTA, setOnBoardNativeLarge)
                            // Clears earlier children so the container holds only this ad view.
                            layout?.removeAllViews()
                            layout?.addView(adView)
                        }
                        .withNativeAdOptions(
                            NativeAdOptions.Builder()
                                .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                                .build()
                        )
                        .withAdListener(object : AdListener() {
                            // On failure only the container is hidden; the AdLoadCallback2 is not
                            // invoked from this listener.
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                layout?.visibility = View.GONE
                            }
                        })
                        .build()

                    // Starts the asynchronous request. loadAd returns at once, and the ad arrives
                    // later in the forNativeAd block.
                    adLoader.loadAd(AdRequest.Builder().build())
                }
            }

            "ONBOARD_FULL" -> {
                // Reads the same keys as ONBOARD, so both types share the unit id, style, click
                // flag and button size.
                val OnBoardNative = prefsInstance.getString("OnBoardNative", "")
                val setOnBoardNativeCTA = SharedPref.getInt("setOnBoardNativeCTA", 0)
                val setOnBoardNativeClick = SharedPref.getBoolean("setOnBoardNativeClick", false)
                val setOnBoardNativeButtonSize = SharedPref.getInt("setOnBoardNativeButtonSize", 0)

                if (OnBoardNative.isNullOrEmpty() || OnBoardNative == "0") layout?.visibility =
                    View.GONE
                else {
                    // cachedOnBoard is shared with ONBOARD. An ad first loaded for the compact
                    // ONBOARD layout is shown here in a full-screen layout, and the reverse.
                    if (cachedOnBoard != null) {
                        // The button-size value picks the full layout: 0 large, 1 medium, anything
                        // else the plain full layout.
                        val adView = createFullAdView(setOnBoardNativeButtonSize)
                        // setLarge is always true here, so the media view is shown whatever the
                        // preferences say.
                        populateAdViewWithCallback(
                            cachedOnBoard!!,
                            adView,
                            setOnBoardNativeClick,
                            setOnBoardNativeCTA,
                            true,
                            callback
                        )
                        layout?.removeAllViews()
                        layout?.addView(adView)
                        return
                    }

                    // Logged only when no cached ad exists for this slot.
                    AdEventLogger.logAdRequest("", setOnBoardNativeCTA, "NativeAd")
                    layout?.visibility = View.VISIBLE

                    val adLoader = AdLoader.Builder(context, OnBoardNative)
                        .forNativeAd { ad: NativeAd ->
                            adsClickStatus(activity)
                            // As in ONBOARD, adsClickStatus runs before this check, and a dying
                            // activity's ad is destroyed without being cached.
                            if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
                                ad.destroy()
                                return@forNativeAd
                            }
                            // Stored in the same field ONBOARD reads, so the next ONBOARD call
                            // reuses it.
                            cachedOnBoard = ad

                            val adView = createFullAdView(setOnBoardNativeButtonSize)
                            populateAdViewWithCallback(
                                ad,
                                adView,
                                setOnBoardNativeClick,
                                setOnBoardNativeCTA,
                                true,
                                callback
                            )
                            layout?.removeAllViews()
                            layout?.addView(adView)
                        }
                        .withNativeAdOptions(
                            NativeAdOptions.Builder()
                                .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                                .build()
                        )
                        .withAdListener(object : AdListener() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                // On failure the container is hidden; the tap-to-continue handler
                                // is never set, so callback is not reached from this path.
                                layout?.visibility = View.GONE
                            }
                        })
                        .build()

                    adLoader.loadAd(AdRequest.Builder().build())
                }
            }

            "ONBOARD_TWO" -> {
                // This slot uses its own keys with a Two suffix and its own cache field,
                // cachedOnBoardTwo.
                val OnBoardNativeTwo = prefsInstance.getString("OnBoardNativeTwo", "")
                val setOnBoardNativeCTATwo = SharedPref.getInt("setOnBoardNativeCTATwo", 0)
                val setOnBoardNativeTwoClick = SharedPref.getBoolean("setOnBoardNativeTwoClick", false)
                val setOnBoardNativeTwoButtonSize =
                    SharedPref.getInt("setOnBoardNativeTwoButtonSize", 0)
                val setOnBoardNativeLargeTwo =
                    SharedPref.getBoolean("setOnBoardNativeLargeTwo", false)

                // The preference key is setOnBoardNativeTwoCtaTop, and true selects the *_top
                // layouts.
                val setOnBoardNativeCtaTwoTop = SharedPref.getBoolean("setOnBoardNativeTwoCtaTop", false)
                if (OnBoardNativeTwo.isNullOrEmpty() || OnBoardNativeTwo == "0") layout?.visibility =
                    View.GONE
                else {
                    // Reuse path for slot two, with the same rules as ONBOARD: no request, no
                    // logging, fresh view, same NativeAd.
                    if (cachedOnBoardTwo != null) {
                        val adView = if (setOnBoardNativeCtaTwoTop) {
                            createTopButtonAdView( setOnBoardNativeTwoButtonSize)

                        } else {
                            createButtonAdView(
                                setOnBoardNativeTwoButtonSize
                            )
                        }
                        populateAdView(cachedOnBoardTwo!!, adView, setOnBoardNativeTwoClick, setOnBoardNativeCTATwo, setOnBoardNativeLargeTwo)
                        layout?.removeAllViews()
                        layout?.addView(adView)
                        return
                    }

                    // Logged only when slot two has no cached ad.
                    AdEventLogger.logAdRequest("", setOnBoardNativeCTATwo, "NativeAd")
                    layout?.visibility = View.VISIBLE

                    val adLoader = AdLoader.Builder(context, OnBoardNativeTwo)
                        .forNativeAd { ad: NativeAd ->
                            adsClickStatus(activity)
                            // A dying activity's ad is destroyed and not cached; adsClickStatus
                            // has already run above.
                            if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
                                ad.destroy()
                                return@forNativeAd
                            }
                            // Later ONBOARD_TWO calls reuse this ad until another successful load
                            // replaces it.
                            cachedOnBoardTwo = ad

                            val adView = if (setOnBoardNativeCtaTwoTop) {
                                createTopButtonAdView(setOnBoardNativeTwoButtonSize)
                            } else {
                                createButtonAdView(setOnBoardNativeTwoButtonSize)
                            }

                            populateAdView(ad, adView, setOnBoardNativeTwoClick, setOnBoardNativeCTATwo, setOnBoardNativeLargeTwo)
                            layout?.removeAllViews()
                            layout?.addView(adView)
                        }
                        .withNativeAdOptions(
                            NativeAdOptions.Builder()
                                .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                                .build()
                        )
                        .withAdListener(object : AdListener() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                // On failure the container is hidden and cachedOnBoardTwo keeps
                                // any earlier value.
                                layout?.visibility = View.GONE
                            }
                        })
                        .build()

                    adLoader.loadAd(AdRequest.Builder().build())
                }
            }

            "ONBOARD_THREE" -> {
                // Slot three keys carry a Three suffix and map to cachedOnBoardThree.
                val OnBoardNativeThree = prefsInstance.getString("OnBoardNativeThree", "")
                val setOnBoardNativeCTAThree = SharedPref.getInt("setOnBoardNativeCTAThree", 0)
                val setOnBoardNativeThreeClick = SharedPref.getBoolean("setOnBoardNativeThreeClick", false)
                val setOnBoardNativeThreeButtonSize =
                    SharedPref.getInt("setOnBoardNativeThreeButtonSize", 0)
                val setOnBoardNativeLargeThree =
                    SharedPref.getBoolean("setOnBoardNativeLargeThree", false)

                // true selects the *_top layout variants for this slot.
                val setOnBoardNativeThreeCtaTop = SharedPref.getBoolean("setOnBoardNativeThreeCtaTop", false)
                if (OnBoardNativeThree.isNullOrEmpty() || OnBoardNativeThree == "0") layout?.visibility =
                    View.GONE
                else {
                    // Reuse path for slot three: the cached ad is rebound into a new view and no
                    // request is made.
                    if (cachedOnBoardThree != null) {
                        val adView = if (setOnBoardNativeThreeCtaTop) {
                            createTopButtonAdView(setOnBoardNativeThreeButtonSize)

                        } else {
                            createButtonAdView(setOnBoardNativeThreeButtonSize)
                        }
                        populateAdView(
                            cachedOnBoardThree!!,
                            adView,
                            setOnBoardNativeThreeClick,
                            setOnBoardNativeCTAThree,
                            setOnBoardNativeLargeThree
                        )
                        layout?.removeAllViews()
                        layout?.addView(adView)
                        return
                    }

                    // Logged only for an actual request.
                    AdEventLogger.logAdRequest("", setOnBoardNativeCTAThree, "NativeAd")
                    layout?.visibility = View.VISIBLE

                    val adLoader = AdLoader.Builder(context, OnBoardNativeThree)
                        .forNativeAd { ad: NativeAd ->
                            adsClickStatus(activity)
                            // Same lifecycle check as the other slots: the ad is destroyed if the
                            // activity is finishing, destroyed or changing configuration.
                            if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
                                ad.destroy()
                                return@forNativeAd
                            }
                            // Cached for later ONBOARD_THREE calls.
                            cachedOnBoardThree = ad

                            val adView = if (setOnBoardNativeThreeCtaTop) {
                                createTopButtonAdView(setOnBoardNativeThreeButtonSize)

                            } else {
                                createButtonAdView(setOnBoardNativeThreeButtonSize)
                            }
                            populateAdView(
                                ad,
                                adView,
                                setOnBoardNativeThreeClick,
                                setOnBoardNativeCTAThree,
                                setOnBoardNativeLargeThree
                            )
                            layout?.removeAllViews()
                            layout?.addView(adView)
                        }
                        .withNativeAdOptions(
                            NativeAdOptions.Builder()
                                .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                                .build()
                        )
                        .withAdListener(object : AdListener() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                // On failure the container is hidden; no other state changes.
                                layout?.visibility = View.GONE
                            }


                        })
                        .build()

                    adLoader.loadAd(AdRequest.Builder().build())
                }
            }

            "ONBOARD_FOUR" -> {
                // Slot four keys carry a Four suffix and map to cachedOnBoardFour.
                val OnBoardNativeFour = prefsInstance.getString("OnBoardNativeFour", "")
                val setOnBoardNativeCTAFour = SharedPref.getInt("setOnBoardNativeCTAFour", 0)
                val setOnBoardNativeFourClick = SharedPref.getBoolean("setOnBoardNativeFourClick", false)
                val setOnBoardNativeFourButtonSize =
                    SharedPref.getInt("setOnBoardNativeFourButtonSize", 1)


                if (OnBoardNativeFour.isNullOrEmpty() || OnBoardNativeFour == "0") layout?.visibility =
                    View.GONE
                else {
                    // Here the layout is fixed to admob_nav_layout_full, not chosen through
                    // createFullAdView.
                    if (cachedOnBoardFour != null) {
                        val adView = LayoutInflater.from(context).inflate(
                            R.layout.admob_nav_layout_full, null
                        ) as NativeAdView

                        // The full-screen binding wires tapToContinue to callback.onLoadFailed,
                        // and setLarge is true so media is shown.
                        populateAdViewWithCallback(
                            cachedOnBoardFour!!,
                            adView,
                            setOnBoardNativeFourClick,
                            setOnBoardNativeCTAFour,
                            true,
                            callback
                        )
                        layout?.removeAllViews()
                        layout?.addView(adView)
                        return
                    }

                    // Logged only when slot four has no cached ad.
                    AdEventLogger.logAdRequest("", setOnBoardNativeCTAFour, "NativeAd")
                    layout?.visibility = View.VISIBLE

                    val adLoader = AdLoader.Builder(context, OnBoardNativeFour)
                        .forNativeAd { ad: NativeAd ->
                            if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
                                ad.destroy()
                                return@forNativeAd
                            }
                            // Cached first, then adsClickStatus runs, so both happen only for an
                            // ad that is kept.
                            cachedOnBoardFour = ad
                            adsClickStatus(activity)
                            // Inflates with the activity field, while the cached path uses the
                            // context parameter; they are the same object when loadAd is called
                            // from init.
                            val adView = LayoutInflater.from(activity).inflate(
                                R.layout.admob_nav_layout_full, null
                            ) as NativeAdView

                            populateAdViewWithCallback(
                                ad,
                                adView,
                                setOnBoardNativeFourClick,
                                setOnBoardNativeCTAFour,
                                true,
                                callback
                            )
                            layout?.removeAllViews()
                            layout?.addView(adView)
                        }
                        .withNativeAdOptions(
                            NativeAdOptions.Builder()
                                .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                                .build()
                        )
                        .withAdListener(object : AdListener() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                // On failure the container is hidden and callback is not notified
                                // from here.
                                layout?.visibility = View.GONE
                            }
                        })
                        .build()

                    adLoader.loadAd(AdRequest.Builder().build())
                }
            }

            "ONBOARD_FIVE" -> {
                // Slot five keys carry a Five suffix and map to cachedOnBoardFive.
                val OnBoardNativeFive = prefsInstance.getString("OnBoardNativeFive", "")
                val setOnBoardNativeCTAFive = SharedPref.getInt("setOnBoardNativeCTAFive", 0)
                val setOnBoardNativeFiveClick = SharedPref.getBoolean("setOnBoardNativeFiveClick", false)
                val setOnBoardNativeFiveButtonSize =
                    SharedPref.getInt("setOnBoardNativeFiveButtonSize", 0)

                if (OnBoardNativeFive.isNullOrEmpty() || OnBoardNativeFive == "0") layout?.visibility =
                    View.GONE
                else {
                    // Like slot four, slot five always uses admob_nav_layout_full and the
                    // callback-based binding.
                    if (cachedOnBoardFive != null) {
                        val adView = LayoutInflater.from(context).inflate(
                            R.layout.admob_nav_layout_full, null
                        ) as NativeAdView

                        populateAdViewWithCallback(
                            cachedOnBoardFive!!,
                            adView,
                            setOnBoardNativeFiveClick,
                            setOnBoardNativeCTAFive,
                            true,
                            callback
                        )
                        layout?.removeAllViews()
                        layout?.addView(adView)
                        return
                    }

                    // Logged only when slot five has no cached ad.
                    AdEventLogger.logAdRequest("", setOnBoardNativeCTAFive, "NativeAd")
                    layout?.visibility = View.VISIBLE

                    val adLoader = AdLoader.Builder(context, OnBoardNativeFive)
                        .forNativeAd { ad: NativeAd ->
                            if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
                                ad.destroy()
                                return@forNativeAd
                            }
                            // Cached for later ONBOARD_FIVE calls; it replaces any earlier ad in
                            // this field.
                            cachedOnBoardFive = ad
                            adsClickStatus(activity)
                            val adView = LayoutInflater.from(activity).inflate(
                                R.layout.admob_nav_layout_full, null
                            ) as NativeAdView

                            populateAdViewWithCallback(
                                ad,
                                adView,
                                setOnBoardNativeFiveClick,
                                setOnBoardNativeCTAFive,
                                true,
                                callback
                            )
                            layout?.removeAllViews()
                            layout?.addView(adView)
                        }
                        .withNativeAdOptions(
                            NativeAdOptions.Builder()
                                .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                                .build()
                        )
                        .withAdListener(object : AdListener() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                // On failure only the container is hidden.
                                layout?.visibility = View.GONE
                            }
                        })
                        .build()

                    adLoader.loadAd(AdRequest.Builder().build())
                }
            }
        }
    }

    /**
     * Binds one ad into a compact layout. Views are found by fixed ids, and any of them may be
     * missing, since most accesses use ?. . The casts are exceptions: ad_headline must exist as a
     * TextView, and a view for body, call to action, icon, price, store, rating or advertiser must
     * exist whenever the ad supplies that value, or the cast throws.
     */
    fun populateAdView(
        nativeAd: NativeAd, adView: NativeAdView, canClick: Boolean, style: Int, setLarge: Boolean
    ) {
        // Assigning each asset view to its NativeAdView property is what links that view to the
        // ad's asset.
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        (adView.headlineView as TextView).text = nativeAd.headline
        // A null media view skips this call; with setLarge false the media view is hidden
        // afterwards anyway.
        adView.mediaView?.setMediaContent(nativeAd.mediaContent)

        // A null asset hides its view, and a present one sets VISIBLE explicitly, overriding any
        // visibility from the layout XML.
        if (nativeAd.body == null) adView.bodyView?.visibility = View.GONE
        else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) adView.callToActionView?.visibility = View.GONE
        else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        // The icon's drawable is shown; a missing icon hides the icon view.
        if (nativeAd.icon == null) adView.iconView?.visibility = View.GONE
        else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }

        if (nativeAd.price == null) adView.priceView?.visibility = View.GONE
        else {
            adView.priceView?.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }

        if (nativeAd.store == null) adView.storeView?.visibility = View.GONE
        else {
            adView.storeView?.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }

        // starRating is a Double converted to Float for the RatingBar, for example 4.5 becomes
        // 4.5f.
        if (nativeAd.starRating == null) adView.starRatingView?.visibility = View.GONE
        else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView?.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null) adView.advertiserView?.visibility = View.GONE
        else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView?.visibility = View.VISIBLE
        }

        // Called after all asset views are assigned so the ad is registered against the views set
        // above.
        adView.setNativeAd(nativeAd)

        // Video callbacks are attached only when the media content has video; image ads and ads
        // without media skip this.
        val vc = nativeAd.mediaContent?.videoController
        if (vc?.hasVideoContent() == true) vc.videoLifecycleCallbacks = VideoLifecycleListener2()

        // With setLarge false, the media view is hidden even though its content was set at 493.
        if (setLarge) adView.mediaView?.visibility = View.VISIBLE
        else adView.mediaView?.visibility = View.GONE

        // Maps the style number to the call-to-action background. 6 to 24 use
        // button_background_grad_N except 17, which uses app_button_bg_new. 5 and every other
        // value, such as the default 0, 3 or 25, use button_background_grad. The background is set
        // even when the button is GONE.
        when (style) {
            5 -> adView.callToActionView?.background = getDrawableCompat(
                activity, R.drawable.button_background_grad
            )

            6 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_6)
            7 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_7)
            8 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_8)
            9 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_9)
            10 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_10)
            11 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_11)
            12 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_12)
            13 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_13)
            14 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_14)
            15 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_15)
            16 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_16)
            17 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.app_button_bg_new)
            18 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_18)
            19 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_19)
            20 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_20)
            21 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_21)

            22 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_22)

            23 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_23)

            24 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_24)

            else -> adView.callToActionView?.background = getDrawableCompat(
                activity, R.drawable.button_background_grad
            )
        }

        // With canClick false, the listed asset views are made non-clickable. The icon and
        // call-to-action views are not touched, so they keep whatever clickability they had.
        if (!canClick) {
            try {
                adView.mediaView?.isClickable = false
                adView.mediaView?.isClickable = false
                adView.advertiserView?.isClickable = false
                adView.storeView?.isClickable = false
                adView.starRatingView?.isClickable = false
                adView.priceView?.isClickable = false
                adView.bodyView?.isClickable = false
                adView.headlineView?.isClickable = false

            } catch (rt: Exception) {
            }
        }
    }

    /**
     * Same binding as populateAdView, for the full-screen layouts. It differs in three ways: it
     * uses AdVideoLifecycleCallback instead of VideoLifecycleListener2, it always expects a
     * tapToContinue view, and it hands closing back to the caller through callback.
     */
    fun populateAdViewWithCallback(
        nativeAd: NativeAd,
        adView: NativeAdView,
        canClick: Boolean,
        style: Int,
        setLarge: Boolean,
        callback: AdLoadCallback2
    ) {
        // Same lookup rules as populateAdView: ad_headline must be a TextView, and any asset the
        // ad supplies needs its view present, or the cast throws.
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        (adView.headlineView as TextView).text = nativeAd.headline
        // A missing media view skips this call; here setLarge is true in every caller in this
        // class, so the media view is then shown.
        adView.mediaView?.setMediaContent(nativeAd.mediaContent)

        // A null asset hides its view; a present one is set VISIBLE and filled.
        if (nativeAd.body == null) adView.bodyView?.visibility = View.GONE
        else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) adView.callToActionView?.visibility = View.GONE
        else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) adView.iconView?.visibility = View.GONE
        else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }

        if (nativeAd.price == null) adView.priceView?.visibility = View.GONE
        else {
            adView.priceView?.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }

        if (nativeAd.store == null) adView.storeView?.visibility = View.GONE
        else {
            adView.storeView?.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }

        // The Double rating becomes a Float for the RatingBar.
        if (nativeAd.starRating == null) adView.starRatingView?.visibility = View.GONE
        else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView?.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null) adView.advertiserView?.visibility = View.GONE
        else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView?.visibility = View.VISIBLE
        }

        // Registers the ad after all asset views are assigned.
        adView.setNativeAd(nativeAd)

        val vc = nativeAd.mediaContent?.videoController
        // Attached only when the content has video, as in populateAdView but with
        // AdVideoLifecycleCallback.
        if (vc?.hasVideoContent() == true) vc.videoLifecycleCallbacks = AdVideoLifecycleCallback()

        // Every call from loadAd passes true, so in practice the media view is always visible in
        // the full layouts.
        if (setLarge) adView.mediaView?.visibility = View.VISIBLE
        else adView.mediaView?.visibility = View.GONE

        // findViewById yields a nullable view, asserted non-null below, so a layout without a
        // tapToContinue view throws here. Every layout passed to this method needs that view; the full-screen layouts
        // from createFullAdView and admob_nav_layout_full are the ones used.
        val imgTaptoContinues = adView.findViewById<ImageView>(R.id.tapToContinue)

        // The listener is set on each bind, so every freshly inflated full view gets its own
        // handler. It is the only place where this class calls callback.
        imgTaptoContinues!!.setOnClickListener {
            // adsClick is set before onLoadFailed runs, so code reached from the callback already
            // sees it as true.
            adsClick = true
            callback.onLoadFailed()
        }

        // Same style-to-background mapping as populateAdView: 17 uses app_button_bg_new, 6 to 24
        // use their numbered gradient, and everything else, such as the default 0, uses
        // button_background_grad.
        when (style) {
            5 -> adView.callToActionView?.background = getDrawableCompat(
                activity, R.drawable.button_background_grad
            )

            6 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_6)
            7 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_7)
            8 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_8)
            9 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_9)
            10 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_10)
            11 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_11)
            12 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_12)
            13 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_13)
            14 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_14)
            15 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_15)
            16 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_16)
            17 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.app_button_bg_new)
            18 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_18)
            19 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_19)
            20 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_20)
            21 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_21)

            22 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_22)

            23 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_23)

            24 -> adView.callToActionView?.background =
                getDrawableCompat(activity, R.drawable.button_background_grad_24)

            else -> adView.callToActionView?.background = getDrawableCompat(
                activity, R.drawable.button_background_grad
            )
        }

        // With canClick false, only the listed asset views stop taking clicks; the icon, the
        // call-to-action view and tapToContinue keep theirs.
        if (!canClick) {
            try {
                adView.mediaView?.isClickable = false
                adView.mediaView?.isClickable = false
                adView.advertiserView?.isClickable = false
                adView.storeView?.isClickable = false
                adView.starRatingView?.isClickable = false
                adView.priceView?.isClickable = false
                adView.bodyView?.isClickable = false
                adView.headlineView?.isClickable = false
            } catch (rt: Exception) {
            }
        }
    }

    /**
     * Maps the button-size preference to a layout: 0 large (the preference default), 1 medium, 2
     * small, 3 extra large, and any other value such as 4 or -1 small. With a null parent, the
     * root's XML layout params are dropped and addView applies the FrameLayout's defaults.
     */
    fun createButtonAdView(size: Int): NativeAdView {
        return when (size) {
            0 -> LayoutInflater.from(activity).inflate(
                R.layout.admob_large_btn, null
            ) as NativeAdView

            1 -> LayoutInflater.from(activity).inflate(
                R.layout.admob_medium_btn, null
            ) as NativeAdView

            2 -> LayoutInflater.from(activity).inflate(
                R.layout.admob_small_btn, null
            ) as NativeAdView

            3 -> LayoutInflater.from(activity).inflate(
                R.layout.admob_extra_large_btn, null
            ) as NativeAdView
            else -> LayoutInflater.from(activity).inflate(
                R.layout.admob_small_btn, null
            ) as NativeAdView
        }
    }

    /**
     * Same size mapping as createButtonAdView but with the *_top layouts: 0 large, 1 medium, 3
     * extra large, and 2 or any other value small.
     */
    fun createTopButtonAdView(size: Int): NativeAdView {
        return when (size) {
            0 -> LayoutInflater.from(activity).inflate(
                R.layout.admob_large_btn_top, null
            ) as NativeAdView

            1 -> LayoutInflater.from(activity).inflate(
                R.layout.admob_medium_btn_top, null
            ) as NativeAdView

            2 -> LayoutInflater.from(activity).inflate(
                R.layout.admob_small_btn_top, null
            ) as NativeAdView

            3 -> LayoutInflater.from(activity).inflate(
                R.layout.admob_extra_large_btn_top, null
            ) as NativeAdView
            else -> LayoutInflater.from(activity).inflate(
                R.layout.admob_small_btn_top, null
            ) as NativeAdView
        }
    }

    /**
     * 0 gives the large full layout and 1 the medium one; 2 and every other value give
     * admob_nav_layout_full, the same layout slots four and five always use.
     */
    fun createFullAdView(size: Int): NativeAdView {
        return when (size) {
            0 -> LayoutInflater.from(activity).inflate(
                R.layout.admob_nav_layout_full_large, null
            ) as NativeAdView

            1 -> LayoutInflater.from(activity).inflate(
                R.layout.admob_nav_layout_full_medium, null
            ) as NativeAdView
            2 -> LayoutInflater.from(activity).inflate(
                R.layout.admob_nav_layout_full, null
            ) as NativeAdView

            else -> LayoutInflater.from(activity).inflate(
                R.layout.admob_nav_layout_full, null
            ) as NativeAdView
        }
    }

    /**
     * The caches are static, so they outlive this loader and the activity that loaded them. Each
     * slot holds at most one ad, replaced by each one that loads while its activity runs. Nothing
     * in this class sets them back to null.
     */
    companion object {
        // Loaded ads kept per onboarding slot and reused instead of loading again
        @JvmField
        var cachedOnBoard: NativeAd? = null

        /**
         * Cache for ONBOARD_TWO only, set by its forNativeAd callback and read on its reuse path.
         */
        @JvmField
        var cachedOnBoardTwo: NativeAd? = null

        /**
         * Cache for ONBOARD_THREE only.
         */
        @JvmField
        var cachedOnBoardThree: NativeAd? = null

        /**
         * Cache for ONBOARD_FOUR only; its ads are always shown through
         * populateAdViewWithCallback.
         */
        @JvmField
        var cachedOnBoardFour: NativeAd? = null

        /**
         * Cache for ONBOARD_FIVE only; it is filled and read the same way as cachedOnBoardFour.
         */
        @JvmField
        var cachedOnBoardFive: NativeAd? = null
    }
}
