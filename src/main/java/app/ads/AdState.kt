/*
 * Shows AdMob native ads inside a given FrameLayout for named screen positions. It hides the
 * container when the app is purchased, the device is offline, the slot has no unit id, or a load
 * fails. Creating an AdState runs the whole flow: init checks purchase and network, then
 * showNativeAd reads the slot's settings from AppPrefs and either requests a fresh ad or
 * re-renders the one cached in the companion object. Loaded ads get their layout from
 * inflateAdView or inflateTopAdView, and populateAdView binds the assets, CTA background and
 * clickability. The companion fields are shared by every instance, so a cached ad and its counter
 * carry over between screens for the life of the process.
 */
package ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.prefs.AppPrefs
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R
import logging.AdEventLogger

/**
 * The activity is kept as a property because inflateAdView, inflateTopAdView and populateAdView
 * use it. adContainer and adState are used only by init and are not stored.
 */
class AdState(
    val activity: Activity,
    adContainer: FrameLayout?,
    adState: String,
) {
    /**
     * Each slot keeps one cached NativeAd field, and slots with a reload limit also keep one
     * counter. showNativeAd and the load helpers read and write these fields directly, so any code
     * that changes them also changes what the next AdState for that slot shows.
     */
    companion object {
        /**
         * Request count for FILTER_POP_UP. It goes up before each request whether or not the
         * request succeeds, and is compared with the getFilterPopupNativeCounter setting to decide
         * whether to reload.
         */
        var filterPopupShown = 0
        /**
         * Cached FILTER_POP_UP ad. It is destroyed and replaced when a reload succeeds.
         */
        var filterPopupAd: NativeAd? = null
        @JvmField
        var languageAdPending = false
        /**
         * Cached Language ad. Once set it is never replaced or destroyed here, so every later
         * Language screen re-renders this same ad.
         */
        @JvmField
        var languageAd: NativeAd? = null
        /**
         * Request count for the Exit slot, compared with the ExitNativeCounter setting.
         */
        var exitCounter = 0
        var exitAd: NativeAd? = null
        /**
         * Request count for SELECT_AUDIO_BOTTOM. It is kept separate from selectAudioCounter, so
         * the two audio positions reload on their own schedules.
         */
        var selectAudioBottomCounter = 0
        var selectAudioCounter = 0
        var selectAudioAd: NativeAd? = null
        var selectAudioBottomAd: NativeAd? = null
        /**
         * Cached Trending ad. It has no counter, so it is requested only while this is null.
         */
        var trendingAd: NativeAd? = null
        /**
         * Cached Gallery ad, paired with savedCounter.
         */
        var savedAd: NativeAd? = null
        var savedCounter = 0
        /**
         * Cached ONBOARDING ad. Like trendingAd and savedRecyclerAd, it has no counter and is
         * requested only while null.
         */
        var onBoardingAd: NativeAd? = null
        /**
         * Cached Camera ad, paired with cameraCounter and cameraAdPending.
         */
        var cameraAd: NativeAd? = null
        /**
         * True while a Camera request is in flight. It is set before each request and cleared on
         * both load and failure.
         */
        @JvmField
        var cameraAdPending: Boolean = false
        var cameraCounter = 0
        /**
         * Cached SAVED_RV ad. It is requested only while null.
         */
        var savedRecyclerAd: NativeAd? = null
        /**
         * Cached FilterMiddle ad, owned by loadFilterMiddleAd together with filterMiddleCounter.
         */
        var filterMiddleAd: NativeAd? = null
        var filterMiddleCounter = 0
        /**
         * Shared by the Player and Player_Top positions, so both show one ad and raise one
         * counter.
         */
        var playerAd: NativeAd? = null
        var playerCounter = 0
        /**
         * Cached Filter ad, owned by loadFilterAd together with filterCounter.
         */
        var filterAd: NativeAd? = null
        var filterCounter = 0
        /**
         * Backs the TrendingPlayer position, together with trendingPlayerCounter.
         */
        var trendingPlayerAd: NativeAd? = null
        var trendingPlayerCounter = 0
        /**
         * Backs the TrendingNormal position, together with trendingTwoCounter.
         */
        var trendingTwoAd: NativeAd? = null
        var trendingTwoCounter = 0


    }


    /**
     * Runs on construction, so creating an AdState is what shows or loads the ad. An exception
     * from the checks, or from the synchronous part of showNativeAd such as the reuse path, is
     * printed and swallowed, and the container keeps whatever visibility it had at that point.
     */
    init {
        try {
            val model = AppPrefs.getInstance(activity)
            // A purchased app skips the network lookup and goes straight to hiding the container.
            if (!model.isAppPurchased()) {
                var isConnected = false
                // Any failure while reading connectivity, including a failed cast of the system
                // service, leaves isConnected false, so the container is hidden.
                try {
                    // Counts as connected only when the active network is both available and
                    // connected. With no active network the chain yields null, and the elvis turns
                    // that into false.
                    isConnected = (activity
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.let {
                        it.isAvailable && it.isConnected
                    } ?: false
                } catch (ignored: Throwable) {
                }

                if (isConnected) {
                    // The container is made visible before the position is dispatched. If
                    // showNativeAd matches no branch for the position string, nothing else runs
                    // and the container stays visible.
                    adContainer?.visibility = View.VISIBLE
                    showNativeAd(
                        activity = activity,
                        adContainer = adContainer,
                        position = adState
                    )
                } else {
                    // Offline means no request at all. The cached ads are left untouched for a
                    // later call.
                    adContainer?.visibility = View.GONE
                }

            } else {
                adContainer?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Dispatches on position to one slot. Each branch reads the slot's unit id, CTA style,
     * clickability, layout size, media flag and, where present, a reload limit from shared
     * preferences, then requests or reuses. The activity parameter is used only for AdLoader here,
     * while layouts and drawables come from the activity property; from init the two are the same
     * object.
     */
    fun showNativeAd(
        activity: Activity,
        adContainer: FrameLayout?,
        position: String,
    ) {
        // Keys differ per slot and some share no naming pattern. For example, ONBOARDING and
        // FILTER_POP_UP use set and get prefixes on their CTA and size keys, so copy each key
        // exactly when adding a slot.
        val prefs = AppPrefs.getInstance(activity).prefs
        when (position) {
            //Gallery
            "Gallery" -> {

                // A null or empty id, or the string "0", turns the slot off and hides the
                // container.
                val ad = prefs.getString("SavedNative", "")
                // The CTA integer chooses the call-to-action background in populateAdView and is
                // also what logAdRequest receives.
                val adState = prefs.getInt("SavedNativeCTA", 0)
                // Passed as isClickAble. False makes the media, text and rating views
                // non-clickable in populateAdView.
                val rooted = prefs.getBoolean("setSavedNativeClick", true)
                // Size selects the layout in inflateAdView: 0 large, 1 medium, 2 small, 3 extra
                // large.
                val size = prefs.getInt("SavedNativeButtonSize", 0)
                // Passed as isLarge. False hides the media view after binding.
                val isLarge = prefs.getBoolean("setSavedNativeLarge", true)
                // A limit of 0 turns off reloading: a request happens only while savedAd is null.
                val limit = prefs.getInt("SavedNativeCounter", 0)
                if (!ad.isNullOrEmpty() && ad != "0") {
                    // Reload while the counter has not passed a non-zero limit
                    if (savedAd == null || (savedCounter <= limit && limit != 0)) {
                        // The counter rises before the request, even if the request later fails.
                        // With limit 2: the first call (no cache) makes it 1, the second reloads
                        // since 1 <= 2 and makes it 2, the third reloads since 2 <= 2 and makes it
                        // 3, and from the fourth call on 3 > 2, so savedAd is reused.
                        savedCounter++
                        AdEventLogger.logAdRequest(
                            "",
                            adState,
                            "NativeAd"
                        )
                        // Shown while the request is pending, so the container displays its
                        // current contents until the ad arrives or the load fails.
                        adContainer?.visibility = View.VISIBLE

                        // Runs when the ad arrives. It builds a fresh view, destroys the
                        // previously cached ad before dropping the reference, caches the new ad,
                        // binds it, and swaps the view in as the container's only child.
                        val unifiedListener = NativeAd.OnNativeAdLoadedListener { mNativeAd ->
                            val adView: NativeAdView = inflateAdView(size)
                            savedAd?.destroy()
                            savedAd = mNativeAd
                            populateAdView(mNativeAd, adView, rooted, adState, isLarge)
                            adContainer?.removeAllViews()
                            adContainer?.addView(adView)
                        }
                        // The loader is built with the unit id read from the Gallery settings, and
                        // the same builder then gets the listener, options and failure handler.
                        val builder = AdLoader.Builder(activity, ad)

                        builder.forNativeAd(unifiedListener)

                        // Video assets start muted, and this is the only native option set.
                        val videoOptions = VideoOptions.Builder()
                            .setStartMuted(true)
                            .build()
                        val adOptions = NativeAdOptions.Builder()
                            .setVideoOptions(videoOptions)
                            .build()
                        builder.withNativeAdOptions(adOptions)

                        // A failed load only hides the container. savedAd keeps any earlier ad, so
                        // a later call that passes the limit check can still show it.
                        val adLoader = builder.withAdListener(object : AdListener() {

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                adContainer?.visibility = View.GONE
                            }
                        }).build()
                        // A default request with no extra targeting; every slot builds its request
                        // the same way.
                        val adRequest = AdRequest.Builder().build()

                        adLoader.loadAd(adRequest)

                    } else {
                        // Reuse path. savedAd is non-null here because a null cache always takes
                        // the request branch, so the let always binds. A new view is inflated on
                        // every call.
                        val adView: NativeAdView = inflateAdView(size)
                        savedAd?.let { populateAdView(it, adView, rooted, adState, isLarge) }
                        adContainer?.removeAllViews()
                        adContainer?.addView(adView)
                    }
                } else {
                    adContainer?.visibility = View.GONE
                }
            }

            //Camera
            "Camera" -> {

                // Same flow as Gallery, using cameraAd and cameraCounter plus the cameraAdPending
                // flag around each request.
                val ad = prefs.getString("CameraNative", "")
                val adState = prefs.getInt("CameraNativeCTA", 0)
                val rooted = prefs.getBoolean("setCameraNativeClick", true)
                val size = prefs.getInt("CameraNativeButtonSize", 0)
                val isLarge = prefs.getBoolean("setCameraNativeLarge", true)
                val limit = prefs.getInt("CameraNativeCounter", 0)

                if (!ad.isNullOrEmpty() && ad != "0") {
                    // With limit 0 and a cached ad, every Camera call reuses cameraAd and never
                    // sets cameraAdPending.
                    if (cameraAd == null || (cameraCounter <= limit && limit != 0)) {
                        // Set on every request and cleared when the request ends, as
                        // ContainerAdListener does for the camera slots.
                        cameraAdPending = true
                        cameraCounter++

                        AdEventLogger.logAdRequest(
                            "",
                            adState,
                            "NativeAd"
                        )
                        adContainer?.visibility = View.VISIBLE

                        // Like Gallery, the old cameraAd is destroyed only once a replacement has
                        // loaded, so a failed reload keeps it.
                        val unifiedListener = NativeAd.OnNativeAdLoadedListener { mNativeAd ->
                            val adView: NativeAdView = inflateAdView(size)
                            cameraAd?.destroy()
                            cameraAd = mNativeAd
                            // Cleared only after the new ad is cached, so any code that reads
                            // false here finds cameraAd already holding the new ad.
                            cameraAdPending = false
                            populateAdView(mNativeAd, adView, rooted, adState, isLarge)
                            adContainer?.removeAllViews()
                            adContainer?.addView(adView)
                        }
                        val builder = AdLoader.Builder(activity, ad)

                        builder.forNativeAd(unifiedListener)

                        val videoOptions = VideoOptions.Builder()
                            .setStartMuted(true)
                            .build()
                        val adOptions = NativeAdOptions.Builder()
                            .setVideoOptions(videoOptions)
                            .build()
                        builder.withNativeAdOptions(adOptions)

                        val adLoader = builder.withAdListener(object : AdListener() {

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                // Cleared on failure as well, and cameraAd is left as it was.
                                cameraAdPending = false
                                adContainer?.visibility = View.GONE
                            }
                        }).build()
                        val adRequest = AdRequest.Builder().build()

                        adLoader.loadAd(adRequest)

                    } else {
                        val adView: NativeAdView = inflateAdView(size)
                        cameraAd?.let { populateAdView(it, adView, rooted, adState, isLarge) }
                        adContainer?.removeAllViews()
                        adContainer?.addView(adView)
                    }
                } else {
                    adContainer?.visibility = View.GONE
                }
            }

            //Language
            "Language" -> {

                // Language has no reload limit: it requests only while languageAd is null and
                // reuses the cached ad from then on.
                val ad = prefs.getString("languageNative", "")
                val adState = prefs.getInt("LanguageNativeCTA", 0)
                // This click key differs in form from the other slots' keys. The value still feeds
                // populateAdView's isClickAble.
                val rooted = prefs.getBoolean("setIsLanguageAdmobNativeClick", true)
                val size = prefs.getInt("setLanguageNativeButtonSize", 0)
                val isLarge = prefs.getBoolean("setLanguageNativeLarge", true)
                // isTop, default true, chooses the _top layout variants from inflateTopAdView in
                // both the load path and the reuse path. It is the only slot that uses them.
                val isTop = prefs.getBoolean("setLanguageNativeCtaTop", true)
                if (!ad.isNullOrEmpty() && ad != "0") {
                    if (languageAd == null) {
                        // Set when a request is sent and cleared when it ends (loaded or failed),
                        // so ItemClickListener does not start a second request meanwhile.
                        languageAdPending = true
                        // Logged with this slot's CTA value like every other slot; nothing here
                        // identifies which position made the request.
                        AdEventLogger.logAdRequest(
                            "",
                            adState,
                            "NativeAd"
                        )
                        adContainer?.visibility = View.VISIBLE
                        val unifiedListener = NativeAd.OnNativeAdLoadedListener { mNativeAd ->
                            val adView: NativeAdView = if (isTop) {
                                inflateTopAdView(size)
                            } else {
                                inflateAdView(size)
                            }
                            // Stored without destroying a previous ad, since this path is taken
                            // only when languageAd was null at request time.
                            languageAd = mNativeAd
                            languageAdPending = false
                            populateAdView(mNativeAd, adView, rooted, adState, isLarge)
                            adContainer?.removeAllViews()
                            adContainer?.addView(adView)
                        }
                        val builder = AdLoader.Builder(activity, ad)

                        builder.forNativeAd(unifiedListener)

                        val videoOptions = VideoOptions.Builder()
                            .setStartMuted(true)
                            .build()
                        val adOptions = NativeAdOptions.Builder()
                            .setVideoOptions(videoOptions)
                            .build()
                        builder.withNativeAdOptions(adOptions)

                        val adLoader = builder.withAdListener(object : AdListener() {

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                // Failure clears the pending flag and hides the container.
                                // languageAd stays null, so the next Language call requests again.
                                languageAdPending = false
                                adContainer?.visibility = View.GONE
                            }
                        }).build()
                        val adRequest = AdRequest.Builder().build()
                        adLoader.loadAd(adRequest)

                    } else {
                        // Reuse picks the layout with the same isTop rule as the load path, so a
                        // cached ad is re-rendered in the same variant.
                        val adView: NativeAdView = if (isTop) {
                            inflateTopAdView(size)
                        } else {
                            inflateAdView(size)
                        }
                        languageAd?.let { populateAdView(it, adView, rooted, adState, isLarge) }
                        adContainer?.removeAllViews()
                        adContainer?.addView(adView)
                    }
                } else {
                    adContainer?.visibility = View.GONE
                }
            }

            //Filter
            "Filter" -> {

                // Settings are read here, and the request-or-reuse decision is handed to
                // loadFilterAd. A null id becomes an empty string, which loadFilterAd treats as
                // off.
                val ad = prefs.getString("FilterNative", "")
                val adState = prefs.getInt("FilterNativeCTA", 0)
                val rooted = prefs.getBoolean("setFilterNativeClick", true)
                val size = prefs.getInt("FilterNativeButtonSize", 0)
                val isLarge = prefs.getBoolean("setFilterNativeLarge", true)
                val limit = prefs.getInt("FilterNativeCounter", 0)
                // The Filter slot's cache and counter live in filterAd and filterCounter, which
                // only loadFilterAd updates.
                loadFilterAd(
                    activity,
                    adContainer,
                    ad ?: "",
                    adState,
                    rooted,
                    size,
                    isLarge,
                    limit
                )
            }

            //FilterMiddle
            "FilterMiddle" -> {

                // Same hand-off as Filter, but with separate keys and the
                // filterMiddleAd/filterMiddleCounter pair, so the two filter positions never share
                // an ad.
                val ad = prefs.getString("FilterMiddleNative", "")
                val adState = prefs.getInt("FilterMiddleNativeCTA", 0)
                val rooted = prefs.getBoolean("setFilterMiddleNativeClick", true)
                val size = prefs.getInt("FilterMiddleNativeButtonSize", 0)
                val isLarge = prefs.getBoolean("setFilterMiddleNativeLarge", true)
                val limit = prefs.getInt("FilterMiddleNativeCounter", 0)
                loadFilterMiddleAd(
                    activity,
                    adContainer,
                    ad ?: "",
                    adState,
                    rooted,
                    size,
                    isLarge,
                    limit
                )

            }
            //Player
            "Player" -> {

                // Reads the SavedPlayer keys and hands them to loadPlayerAd, which uses playerAd
                // and playerCounter.
                val ad = prefs.getString("SavedPlayerNative", "")
                val adState = prefs.getInt("SavedPlayerNativeCTA", 0)
                val rooted = prefs.getBoolean("setSavedPlayerNativeClick", true)
                val size = prefs.getInt("SavedPlayerNativeButtonSize", 0)
                val isLarge = prefs.getBoolean("setSavedPlayerNativeLarge", true)
                val limit = prefs.getInt("SavedPlayerNativeCounter", 0)
                loadPlayerAd(
                    activity,
                    adContainer,
                    ad ?: "",
                    adState,
                    rooted,
                    size,
                    isLarge,
                    limit
                )
            }

            "Player_Top" -> {

                // Differs from Player only in reading setSavedPlayerNativeLargeTop for isLarge.
                // Id, CTA, size, limit, playerAd and playerCounter are shared. With limit 1: a
                // Player call loads and sets the counter to 1, a Player_Top call then reloads (1
                // <= 1) and sets it to 2, and later calls to either position reuse.
                val ad = prefs.getString("SavedPlayerNative", "")
                val adState = prefs.getInt("SavedPlayerNativeCTA", 0)
                val rooted = prefs.getBoolean("setSavedPlayerNativeClick", true)
                val size = prefs.getInt("SavedPlayerNativeButtonSize", 0)
                val isLarge = prefs.getBoolean("setSavedPlayerNativeLargeTop", true)
                val limit = prefs.getInt("SavedPlayerNativeCounter", 0)
                loadPlayerAd(
                    activity,
                    adContainer,
                    ad ?: "",
                    adState,
                    rooted,
                    size,
                    isLarge,
                    limit
                )
            }

            //exit
            "Exit" -> {

                // Same flow as Gallery, using exitAd and exitCounter with the Exit keys.
                val ad = prefs.getString("ExitNative", "")
                val adState = prefs.getInt("ExitNativeCTA", 0)
                val rooted = prefs.getBoolean("setExitNativeClick", true)
                val size = prefs.getInt("ExitNativeButtonSize", 0)
                val isLarge = prefs.getBoolean("setExitNativeLarge", true)
                val limit = prefs.getInt("ExitNativeCounter", 0)
                if (!ad.isNullOrEmpty() && ad != "0") {
                    // Reload check: with limit 0 only an empty cache requests; otherwise requests
                    // continue until exitCounter exceeds the limit.
                    if (exitAd == null || (exitCounter <= limit && limit != 0)) {
                        exitCounter++

                        AdEventLogger.logAdRequest(
                            "",
                            adState,
                            "NativeAd"
                        )
                        adContainer?.visibility = View.VISIBLE

                        val unifiedListener = NativeAd.OnNativeAdLoadedListener { mNativeAd ->
                            val adView: NativeAdView = inflateAdView(size)

                            // The previous exit ad is destroyed before the new one is cached, so
                            // only one exit ad is held at a time.
                            exitAd?.destroy()
                            exitAd = mNativeAd
                            populateAdView(mNativeAd, adView, rooted, adState, isLarge)
                            adContainer?.removeAllViews()
                            adContainer?.addView(adView)
                        }
                        val builder = AdLoader.Builder(activity, ad)

                        builder.forNativeAd(unifiedListener)

                        val videoOptions = VideoOptions.Builder()
                            .setStartMuted(true)
                            .build()
                        val adOptions = NativeAdOptions.Builder()
                            .setVideoOptions(videoOptions)
                            .build()
                        builder.withNativeAdOptions(adOptions)

                        val adLoader = builder.withAdListener(object : AdListener() {

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                // exitAd keeps its earlier value on failure, while the container
                                // is hidden.
                                adContainer?.visibility = View.GONE
                            }
                        }).build()
                        val adRequest = AdRequest.Builder().build()

                        adLoader.loadAd(adRequest)

                    } else {
                        val adView: NativeAdView = inflateAdView(size)
                        exitAd?.let { populateAdView(it, adView, rooted, adState, isLarge) }
                        adContainer?.removeAllViews()
                        adContainer?.addView(adView)
                    }
                } else {
                    adContainer?.visibility = View.GONE
                }
            }
            //selectaudiobottom
            "SELECT_AUDIO_BOTTOM" -> {

                // Same flow as Gallery, using selectAudioBottomAd and selectAudioBottomCounter
                // with their own limit key.
                val ad = prefs.getString("SelectAudioBottomNative", "")
                val adState = prefs.getInt("SelectAudioBottomNativeCTA", 0)
                val rooted = prefs.getBoolean("setSelectAudioBottomNativeClick", true)
                val size = prefs.getInt("SelectAudioBottomNativeButtonSize", 0)
                val isLarge = prefs.getBoolean("setSelectAudioBottomNativeLarge", true)
                val limit = prefs.getInt("SelectAudioBottomNativeCounter", 0)
                if (!ad.isNullOrEmpty() && ad != "0") {
                    // With limit 3, requests happen while the counter is 0, 1, 2 and 3 (four in
                    // all when a cache exists), and reuse starts once it reaches 4.
                    if (selectAudioBottomAd == null || (selectAudioBottomCounter <= limit && limit != 0)) {
                        selectAudioBottomCounter++

                        AdEventLogger.logAdRequest(
                            "",
                            adState,
                            "NativeAd"
                        )
                        adContainer?.visibility = View.VISIBLE

                        val unifiedListener = NativeAd.OnNativeAdLoadedListener { mNativeAd ->
                            val adView: NativeAdView = inflateAdView(size)
                            // Destroys the earlier bottom audio ad before replacing it;
                            // selectAudioAd is not affected.
                            selectAudioBottomAd?.destroy()
                            selectAudioBottomAd = mNativeAd
                            populateAdView(mNativeAd, adView, rooted, adState, isLarge)
                            adContainer?.removeAllViews()
                            adContainer?.addView(adView)
                        }
                        val builder = AdLoader.Builder(activity, ad)

                        builder.forNativeAd(unifiedListener)

                        val videoOptions = VideoOptions.Builder()
                            .setStartMuted(true)
                            .build()
                        val adOptions = NativeAdOptions.Builder()
                            .setVideoOptions(videoOptions)
                            .build()
                        builder.withNativeAdOptions(adOptions)

                        val adLoader = builder.withAdListener(object : AdListener() {

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                adContainer?.visibility = View.GONE
                            }
                        }).build()
                        val adRequest = AdRequest.Builder().build()

                        adLoader.loadAd(adRequest)

                    } else {
                        val adView: NativeAdView = inflateAdView(size)
                        // The cache is non-null here, since the request branch always runs when it
                        // is null.
                        selectAudioBottomAd?.let {
                            populateAdView(
                                it,
                                adView,
                                rooted,
                                adState,
                                isLarge
                            )
                        }
                        adContainer?.removeAllViews()
                        adContainer?.addView(adView)
                    }
                } else {
                    adContainer?.visibility = View.GONE
                }
            }

            //ONBOARDING
            "ONBOARDING" -> {

                // Unlike most slots, clickability and media default to false, so with no stored
                // settings this ad shows without media and with its text views non-clickable.
                val ad = prefs.getString("OnBoardingNative", "")
                val adState = prefs.getInt("setOnBoardingNativeCTA", 0)
                val rooted = prefs.getBoolean("setOnBoardingNativeClick", false)
                val size = prefs.getInt("setOnBoardingNativeButtonSize", 0)
                val isLarge = prefs.getBoolean("setOnBoardingNativeLarge", false)
                if (!ad.isNullOrEmpty() && ad != "0") {
                    // No counter: only an empty cache starts a request, and a loaded onboarding ad
                    // is reused for every later ONBOARDING call.
                    if (onBoardingAd == null) {
                        AdEventLogger.logAdRequest(
                            "",
                            adState,
                            "NativeAd"
                        )
                        adContainer?.visibility = View.VISIBLE

                        val unifiedListener = NativeAd.OnNativeAdLoadedListener { mNativeAd ->
                            val adView: NativeAdView = inflateAdView(size)
                            // Stored without destroying a previous ad, because this branch runs
                            // only when onBoardingAd was null at request time.
                            onBoardingAd = mNativeAd
                            populateAdView(mNativeAd, adView, rooted, adState, isLarge)
                            adContainer?.removeAllViews()
                            adContainer?.addView(adView)
                        }
                        val builder = AdLoader.Builder(activity, ad)

                        builder.forNativeAd(unifiedListener)

                        val videoOptions = VideoOptions.Builder()
                            .setStartMuted(true)
                            .build()
                        val adOptions = NativeAdOptions.Builder()
                            .setVideoOptions(videoOptions)
                            .build()
                        builder.withNativeAdOptions(adOptions)

                        val adLoader = builder.withAdListener(object : AdListener() {

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                // onBoardingAd stays null after a failure, so each ONBOARDING call
                                // retries until one load succeeds.
                                adContainer?.visibility = View.GONE
                            }
                        }).build()
                        val adRequest = AdRequest.Builder().build()

                        adLoader.loadAd(adRequest)

                    } else {
                        val adView: NativeAdView = inflateAdView(size)
                        onBoardingAd?.let { populateAdView(it, adView, rooted, adState, isLarge) }
                        adContainer?.removeAllViews()
                        adContainer?.addView(adView)
                    }
                } else {
                    adContainer?.visibility = View.GONE
                }
            }
            //selectaudio
            "SELECT_AUDIO" -> {

                // Same flow as Gallery, using selectAudioAd and selectAudioCounter with the
                // SelectAudio keys.
                val ad = prefs.getString("SelectAudioNative", "")
                val adState = prefs.getInt("SelectAudioNativeCTA", 0)
                val rooted = prefs.getBoolean("setSelectAudioNativeClick", true)
                val size = prefs.getInt("SelectAudioNativeButtonSize", 0)
                val isLarge = prefs.getBoolean("setSelectAudioNativeLarge", true)
                val limit = prefs.getInt("SelectAudioNativeCounter", 0)
                if (!ad.isNullOrEmpty() && ad != "0") {
                    // Each call that passes this check raises selectAudioCounter before the
                    // request, whatever the outcome.
                    if (selectAudioAd == null || (selectAudioCounter <= limit && limit != 0)) {
                        selectAudioCounter++

                        AdEventLogger.logAdRequest(
                            "",
                            adState,
                            "NativeAd"
                        )
                        adContainer?.visibility = View.VISIBLE

                        val unifiedListener = NativeAd.OnNativeAdLoadedListener { mNativeAd ->
                            val adView: NativeAdView = inflateAdView(size)
                            // The earlier selectAudioAd is destroyed before being replaced.
                            selectAudioAd?.destroy()
                            selectAudioAd = mNativeAd
                            populateAdView(mNativeAd, adView, rooted, adState, isLarge)
                            adContainer?.removeAllViews()
                            adContainer?.addView(adView)
                        }
                        val builder = AdLoader.Builder(activity, ad)

                        builder.forNativeAd(unifiedListener)

                        val videoOptions = VideoOptions.Builder()
                            .setStartMuted(true)
                            .build()
                        val adOptions = NativeAdOptions.Builder()
                            .setVideoOptions(videoOptions)
                            .build()
                        builder.withNativeAdOptions(adOptions)

                        val adLoader = builder.withAdListener(object : AdListener() {

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                adContainer?.visibility = View.GONE
                            }
                        }).build()
                        val adRequest = AdRequest.Builder().build()

                        adLoader.loadAd(adRequest)

                    } else {
                        val adView: NativeAdView = inflateAdView(size)
                        selectAudioAd?.let { populateAdView(it, adView, rooted, adState, isLarge) }
                        adContainer?.removeAllViews()
                        adContainer?.addView(adView)
                    }
                } else {
                    adContainer?.visibility = View.GONE
                }
            }

            //savedrv
            "SAVED_RV" -> {

                // SAVED_RV has no limit key: a request happens only while savedRecyclerAd is null.
                val ad = prefs.getString("SavedRecyclerViewNative", "")
                val adState = prefs.getInt("SavedRecyclerViewNativeCTA", 0)
                val rooted = prefs.getBoolean("setSavedRecyclerViewNativeClick", true)
                val size = prefs.getInt("SavedRecyclerViewNativeButtonSize", 0)
                val isLarge = prefs.getBoolean("setSavedRecyclerViewNativeLarge", true)
                if (!ad.isNullOrEmpty() && ad != "0") {
                    if (savedRecyclerAd == null) {
                        AdEventLogger.logAdRequest(
                            "",
                            adState,
                            "NativeAd"
                        )
                        adContainer?.visibility = View.VISIBLE

                        val unifiedListener = NativeAd.OnNativeAdLoadedListener { mNativeAd ->
                            val adView: NativeAdView = inflateAdView(size)
                            // Cached without a destroy call, as the request began with no cached
                            // ad.
                            savedRecyclerAd = mNativeAd
                            populateAdView(mNativeAd, adView, rooted, adState, isLarge)
                            adContainer?.removeAllViews()
                            adContainer?.addView(adView)
                        }
                        val builder = AdLoader.Builder(activity, ad)

                        builder.forNativeAd(unifiedListener)

                        val videoOptions = VideoOptions.Builder()
                            .setStartMuted(true)
                            .build()
                        val adOptions = NativeAdOptions.Builder()
                            .setVideoOptions(videoOptions)
                            .build()
                        builder.withNativeAdOptions(adOptions)

                        val adLoader = builder.withAdListener(object : AdListener() {

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                adContainer?.visibility = View.GONE
                            }
                        }).build()
                        val adRequest = AdRequest.Builder().build()

                        adLoader.loadAd(adRequest)

                    } else {
                        // Reuse binds the one cached ad into a fresh view, so repeated SAVED_RV
                        // calls all show the same ad.
                        val adView: NativeAdView = inflateAdView(size)
                        savedRecyclerAd?.let { populateAdView(it, adView, rooted, adState, isLarge) }
                        adContainer?.removeAllViews()
                        adContainer?.addView(adView)
                    }
                } else {
                    adContainer?.visibility = View.GONE
                }
            }


            //filterpopup
            "FILTER_POP_UP" -> {

                // Clickability and media default to false here too, matching ONBOARDING, while the
                // other slots default both to true.
                val ad = prefs.getString("getFilterPopupNative", "")
                val adState = prefs.getInt("getFilterPopupNativeCTA", 0)
                val rooted = prefs.getBoolean("getFilterPopupNativeClick", false)
                val size = prefs.getInt("getFilterPopupNativeButtonSize", 0)
                val isLarge = prefs.getBoolean("getFilterPopupNativeLarge", false)
                val limit = prefs.getInt("getFilterPopupNativeCounter", 0)
                if (!ad.isNullOrEmpty() && ad != "0") {
                    // Shares the counter-and-limit rule with Gallery, using filterPopupShown as
                    // the counter.
                    if (filterPopupAd == null || (filterPopupShown <= limit && limit != 0)) {
                        filterPopupShown++

                        AdEventLogger.logAdRequest(
                            "",
                            adState,
                            "NativeAd"
                        )
                        adContainer?.visibility = View.VISIBLE

                        val unifiedListener = NativeAd.OnNativeAdLoadedListener { mNativeAd ->
                            val adView: NativeAdView = inflateAdView(size)
                            // Destroys the earlier popup ad before caching the new one.
                            filterPopupAd?.destroy()
                            filterPopupAd = mNativeAd
                            populateAdView(mNativeAd, adView, rooted, adState, isLarge)
                            adContainer?.removeAllViews()
                            adContainer?.addView(adView)
                        }
                        val builder = AdLoader.Builder(activity, ad)

                        builder.forNativeAd(unifiedListener)

                        val videoOptions = VideoOptions.Builder()
                            .setStartMuted(true)
                            .build()
                        val adOptions = NativeAdOptions.Builder()
                            .setVideoOptions(videoOptions)
                            .build()
                        builder.withNativeAdOptions(adOptions)

                        val adLoader = builder.withAdListener(object : AdListener() {

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                adContainer?.visibility = View.GONE
                            }
                        }).build()
                        val adRequest = AdRequest.Builder().build()

                        adLoader.loadAd(adRequest)

                    } else {
                        val adView: NativeAdView = inflateAdView(size)
                        filterPopupAd?.let { populateAdView(it, adView, rooted, adState, isLarge) }
                        adContainer?.removeAllViews()
                        adContainer?.addView(adView)
                    }
                } else {
                    adContainer?.visibility = View.GONE
                }
            }
            "Trending" -> {

                // Trending has no limit key: a request happens only while trendingAd is null.
                val ad = prefs.getString("TrendingNative", "")
                val adState = prefs.getInt("TrendingNativeCTA", 0)
                val rooted = prefs.getBoolean("setTrendingNativeClick", true)
                prefs.getInt("TrendingNativeButtonSize", 0)
                val isLarge = prefs.getBoolean("setTrendingNativeLarge", true)

                if (!ad.isNullOrEmpty() && ad != "0") {
                    if (trendingAd == null) {
                        AdEventLogger.logAdRequest(
                            "",
                            adState,
                            "NativeAd"
                        )
                        adContainer?.visibility = View.VISIBLE

                        // Trending always inflates the fixed admob_trending layout, so the size
                        // setting does not choose its layout.
                        val unifiedListener = NativeAd.OnNativeAdLoadedListener { mNativeAd ->
                            val adView: NativeAdView = activity.layoutInflater.inflate(
                                R.layout.admob_trending,
                                null
                            ) as NativeAdView
                            trendingAd = mNativeAd
                            populateAdView(mNativeAd, adView, rooted, adState, isLarge)
                            adContainer?.removeAllViews()
                            adContainer?.addView(adView)
                        }
                        val builder = AdLoader.Builder(activity, ad)

                        builder.forNativeAd(unifiedListener)

                        val videoOptions = VideoOptions.Builder()
                            .setStartMuted(true)
                            .build()
                        val adOptions = NativeAdOptions.Builder()
                            .setVideoOptions(videoOptions)
                            .build()
                        builder.withNativeAdOptions(adOptions)

                        val adLoader = builder.withAdListener(object : AdListener() {

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                adContainer?.visibility = View.GONE
                            }
                        }).build()
                        val adRequest = AdRequest.Builder().build()



                        adLoader.loadAd(adRequest)

                    } else {
                        // Reuse uses the same fixed layout as the load path, so cached and fresh
                        // Trending ads look the same.
                        val adView: NativeAdView = activity.layoutInflater.inflate(
                            R.layout.admob_trending,
                            null
                        ) as NativeAdView
                        trendingAd?.let { populateAdView(it, adView, rooted, adState, isLarge) }
                        adContainer?.removeAllViews()
                        adContainer?.addView(adView)
                    }
                } else {
                    adContainer?.visibility = View.GONE
                }
            }
            "TrendingNormal" -> {

                // TrendingNormal is stored in trendingTwoAd and trendingTwoCounter and reads the
                // TrendingTwo keys.
                val ad = prefs.getString("TrendingTwoNative", "")
                val adState = prefs.getInt("TrendingTwoNativeCTA", 0)
                val rooted = prefs.getBoolean("setTrendingTwoNativeClick", true)
                val size = prefs.getInt("TrendingTwoNativeButtonSize", 0)
                val isLarge = prefs.getBoolean("setTrendingTwoNativeLarge", true)
                val limit = prefs.getInt("TrendingTwoNativeCounter", 0)

                if (!ad.isNullOrEmpty() && ad != "0") {
                    // The same counter rule applies: with limit 0 and a cached ad, every call
                    // reuses it.
                    if (trendingTwoAd == null || (trendingTwoCounter <= limit && limit != 0)) {
                        trendingTwoCounter++

                        AdEventLogger.logAdRequest(
                            "",
                            adState,
                            "NativeAd"
                        )
                        adContainer?.visibility = View.VISIBLE

                        val unifiedListener = NativeAd.OnNativeAdLoadedListener { mNativeAd ->
                            val adView: NativeAdView = inflateAdView(size)
                            // The previous trendingTwoAd is destroyed only after a new ad has
                            // loaded.
                            trendingTwoAd?.destroy()
                            trendingTwoAd = mNativeAd
                            populateAdView(mNativeAd, adView, rooted, adState, isLarge)
                            adContainer?.removeAllViews()
                            adContainer?.addView(adView)
                        }
                        val builder = AdLoader.Builder(activity, ad)

                        builder.forNativeAd(unifiedListener)

                        val videoOptions = VideoOptions.Builder()
                            .setStartMuted(true)
                            .build()
                        val adOptions = NativeAdOptions.Builder()
                            .setVideoOptions(videoOptions)
                            .build()
                        builder.withNativeAdOptions(adOptions)

                        val adLoader = builder.withAdListener(object : AdListener() {

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                adContainer?.visibility = View.GONE
                            }
                        }).build()
                        val adRequest = AdRequest.Builder().build()

                        adLoader.loadAd(adRequest)

                    } else {
                        val adView: NativeAdView = inflateAdView(size)
                        trendingTwoAd?.let { populateAdView(it, adView, rooted, adState, isLarge) }
                        adContainer?.removeAllViews()
                        adContainer?.addView(adView)
                    }
                } else {
                    adContainer?.visibility = View.GONE
                }
            }
            "TrendingPlayer" -> {

                // TrendingPlayer follows the Gallery flow with trendingPlayerAd,
                // trendingPlayerCounter and its own keys.
                val ad = prefs.getString("TrendingPlayerNative", "")
                val adState = prefs.getInt("TrendingPlayerNativeCTA", 0)
                val rooted = prefs.getBoolean("setTrendingPlayerNativeClick", true)
                val size = prefs.getInt("TrendingPlayerNativeButtonSize", 0)
                val isLarge = prefs.getBoolean("setTrendingPlayerNativeLarge", true)
                val limit = prefs.getInt("TrendingPlayerNativeCounter", 0)

                if (!ad.isNullOrEmpty() && ad != "0") {
                    // Requests run while the cache is empty, or while the counter is at or below a
                    // non-zero limit.
                    if (trendingPlayerAd == null || (trendingPlayerCounter <= limit && limit != 0)) {
                        trendingPlayerCounter++

                        AdEventLogger.logAdRequest(
                            "",
                            adState,
                            "NativeAd"
                        )
                        adContainer?.visibility = View.VISIBLE

                        val unifiedListener = NativeAd.OnNativeAdLoadedListener { mNativeAd ->
                            val adView: NativeAdView = inflateAdView(size)
                            // Destroys the earlier trending player ad before replacing it.
                            trendingPlayerAd?.destroy()
                            trendingPlayerAd = mNativeAd
                            populateAdView(mNativeAd, adView, rooted, adState, isLarge)
                            adContainer?.removeAllViews()
                            adContainer?.addView(adView)
                        }
                        val builder = AdLoader.Builder(activity, ad)

                        builder.forNativeAd(unifiedListener)

                        val videoOptions = VideoOptions.Builder()
                            .setStartMuted(true)
                            .build()
                        val adOptions = NativeAdOptions.Builder()
                            .setVideoOptions(videoOptions)
                            .build()
                        builder.withNativeAdOptions(adOptions)

                        val adLoader = builder.withAdListener(object : AdListener() {

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                adContainer?.visibility = View.GONE
                            }
                        }).build()
                        val adRequest = AdRequest.Builder().build()

                        adLoader.loadAd(adRequest)

                    } else {
                        val adView: NativeAdView = inflateAdView(size)
                        // Non-null at this point, because a null cache always takes the request
                        // branch.
                        trendingPlayerAd?.let {
                            populateAdView(
                                it,
                                adView,
                                rooted,
                                adState,
                                isLarge
                            )
                        }
                        adContainer?.removeAllViews()
                        adContainer?.addView(adView)
                    }
                } else {
                    adContainer?.visibility = View.GONE
                }
            }

        }

    }


    /**
     * Applies the request-or-reuse rule to filterMiddleAd and filterMiddleCounter, using values
     * read by the caller. adId is a non-null String here, so the null part of the check never
     * matters.
     */
    fun loadFilterMiddleAd(
        activity: Activity,
        adContainer: FrameLayout?,
        adId: String,
        adState: Int,
        isRooted: Boolean,
        size: Int,
        isLarge: Boolean,
        limit: Int
    ) {


        if (!adId.isNullOrEmpty() && adId != "0") {
            // With limit 1: the first call (no cache) sets the counter to 1 and loads, the second
            // reloads since 1 <= 1 and sets it to 2, and the third reuses since 2 > 1. If every
            // load fails the cache stays null, so each call keeps requesting and the counter keeps
            // rising.
            if (filterMiddleAd == null || (filterMiddleCounter <= limit && limit != 0)) {
                filterMiddleCounter++

                AdEventLogger.logAdRequest(
                    "",
                    adState,
                    "NativeAd"
                )
                adContainer?.visibility = View.VISIBLE

                // The listener captures adContainer and the binding settings from this call. A
                // later call with different settings affects only its own request.
                val unifiedListener = NativeAd.OnNativeAdLoadedListener { mNativeAd ->
                    val adView: NativeAdView = inflateAdView(size)
                    // The old ad is destroyed only once its replacement has arrived, so failures
                    // leave the previous ad in place for reuse.
                    filterMiddleAd?.destroy()
                    filterMiddleAd = mNativeAd
                    populateAdView(mNativeAd, adView, isRooted, adState, isLarge)
                    adContainer?.removeAllViews()
                    adContainer?.addView(adView)
                }
                val builder = AdLoader.Builder(activity, adId)

                builder.forNativeAd(unifiedListener)

                val videoOptions = VideoOptions.Builder()
                    .setStartMuted(true)
                    .build()
                val adOptions = NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build()
                builder.withNativeAdOptions(adOptions)

                val adLoader = builder.withAdListener(object : AdListener() {

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // Hides the container without touching filterMiddleAd.
                        adContainer?.visibility = View.GONE
                    }
                }).build()
                val adRequest = AdRequest.Builder().build()

                adLoader.loadAd(adRequest)

            } else {
                // The reuse path still inflates a new view each time and replaces whatever the
                // container held.
                val adView: NativeAdView = inflateAdView(size)
                filterMiddleAd?.let { populateAdView(it, adView, isRooted, adState, isLarge) }
                adContainer?.removeAllViews()
                adContainer?.addView(adView)
            }
        }else {
            adContainer?.visibility = View.GONE
        }
    }

    /**
     * The same logic as loadFilterMiddleAd, applied to filterAd and filterCounter.
     */
    fun loadFilterAd(
        activity: Activity,
        adContainer: FrameLayout?,
        adId: String,
        adState: Int,
        isRooted: Boolean,
        size: Int,
        isLarge: Boolean,
        limit: Int
    ) {


        if (!adId.isNullOrEmpty() && adId != "0") {
            // Reload check: an empty cache always requests. A cached ad is reloaded only while
            // filterCounter is at or below a non-zero limit.
            if (filterAd == null || (filterCounter <= limit && limit != 0)) {
                filterCounter++

                AdEventLogger.logAdRequest(
                    "",
                    adState,
                    "NativeAd"
                )
                adContainer?.visibility = View.VISIBLE

                val unifiedListener = NativeAd.OnNativeAdLoadedListener { mNativeAd ->
                    val adView: NativeAdView = inflateAdView(size)
                    // Destroys the previous filter ad before the reference is overwritten.
                    filterAd?.destroy()
                    filterAd = mNativeAd
                    populateAdView(mNativeAd, adView, isRooted, adState, isLarge)
                    adContainer?.removeAllViews()
                    adContainer?.addView(adView)
                }
                val builder = AdLoader.Builder(activity, adId)

                builder.forNativeAd(unifiedListener)

                val videoOptions = VideoOptions.Builder()
                    .setStartMuted(true)
                    .build()
                val adOptions = NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build()
                builder.withNativeAdOptions(adOptions)

                val adLoader = builder.withAdListener(object : AdListener() {

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // On failure the container is hidden and filterAd keeps its earlier value.
                        adContainer?.visibility = View.GONE
                    }
                }).build()
                val adRequest = AdRequest.Builder().build()

                adLoader.loadAd(adRequest)

            } else {
                val adView: NativeAdView = inflateAdView(size)
                filterAd?.let { populateAdView(it, adView, isRooted, adState, isLarge) }
                adContainer?.removeAllViews()
                adContainer?.addView(adView)
            }
        } else {
            adContainer?.visibility = View.GONE
        }
    }

    /**
     * The same logic applied to playerAd and playerCounter. It serves both Player and Player_Top,
     * which differ only in the isLarge value they pass.
     */
    fun loadPlayerAd(
        activity: Activity,
        adContainer: FrameLayout?,
        adId: String,
        adState: Int,
        isRooted: Boolean,
        size: Int,
        isLarge: Boolean,
        limit: Int
    ) {


        if (!adId.isNullOrEmpty() && adId != "0") {
            // Because the counter is shared, showing Player and Player_Top in turn uses up the
            // limit about twice as fast as showing one of them.
            if (playerAd == null || (playerCounter <= limit && limit != 0)) {
                playerCounter++

                AdEventLogger.logAdRequest(
                    "",
                    adState,
                    "NativeAd"
                )
                adContainer?.visibility = View.VISIBLE

                val unifiedListener = NativeAd.OnNativeAdLoadedListener { mNativeAd ->
                    val adView: NativeAdView = inflateAdView(size)
                    // The loaded ad becomes the shared player ad, replacing any earlier one for
                    // both positions.
                    playerAd = mNativeAd
                    populateAdView(mNativeAd, adView, isRooted, adState, isLarge)
                    adContainer?.removeAllViews()
                    adContainer?.addView(adView)
                }
                val builder = AdLoader.Builder(activity, adId)

                builder.forNativeAd(unifiedListener)

                val videoOptions = VideoOptions.Builder()
                    .setStartMuted(true)
                    .build()
                val adOptions = NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build()
                builder.withNativeAdOptions(adOptions)

                val adLoader = builder.withAdListener(object : AdListener() {

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        adContainer?.visibility = View.GONE
                    }
                }).build()
                val adRequest = AdRequest.Builder().build()

                adLoader.loadAd(adRequest)

            } else {
                // Reuse renders the shared playerAd with whichever isLarge the calling position
                // supplied.
                val adView: NativeAdView = inflateAdView(size)
                playerAd?.let { populateAdView(it, adView, isRooted, adState, isLarge) }
                adContainer?.removeAllViews()
                adContainer?.addView(adView)
            }
        } else {
            adContainer?.visibility = View.GONE
        }
    }

    /**
     * Binds one NativeAd into an inflated NativeAdView. It registers asset views by id, fills or
     * hides each optional asset, calls setNativeAd, then applies media visibility, the CTA
     * background chosen by listPos and, when asked, non-clickability. Exceptions thrown from the
     * load callback are not caught here.
     */
    fun populateAdView(
        nativeAd: NativeAd,
        adView: NativeAdView,
        isClickAble: Boolean,
        listPos: Int,
        isLarge: Boolean
    ) {
        // The !! throws if the layout lacks ad_media, so every layout from inflateAdView,
        // inflateTopAdView and admob_trending must include that id.
        val mediaView: MediaView = adView.findViewById(R.id.ad_media)!!
        adView.mediaView = mediaView

        // findViewById returns null for ids missing from the layout. The ?. calls below then skip
        // that view, but the casts throw whenever the ad supplies an asset its view is missing
        // for, and the headline cast always needs ad_headline.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        (adView.headlineView as TextView).text = nativeAd.headline
        // The media content is set even when isLarge later hides the media view.
        adView.mediaView?.setMediaContent(nativeAd.mediaContent)

        // Each optional asset follows the same pattern: a null value hides its view, otherwise the
        // view is shown and filled. Views are not reset between calls, which is why each call gets
        // a freshly inflated view.
        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.GONE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.GONE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        // The icon drawable comes from the ad's image; a null icon hides the image view.
        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }

        if (nativeAd.price == null) {
            adView.priceView?.visibility = View.GONE
        } else {
            adView.priceView?.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }

        if (nativeAd.store == null) {
            adView.storeView?.visibility = View.GONE
        } else {
            adView.storeView?.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }

        // The star rating is a Double from the ad and is converted to Float for the RatingBar.
        if (nativeAd.starRating == null) {
            adView.starRatingView?.visibility = View.GONE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView?.visibility = View.VISIBLE
        }

        // A null advertiser hides its view, so layouts may still contain the view for ads that
        // lack it.
        if (nativeAd.advertiser == null) {
            adView.advertiserView?.visibility = View.GONE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView?.visibility = View.VISIBLE
        }

        // Called after every asset view is assigned and filled, so the ad is registered with the
        // finished view.
        adView.setNativeAd(nativeAd)

        val vc = nativeAd.mediaContent?.videoController

        if (vc != null && vc.hasVideoContent()) {
            vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {}
        }

        // Media visibility is applied after registration. Small layouts can therefore still
        // contain ad_media, which is hidden when isLarge is false.
        if (isLarge) {
            adView.mediaView?.visibility = View.VISIBLE
        } else {
            adView.mediaView?.visibility = View.GONE
        }

        //region Button Color
        when (listPos) {
            // listPos is the slot's CTA setting. Values 5 to 24 pick a matching drawable; 17 uses
            // app_button_bg_new, and 5 uses the same drawable as the fallback. For example, the
            // default CTA of 0 falls through to else and gets button_background_grad.
            5 -> {
                adView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad)
            }
            6 -> {
                adView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_6)

            }
            7 -> {
                adView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_7)

            }
            8 -> {
                adView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_8)

            }
            9 -> {
                adView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_9)

            }
            10 -> {
                adView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_10)

            }
            11 -> {
                adView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_11)

            }
            12 -> {
                adView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_12)

            }
            13 -> {
                adView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_13)

            }
            14 -> {
                adView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_14)

            }
            15 -> {
                adView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_15)

            }
            16 -> {
                adView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_16)

            }
            17 -> {
                adView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.app_button_bg_new)

            }

            18 -> {
                adView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_18)

            }
            19 -> {
                adView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_19)

            }
            20 -> {
                adView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_20)

            }
            21 -> {
                adView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_21)

            }
            22 -> {
                adView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_22)

            }
            23 -> {
                adView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_23)

            }
            24 -> {
                adView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad_24)

            }

            else -> {
                // Any CTA value outside 5 to 24, including negatives, gets the default gradient.
                adView.callToActionView?.background =
                    ContextCompat.getDrawable(activity, R.drawable.button_background_grad)
            }
        }//endregion

        // Only runs when the slot's click setting is false. The call-to-action and icon views are
        // not in this list, so they keep whatever clickability they had.
        if (!isClickAble) {

            // Any exception while changing clickability is swallowed, leaving the views changed up
            // to that point.
            try {
                adView.mediaView?.isClickable = false
                adView.mediaView?.isClickable = false
                adView.advertiserView?.isClickable = false
                adView.storeView?.isClickable = false
                adView.starRatingView?.isClickable = false
                adView.priceView?.isClickable = false
                adView.bodyView?.isClickable = false
                adView.headlineView?.isClickable = false
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Maps the size setting to a layout: 0 large, 1 medium, 2 small, 3 extra large, anything else
     * small. A missing setting reads as 0 and gives admob_large_btn. Inflating with a null parent
     * means the root's layout_ attributes from XML are not applied. The cast throws if a layout's
     * root is not a NativeAdView.
     */
    fun inflateAdView(size: Int): NativeAdView {
        return when (size) {
            0 -> {
                activity.layoutInflater.inflate(
                    R.layout.admob_large_btn,
                    null
                ) as NativeAdView
            }
            1 -> {
                activity.layoutInflater.inflate(
                    R.layout.admob_medium_btn,
                    null
                ) as NativeAdView
            }
            2 -> {
                activity.layoutInflater.inflate(
                    R.layout.admob_small_btn,
                    null
                ) as NativeAdView
            }
            3 -> {
                activity.layoutInflater.inflate(
                    R.layout.admob_extra_large_btn,
                    null
                ) as NativeAdView
            }
            else -> {
                // Sizes above 3 or below 0 get the small layout, the same as 2.
                activity.layoutInflater.inflate(
                    R.layout.admob_small_btn,
                    null
                ) as NativeAdView
            }
        }
    }

    /**
     * Uses the same size mapping as inflateAdView but returns the _top layout variants. Only the
     * Language slot calls it, when its isTop setting is true.
     */
    fun inflateTopAdView(size: Int): NativeAdView {
        return when (size) {
            0 -> {
                activity.layoutInflater.inflate(
                    R.layout.admob_large_btn_top,
                    null
                ) as NativeAdView
            }
            1 -> {
                activity.layoutInflater.inflate(
                    R.layout.admob_medium_btn_top,
                    null
                ) as NativeAdView
            }
            2 -> {
                activity.layoutInflater.inflate(
                    R.layout.admob_small_btn_top,
                    null
                ) as NativeAdView
            }
            3 -> {
                activity.layoutInflater.inflate(
                    R.layout.admob_extra_large_btn_top,
                    null
                ) as NativeAdView
            }
            else -> {
                // Unknown sizes fall back to the small top layout, matching inflateAdView's
                // fallback.
                activity.layoutInflater.inflate(
                    R.layout.admob_small_btn_top,
                    null
                ) as NativeAdView
            }
        }
    }

}
