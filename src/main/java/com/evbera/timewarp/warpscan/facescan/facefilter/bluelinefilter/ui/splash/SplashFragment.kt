/*
 * Runs the app's launch screen: it checks connectivity, gathers ad consent, starts Firebase and
 * the ad SDK once, loads a remote-config JSON into AppPrefs, and then sends the user on through an
 * interstitial, the premium screen or straight to trending. Control passes from onViewCreated into
 * the consent callbacks and then to initAds, which starts fetchRemoteConfig and a loading timer.
 * Parsing the Splash section requests the native and interstitial ads, and onAdLoaded calls
 * setupContinueButton, which either shows a continue button or moves on by itself through
 * proceedToNextScreen. The fragment also listens to several billing helpers, stores purchase flags
 * and prices in prefHelper, and recomputes the overall purchased flag in updateAdState. It shares
 * state with other screens through the activity-scoped GalleryViewModel, AppPrefs and the static
 * splashVisible flag.
 */
package com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.splash

import app.dialogs.AdCounter
import app.ads.AdDismissListener
import app.ads.AdLoadCallback
import app.ads.InterstitialAds
import app.ads.NativeAdLoader2
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment
import app.billing.BillingEvents
import app.billing.ConsentListener
import app.billing.OfferEventListener
import app.billing.OfferSelectionListener
import app.billing.PremiumCountDownTimer
import app.billing.PurchaseUiCallback
import app.billing.WeeklyPurchase
import app.billing.WeeklyPurchaseCallback
import app.billing.WeeklyTrialBilling
import app.functions.SwitchLambda
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.trending.TrendingVideosFragment
import databinding.FragmentSplashBinding
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.prefs.AppPrefs
import app.player.viewmodel.Event
import app.player.viewmodel.GalleryViewModel

/**
 * Implements nine ad and billing listener interfaces, so the helpers it creates in onViewCreated
 * call back into this fragment. The billing callbacks that store flags or prices use prefHelper,
 * which onViewCreated assigns before the billing helpers are constructed.
 */
class SplashFragment : Fragment(), AdDismissListener , BillingEvents , AdLoadCallback ,
    OfferSelectionListener , ConsentListener , OfferEventListener , PurchaseUiCallback,
    WeeklyPurchaseCallback {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every access goes through ?., so ad,
     * consent or config callbacks that arrive after the view is gone do nothing to the UI.
     */
    private var binding: FragmentSplashBinding? = null
    /**
     * Assigned in onViewCreated and read later by onResume, the ad setup and the billing
     * callbacks. Reading it before onViewCreated runs throws UninitializedPropertyAccessException.
     */
    lateinit var prefHelper: AppPrefs
    /**
     * Taken from the context in onAttach. It serves as the Context for system services, consent,
     * Firebase, analytics and the ad loaders.
     */
    private lateinit var activity: Activity
    @JvmField var countDownTimer: PremiumCountDownTimer? = null

    /**
     * Starts true, becomes false in onPause and true again in onResume. setupContinueButton uses
     * it to decide whether it may move on to the next screen automatically.
     */
    private var isResumed = true
    /**
     * Activity-scoped, so every fragment of the hosting activity shares this one instance. It
     * carries the canLoadMore click guard and the hide, show and retry LiveData used here.
     */
    val viewModel by activityViewModels<GalleryViewModel>()
    /**
     * Makes initAds do its work once per fragment instance, even though both the consent success
     * path and the failure path call it.
     */
    private val adInitialized = AtomicBoolean(false)

    /**
     * Twenty bundled video names, video_new_1.mp4 through video_new_20.mp4. saveVideoList stores
     * them in this order.
     */
    @JvmField
    val videoFileNames = listOf(
        "video_new_1.mp4", "video_new_2.mp4", "video_new_3.mp4", "video_new_4.mp4",
        "video_new_5.mp4", "video_new_6.mp4", "video_new_7.mp4", "video_new_8.mp4",
        "video_new_9.mp4", "video_new_10.mp4", "video_new_11.mp4", "video_new_12.mp4",
        "video_new_13.mp4", "video_new_14.mp4", "video_new_15.mp4", "video_new_16.mp4",
        "video_new_17.mp4", "video_new_18.mp4", "video_new_19.mp4", "video_new_20.mp4"
    )



    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        activity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        val splashBinding = FragmentSplashBinding.inflate(inflater, container, false)
        binding = splashBinding
        return splashBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setProgressVisible(false)
        prefHelper = AppPrefs.getInstance(activity)
        // Posts a true Event on retryLiveData for observers elsewhere in the activity.
        viewModel.retryLiveData.value = Event(true)
        // Marks the splash as showing and resets the static counters AdCounter.shownCount and
        // TrendingVideosFragment.adShown each time the splash view is created, so ad counts from
        // an earlier visit start over.
        splashVisible = true
        AdCounter.shownCount = 0
        TrendingVideosFragment.adShown = false
        prefHelper.prefs.edit().putBoolean("ShowFilterPopupOneTime" , true).apply()

        // Online only when an active network exists and is both available and connected. Any
        // exception counts as offline. For example, in airplane mode activeNetworkInfo is null,
        // the result is false, and the offline branch below runs.
        val isInternetConnectionAvailable: Boolean = try {
            val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.isAvailable && activeNetworkInfo.isConnected
        } catch (e: Throwable) {
            false
        }
        // Consent, ads, remote config and billing are started only on this online path. Offline,
        // the screen only shows the retry state.
        if (isInternetConnectionAvailable) {
            // Builds the consent request with the under-age-of-consent tag set to false.
            val paramss =
                ConsentRequestParameters.Builder()
                    .setTagForUnderAgeOfConsent(false)
                    .build()

            val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
            // Refreshes consent status asynchronously. The first lambda runs on success and the
            // second on failure, and each can end in initAds.
            consentInformation.requestConsentInfoUpdate(
                activity,
                paramss,
                {
                    // This callback runs after the form closes, or at once if no form is needed.
                    // When canRequestAds() is false, initAds is not called here, so neither the
                    // remote-config fetch nor the loading timer starts; the continue button is shown.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
                        if (consentInformation.canRequestAds()) {
                            initAds()
                        } else if (isVisible) {
                            showContinueButton()
                            binding?.btnProgressBar?.visibility = View.INVISIBLE
                        }
                    }
                },
                { initAds() }
            )

            // Launched on the IO dispatcher in lifecycleScope, so the work is cancelled when the
            // fragment is destroyed. saveVideoList runs before the asset copy in the same
            // coroutine.
            lifecycleScope.launch(Dispatchers.IO) {
                saveVideoList()
                // Copies the bundled videos into files/downloaded_files, which the trending list reads.
                app.consent.AssetCopyTask(this@SplashFragment, null).invokeSuspend(Unit)
            }

            // Six billing helpers are constructed and not kept. Each receives this fragment
            // through one listener type; the cast fixes which type the call is made with, and
            // their results arrive through the overrides further down.
            WeeklyPurchase(activity, this as ConsentListener)
            WeeklyTrialBilling(activity, this as OfferEventListener)
            WeeklyTrialBilling(activity, this as BillingEvents)
            WeeklyTrialBilling(activity, this as OfferSelectionListener)
            WeeklyPurchase(activity, this as PurchaseUiCallback)
            WeeklyPurchase(activity, this as WeeklyPurchaseCallback)

            prefHelper.prefs.edit().putBoolean("setBackCamera" , false).apply() // default front camera
            // Logs the splash-start analytics event. A logging failure is only printed, so the
            // splash flow carries on.
            val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            val params = Bundle()
            try {
                firebaseAnalytics.logEvent("TWact_sp", params)
                Log.d("callFrom", "analytics:TWact_sp")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Offline state: the retry button appears, the text shows the no-connection message
            // and the spinner is hidden. No consent, ad or config work starts in this view.
            binding?.retry?.visibility = View.VISIBLE
            binding?.textView8?.text = activity.getString(R.string.no_internet_connection)
            binding?.btnProgressBar?.visibility = View.INVISIBLE
        }
        // All three continue buttons share one handler. showContinueButton makes only one of them
        // visible, chosen by SplashContinueCTA.
        binding?.buttonContinueLarge?.setOnClickListener { onContinueClicked(it) }
        binding?.buttonContinueMedium?.setOnClickListener { onContinueClicked(it) }
        binding?.buttonContinueSmall?.setOnClickListener { onContinueClicked(it) }
        // Retry uses the same handler, so pressing it runs proceedToNextScreen and does not repeat
        // the connectivity or consent steps.
        binding?.retry?.setOnClickListener { onContinueClicked(it) }

        // onAdDismissed sets hideLiveData, so each interstitial dismissal routes on to the next
        // screen (SwitchLambda kind 8 acts only on a fresh true event).
        viewModel.hideLiveData.observe(viewLifecycleOwner, Observer {
            // Observed with viewLifecycleOwner, so a dismissal that arrives after onDestroyView no
            // longer reaches this fragment's routing.
            SwitchLambda(this, 8).invoke(it)
        })


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Always posts SHOW when leaving the splash, whatever onResume posted, so observers of
        // showLiveData end in the shown state.
        viewModel.showLiveData.value = Event("SHOW")
        // Cleared together with the binding, so other classes reading splashVisible see false as
        // soon as this view is gone.
        splashVisible = false
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Stops setupContinueButton from moving on by itself while the fragment is paused.
        isResumed = false
    }

    override fun onResume() {
        super.onResume()

        // Read back through prefHelper from the value stored by the Splash section's "navigation"
        // key. The remote fetch is asynchronous, so the first onResume of a launch may see the
        // value saved on an earlier launch.
        val isNavigationSelected = prefHelper.getSplashNavigation()

        if (isNavigationSelected) {
            // true posts HIDE and false posts SHOW to the shared showLiveData.
            viewModel.showLiveData.value = Event("HIDE")
        } else {
            viewModel.showLiveData.value = Event("SHOW")
        }
        isResumed = true
    }

    fun loadInterstitialAd() {
        Log.d("InterstorAll" , "initializeInterstitialAd")
        // The interstitial id comes from prefs, which fetchRemoteConfig fills just before it calls
        // this method.
        val interstitialAdId = prefHelper.getSplashIntValue()
        // "splash" tags the placement. Passing the fragment as AdLoadCallback routes a successful
        // load to onAdLoaded.
        InterstitialAds.loadInterstitialAd(interstitialAdId, activity, "splash" ,this@SplashFragment)
    }

    override fun onAdLoaded() {
        // A loaded splash interstitial hands control to the continue-button logic. That logic
        // either shows a button or moves on to the next screen.
        setupContinueButton()
    }

    fun showInterstitialAd() {
        val interstitialAdId = prefHelper.getSplashIntValue()
        // The fragment is passed as the AdDismissListener, so a dismissal reaches onAdDismissed,
        // and the shared viewModel goes along to the ad helper.
        InterstitialAds.showInterstitialAd(activity, this@SplashFragment, viewModel, interstitialAdId, "splash")
    }

    /**
     * Reached from the consent callbacks only. getAndSet returns the old value, so the first call
     * sees false, sets true and runs the block, and any later call sees true and skips it. For
     * example, if both the consent success path and the failure path fire, only the first one
     * initializes.
     */
    fun initAds() {
        try {
            if (!adInitialized.getAndSet(true)) {
                // Firebase is initialized before fetchRemoteConfig, which needs the default
                // FirebaseApp to get a FirebaseRemoteConfig instance.
                FirebaseApp.initializeApp(activity)
                // The completion callback is empty, so ad loading does not wait for SDK
                // initialization to finish.
                MobileAds.initialize(activity) {}
                fetchRemoteConfig()
                // The spinner timer starts alongside the config fetch, so the screen shows
                // progress while the ads are still unknown.
                startLoadingTimer()
            }
        } catch (e: Exception) {
            // The flag was already set to true, so after an exception here initAds will not try
            // again in this fragment.
            e.printStackTrace()
        }

    }

    /**
     * Does nothing unless the view is showing, because the ad container comes from the binding.
     */
    fun showSplashNative() {
        if (isVisible) {
            // The "setSplashNativeLarge" pref, true by default, chooses the large container. The
            // same flag is also passed as the loader's last argument, so the container and the
            // layout choice agree.
            val nativeContainer: FrameLayout? = if (prefHelper.prefs.getBoolean("setSplashNativeLarge", true)) {
                binding?.largeNative
            } else {
                binding?.smallNative
            }
            // The constructor call is the whole request. The CTA style, click flag and button size
            // come from prefs, defaulting to 0, true and 0.
            NativeAdLoader2(
                activity,
                nativeContainer,
                prefHelper.getSplashNative(),
                prefHelper.prefs.getInt("SplashNativeCTA", 0),
                prefHelper.prefs.getBoolean("setSplashNativeClick", true),
                prefHelper.prefs.getInt("SplashNativeButtonSize", 0),
                prefHelper.prefs.getBoolean("setSplashNativeLarge", true)
            )
        }
    }

    // Continue button click event
    fun onContinueClicked(view: View?) {
        try {
            // canLoadMore lives in the shared ViewModel, so this guard also covers the other
            // continue buttons and retry. For example, with a double tap 50 ms apart, the first
            // tap clears the flag and the second returns here.
            if (!viewModel.canLoadMore) {
                return
            }
            viewModel.canLoadMore = false
            val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            val eventName = "TW" + "act_splash_continue"
            val params = Bundle()
            try {
                firebaseAnalytics.logEvent(eventName, params)
                Log.d("callFrom", "analytics:$eventName")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // Posted to the view's message queue. The tapped view stays disabled afterwards,
                // and only the shared flag is restored.
                view?.post { view.isEnabled = false }
                // Release the click guard shortly after
                view?.postDelayed({ viewModel.canLoadMore = true }, 200L)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs even if the analytics or view steps above failed, because each of them has its
            // own try block.
            proceedToNextScreen()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun proceedToNextScreen() {
        // Paying users skip both the interstitial and the premium screen and go straight to
        // trending.
        if (prefHelper.isAppPurchased()) {
            navigateToTrending()
            return
        }

        // Only the value 2 consults the premium flags. 0, 1 and every other value show the
        // interstitial, whose dismissal then leads on.
        when (prefHelper.getPremiumBeforeInt()) {
            0 -> {
                showInterstitialAd()
            }
            1 -> {
                showInterstitialAd()
            }
            2 -> {
                // Example: for a first-time user with premium_before_int 2, first_time true gives
                // the premium screen and false gives the interstitial. For a returning user,
                // all_time decides in the same way.
                val shouldShowPremium = if (prefHelper.isUserFirstTime()) {
                    prefHelper.isPremiumShowFirstTimeAfterSplash()
                } else {
                    prefHelper.isPremiumShowAllTimeAfterSplash()
                }

                if (shouldShowPremium) {
                    navigateToPremium()
                } else {
                    showInterstitialAd()
                }
            }
            else -> {
                showInterstitialAd()
            }
        }
    }

    fun navigateToLanguage() {
        try {
            // Navigation runs only while the view is showing and the controller still sits on the
            // splash destination. Any other destination makes this a no-op, so a second routing
            // call after the first navigation is ignored instead of throwing because the action is
            // missing.
            if (!isVisible) return
            val currentDestination = findNavController().currentDestination
            if (currentDestination?.id != R.id.splashFragment) {
                return
            }
            // Passes fromSplash=true so the language screen can tell it was opened from the
            // splash.
            findNavController().navigate(
                R.id.action_splashFragment_to_languageFragment,
                bundleOf("fromSplash" to true)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun navigateToOnBoard() {
        try {
            // Uses the same visibility and current-destination guard as navigateToLanguage before
            // taking the onboard action, with no arguments.
            if (!isVisible) return
            val currentDestination = findNavController().currentDestination
            if (currentDestination?.id != R.id.splashFragment) {
                return
            }
            findNavController().navigate(
                R.id.action_splashFragment_to_onBoardFragment,
                null
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun navigateToOnBoarding() {
        try {
            // Uses the same guard as the other navigate methods; the onboarding action also takes
            // no arguments.
            if (!isVisible) return
            val currentDestination = findNavController().currentDestination
            if (currentDestination?.id != R.id.splashFragment) {
                return
            }
            findNavController().navigate(
                R.id.action_splashFragment_to_onBoardingFragment,
                null
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun navigateToTrending() {
        try {
            // Uses the same guard; proceedToNextScreen calls this directly for purchased users.
            if (!isVisible) return
            val currentDestination = findNavController().currentDestination
            if (currentDestination?.id != R.id.splashFragment) {
                return
            }
            findNavController().navigate(
                R.id.action_splashFragment_to_trendingFragment,
                null
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun navigateToPremium() {
        try {
            // Uses the same guard; this is reached from proceedToNextScreen when
            // premium_before_int is 2 and the matching premium flag is true.
            if (!isVisible) return
            val currentDestination = findNavController().currentDestination
            if (currentDestination?.id != R.id.splashFragment) {
                return
            }
            findNavController().navigate(
                R.id.action_splashFragment_to_premFragment,
                null
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // Yahan par Remote Config maloom karain
    fun fetchRemoteConfig() {
        Log.d("CHECK_JSONException1", "loadRemoteConfigFirebaseData:")
        try {
            Log.d("CHECK_JSONException1", "mFirebaseRemoteConfig:")
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            // A minimum fetch interval of 0 lets every fetch go to the server instead of reusing a
            // recently fetched result.
            val configSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build()
            // The settings call is asynchronous and is not awaited before the fetch below starts.
            firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            // The listener runs on the main thread once the fetch completes, so the binding and
            // navigation calls it reaches run on the UI thread.
            firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener { task: Task<Boolean> ->
                    firebaseRemoteConfig.fetchAndActivate()
                    // On failure nothing is parsed. Prefs keep whatever earlier launches stored,
                    // or the getters' defaults.
                    if (task.isSuccessful) {
                        Log.d("CHECK_JSONException", "isSuccessful:")
                        try {
                            firebaseRemoteConfig.fetchAndActivate()
                            // The whole config is one JSON string stored under the key named by
                            // the R.string resource. An empty or non-object string makes
                            // JSONObject throw, which the catch at the end handles, so no section
                            // is parsed.
                            val splashJson = firebaseRemoteConfig.getString(activity.getString(R.string.time_warp_json))
                            val jsonObject = JSONObject(splashJson)
                            try {
                                // Each section is an array whose first element holds the settings,
                                // and each section has its own try. A missing key or wrong type
                                // stops only that section, after its earlier setters have already
                                // stored their values. For example, if "native_cta" is missing,
                                // the native and interstitial ids are saved, but the later splash
                                // keys and the ad requests are skipped.
                                val Splash = jsonObject.getJSONArray("Splash")
                                val jsonObject3 = Splash.getJSONObject(0)
                                prefHelper.setSplashNative(jsonObject3.getString("native_id"))
                                prefHelper.setSplashInt(jsonObject3.getString("int_id"))
                                prefHelper.setSplashNativeCTA(jsonObject3.getInt("native_cta"))
                                prefHelper.setSplashNativeButtonSize(jsonObject3.getInt("native_btn_size"))
                                prefHelper.setSplashNativeClick(jsonObject3.getBoolean("native_click"))
                                prefHelper.setSplashNativeLarge(jsonObject3.getBoolean("native_large"))
                                prefHelper.setSplashContinueButton(jsonObject3.getBoolean("continue_control"))
                                prefHelper.setSplashContinueCTA(jsonObject3.getInt("continue_cta"))
                                prefHelper.setSplashNavigation(jsonObject3.getBoolean("navigation"))

                                // The ad requests come after the setters, so showSplashNative and
                                // loadInterstitialAd read the ids just stored. A purchased user
                                // gets the small native slot hidden instead.
                                if (!prefHelper.isAppPurchased()) {
                                    showSplashNative()
                                    loadInterstitialAd()
                                } else {
                                    if (isVisible) {
                                        binding?.smallNative?.visibility = View.INVISIBLE
                                    }
                                }
                            } catch (e2: JSONException) {
                                Log.d("CHECK_JSONException", "splashJson:")
                                e2.printStackTrace()
                            }

                            // Onboarding

                            try {
                                // The onboarding section: general flags, then five per-slide
                                // groups of ad settings, then button controls. A single bad key
                                // stops the rest of this group only.
                                val Onboarding = jsonObject.getJSONArray("Onboarding")
                                val jsonObject2Slide = Onboarding.getJSONObject(0)
                                Log.d("asdfkoipdsjafa", "onBoardingJson: $Onboarding")
                                prefHelper.setOnBoardingFirstTime(jsonObject2Slide.getBoolean("onBoarding_first_time"))
                                prefHelper.setOnBoardingAllTime(jsonObject2Slide.getBoolean("onBoarding_all_time"))
                                prefHelper.setOnBoardingBanner(jsonObject2Slide.getString("onBoarding_banner"))
                                prefHelper.setOnBoardingNative(jsonObject2Slide.getString("onBoarding_native"))
                                prefHelper.setOnBoardingNativeCTA(jsonObject2Slide.getInt("onBoarding_native_CTA"))
                                prefHelper.setOnBoardingNativeButtonSize(jsonObject2Slide.getInt("onBoarding_button_size"))
                                prefHelper.setOnBoardingAdType(jsonObject2Slide.getInt("onBoarding_ad_type"))
                                prefHelper.setOnBoardingNativeClick(jsonObject2Slide.getBoolean("onBoarding_native_click"))
                                prefHelper.setOnBoardingNativeLarge(jsonObject2Slide.getBoolean("onBoarding_native_large"))
                                prefHelper.setOnboardingNavigation(jsonObject2Slide.getBoolean("onboarding_navigation"))
                                prefHelper.setOnboardNavigation(jsonObject2Slide.getBoolean("onboard_navigation"))
                                prefHelper.setOnBoardFirstTime(jsonObject2Slide.getBoolean("onBoard_first_time"))
                                prefHelper.setOnBoardAllTime(jsonObject2Slide.getBoolean("onBoard_all_time"))
                                prefHelper.setOnBoardNativeLoadControl(jsonObject2Slide.getBoolean("onBoard_native_load_control"))
                                prefHelper.setOnBoardSwipeControl(jsonObject2Slide.getBoolean("onBoard_swipe_control"))
                                prefHelper.setOnBoardNativeFullOne(jsonObject2Slide.getBoolean("onBoard_native_one_full"))
                                prefHelper.setOnBoardNativeFullTwo(jsonObject2Slide.getBoolean("onBoard_native_two_full"))
                                //first
                                prefHelper.setOnBoardBanner(jsonObject2Slide.getString("onBoard_banner_one"))
                                prefHelper.setOnBoardNative(jsonObject2Slide.getString("onBoard_native_one"))
                                prefHelper.setOnBoardNativeCTA(jsonObject2Slide.getInt("onBoard_native_one_CTA"))
                                prefHelper.setOnBoardNativeButtonSize(jsonObject2Slide.getInt("onBoard_one_button_size"))
                                prefHelper.setOnBoardAdType(jsonObject2Slide.getInt("onBoard_one_ad_type"))
                                prefHelper.setOnBoardNativeClick(jsonObject2Slide.getBoolean("onBoard_one_native_click"))
                                prefHelper.setOnBoardNativeLarge(jsonObject2Slide.getBoolean("onBoard_one_native_large"))
                                //Second
                                prefHelper.setOnBoardBannerTwo(jsonObject2Slide.getString("onBoard_banner_two"))
                                prefHelper.setOnBoardNativeTwo(jsonObject2Slide.getString("onBoard_native_two"))
                                prefHelper.setOnBoardNativeCTATwo(jsonObject2Slide.getInt("onBoard_native_two_CTA"))
                                prefHelper.setOnBoardNativeTwoButtonSize(jsonObject2Slide.getInt("onBoard_two_button_size"))
                                prefHelper.setOnBoardTwoAdType(jsonObject2Slide.getInt("onBoard_two_ad_type"))
                                prefHelper.setOnBoardNativeTwoClick(jsonObject2Slide.getBoolean("onBoard_two_native_click"))
                                prefHelper.setOnBoardNativeLargeTwo(jsonObject2Slide.getBoolean("onBoard_two_native_large"))
                                //Third

                                prefHelper.setOnBoardBannerThree(jsonObject2Slide.getString("onBoard_banner_three"))
                                prefHelper.setOnBoardNativeThree(jsonObject2Slide.getString("onBoard_native_three"))
                                prefHelper.setOnBoardNativeCTAThree(jsonObject2Slide.getInt("onBoard_native_three_CTA"))
                                prefHelper.setOnBoardNativeThreeButtonSize(jsonObject2Slide.getInt("onBoard_three_button_size"))
                                prefHelper.setOnBoardThreeAdType(jsonObject2Slide.getInt("onBoard_three_ad_type"))
                                prefHelper.setOnBoardNativeThreeClick(jsonObject2Slide.getBoolean("onBoard_three_native_click"))
                                prefHelper.setOnBoardNativeLargeThree(jsonObject2Slide.getBoolean("onBoard_three_native_large"))
                                // Forth


                                prefHelper.setOnBoardNativeFour(jsonObject2Slide.getString("onBoard_native_four"))
                                prefHelper.setOnBoardNativeCTAFour(jsonObject2Slide.getInt("onBoard_native_four_CTA"))
                                prefHelper.setOnBoardNativeFourButtonSize(jsonObject2Slide.getInt("onBoard_four_button_size"))
                                prefHelper.setOnBoardNativeFourClick(jsonObject2Slide.getBoolean("onBoard_four_native_click"))

                                //Fifth

                                prefHelper.setOnBoardNativeFive(jsonObject2Slide.getString("onBoard_native_five"))
                                prefHelper.setOnBoardNativeCTAFive(jsonObject2Slide.getInt("onBoard_native_five_CTA"))
                                prefHelper.setOnBoardNativeFiveButtonSize(jsonObject2Slide.getInt("onBoard_five_button_size"))
                                prefHelper.setOnBoardNativeFiveClick(jsonObject2Slide.getBoolean("onBoard_five_native_click"))



                                // These final onboarding keys are stored only when every earlier
                                // slide key parsed.
                                prefHelper.setBoardSkipBtnControl(jsonObject2Slide.getBoolean("onBoard_skip_button"))
                                prefHelper.setOnBoardNextBtnControl(jsonObject2Slide.getBoolean("onBoard_next_button"))
                                prefHelper.setOnBoardNativeThreeCtaTop(jsonObject2Slide.getBoolean("onBoard_native_three_cta_top"))
                                prefHelper.setOnBoardNativeTwoCtaTop(jsonObject2Slide.getBoolean("onBoard_native_two_cta_top"))
                                prefHelper.setOnBoardNativeOneCtaTop(jsonObject2Slide.getBoolean("onBoard_native_one_cta_top"))

                                Log.d("asdfkoipdsjafa", "onBoardingJson: ")

                            } catch (e2: JSONException) {
                                Log.d("CHECK_JSONException", "onBoardingJson:" + e2.message)
                                e2.printStackTrace()
                            }


                            try {
                                // The camera screen's native, banner, ad-type, navigation and
                                // counter settings.
                                val Camera = jsonObject.getJSONArray("Camera")
                                val jsonObjectCamera = Camera.getJSONObject(0)
                                prefHelper.setCameraNative(jsonObjectCamera.getString("native_id"))
                                prefHelper.setCameraNativeCTA(jsonObjectCamera.getInt("native_CTA"))
                                prefHelper.setCameraNativeClick(jsonObjectCamera.getBoolean("native_click"))
                                prefHelper.setCameraBanner(jsonObjectCamera.getString("banner_id"))
                                prefHelper.setCameraNativeLarge(jsonObjectCamera.getBoolean("native_large"))
                                prefHelper.setCameraAdType(jsonObjectCamera.getInt("ad_type"))
                                prefHelper.setCameraNativeButtonSize(jsonObjectCamera.getInt("button_size"))
                                prefHelper.setCameraNavigation(jsonObjectCamera.getBoolean("navigation"))
                                prefHelper.setCameraNativeCounter(jsonObjectCamera.getInt("native_counter"))

                                Log.d("asdfkoipdsjafa", "cameraJson: ")
                            } catch (e2: JSONException) {
                                Log.d("CHECK_JSONException", "cameraJson:")
                                e2.printStackTrace()
                            }

                            try {
                                // The dashboard banner, app-wide interstitial, app-open id and the
                                // time-based ad option.
                                val Dashboard = jsonObject.getJSONArray("Dashboard")
                                val jsonObjectDashboard = Dashboard.getJSONObject(0)
                                prefHelper.setDashboardBanner(jsonObjectDashboard.getString("banner_id"))
                                prefHelper.setWholeAppInterstitial(jsonObjectDashboard.getString("whole_app_int"))
                                prefHelper.setTimeBaseAdTimerValue(jsonObjectDashboard.getInt("timebase_ad"))
                                prefHelper.setAppOpenAd(jsonObjectDashboard.getString("appopen"))
                                prefHelper.setDashboardBannerOrCollapsing(jsonObjectDashboard.getBoolean("banner_or_collapsing"))
                                // Written directly into prefs under "FirstClick" rather than
                                // through a prefHelper setter.
                                prefHelper.prefs.edit().putBoolean("FirstClick" , jsonObjectDashboard.getBoolean("first_click")).apply()
                                Log.d("asdfkoipdsjafa", "dashboardJson: ")
                                // Runs only when every dashboard key parsed, after the timebase
                                // option is stored, so it converts the fresh value.
                                applyAdTimer()
                            } catch (e2: JSONException) {
                                Log.d("CHECK_JSONException", "dashboardJson:" + e2.message)
                                e2.printStackTrace()
                            }
                            try {
                                // The exit screen's native ad settings.
                                val Exit = jsonObject.getJSONArray("Exit")
                                val jsonObjectExit = Exit.getJSONObject(0)
                                prefHelper.setExitNative(jsonObjectExit.getString("native_id"))
                                prefHelper.setExitNativeCTA(jsonObjectExit.getInt("native_CTA"))
                                prefHelper.setExitNativeClick(jsonObjectExit.getBoolean("native_click"))
                                prefHelper.setExitNativeLarge(jsonObjectExit.getBoolean("native_large"))
                                prefHelper.setExitNativeButtonSize(jsonObjectExit.getInt("native_button_size"))
                                prefHelper.setExitNativeCounter(jsonObjectExit.getInt("native_counter"))

                                Log.d("asdfkoipdsjafa", "exitJson: ")
                            } catch (e2: JSONException) {
                                Log.d("CHECK_JSONException", "exitJson:")
                                e2.printStackTrace()
                            }
                            try {
                                // The filter screen's settings in three groups: the reward and
                                // main native, the popup native, and the center native.
                                val Filter = jsonObject.getJSONArray("Filter")
                                val jsonObject2Filter = Filter.getJSONObject(0)
                                Log.d("asdfkoipdsjafa", "Filter Json: $Filter")
                                prefHelper.setRewardId(jsonObject2Filter.getString("reward_id"))
                                prefHelper.setFilterReward(jsonObject2Filter.getBoolean("reward_show"))
                                prefHelper.setFilterNavigation(jsonObject2Filter.getBoolean("navigation"))
                                prefHelper.setFilterNative(jsonObject2Filter.getString("native_id"))
                                prefHelper.setFilterNativeCTA(jsonObject2Filter.getInt("native_CTA"))
                                prefHelper.setFilterNativeClick(jsonObject2Filter.getBoolean("native_click"))
                                prefHelper.setFilterNativeLarge(jsonObject2Filter.getBoolean("native_large"))
                                prefHelper.setFilterNativeButtonSize(jsonObject2Filter.getInt("button_size"))
                                prefHelper.setFilterNativeCounter(jsonObject2Filter.getInt("native_counter"))
                                // POPUP
                                prefHelper.setFilterPopupFirstTime(jsonObject2Filter.getBoolean("popup_first_time"))
                                prefHelper.setFilterPopupSecondTime(jsonObject2Filter.getBoolean("popup_all_time"))
                                prefHelper.setFilterPopupNative(jsonObject2Filter.getString("popup_native_id"))
                                prefHelper.setFilterPopupNativeCTA(jsonObject2Filter.getInt("popup_native_cta"))
                                prefHelper.setFilterPopupNativeClick(jsonObject2Filter.getBoolean("popup_native_click"))
                                prefHelper.setFilterPopupNativeLarge(jsonObject2Filter.getBoolean("popup_native_large"))
                                prefHelper.setFilterPopupNativeButtonSize(jsonObject2Filter.getInt("popup_native_button_size"))
                                prefHelper.setFilterPopupNativeCounter(jsonObject2Filter.getInt("popup_native_counter"))
                                // CENTER NAtive
                                prefHelper.setFilterMiddleNative(jsonObject2Filter.getString("center_native_id"))
                                prefHelper.setFilterMiddleNativeCTA(jsonObject2Filter.getInt("center_native_CTA"))
                                prefHelper.setFilterMiddleNativeClick(jsonObject2Filter.getBoolean("center_native_click"))
                                prefHelper.setFilterMiddleNativeLarge(jsonObject2Filter.getBoolean("center_native_large"))
                                prefHelper.setFilterMiddleNativeButtonSize(jsonObject2Filter.getInt("center_button_size"))
                                prefHelper.setFilterMiddleNativeCounter(jsonObject2Filter.getInt("center_native_counter"))

                                prefHelper.setFilterPopupContinueBtnControl(jsonObject2Filter.getBoolean("popup_continue_btn"))
                                prefHelper.setFilterPopupAdType(jsonObject2Filter.getInt("popup_ad_type"))
                                prefHelper.setFilterPopupBanner(jsonObject2Filter.getString("popup_banner"))


                                Log.d("asdfkoipdsjafa", "filterJson: ")
                            } catch (e2: JSONException) {
                                Log.d("CHECK_JSONException", "filterJson: JSONException")
                                e2.printStackTrace()
                            }


                            //Language
                            try {
                                // The language screen's ad settings, plus the first_time and
                                // all_time flags for showing it after the splash.
                                val Localization = jsonObject.getJSONArray("Localization")
                                val jsonObjectLanguage = Localization.getJSONObject(0)
                                prefHelper.setLanguageNative(jsonObjectLanguage.getString("native_id"))
                                prefHelper.setLanguageBanner(jsonObjectLanguage.getString("banner_id"))
                                prefHelper.setLanguageNativeCTA(jsonObjectLanguage.getInt("native_cta"))
                                prefHelper.setLanguageNativeButtonSize(jsonObjectLanguage.getInt("native_btn_size"))
                                prefHelper.setIsLanguageAdmobNativeClick(jsonObjectLanguage.getBoolean("native_click"))
                                prefHelper.setLanguageNativeLarge(jsonObjectLanguage.getBoolean("native_large"))
                                prefHelper.setLanguageNativeCounter(jsonObjectLanguage.getInt("native_refresh"))
                                prefHelper.setLanguageButtonControl(jsonObjectLanguage.getInt("btn_config"))
                                prefHelper.setLanguageFirstTime(jsonObjectLanguage.getBoolean("first_time"))
                                prefHelper.setIsLanguageScreenShowAllTimeAfterSplash(jsonObjectLanguage.getBoolean("all_time"))
                                prefHelper.setLanguageNativeCtaTop(jsonObjectLanguage.getBoolean("native_top_cta"))
                                prefHelper.setLanguageAdType(jsonObjectLanguage.getInt("ad_type"))
                                prefHelper.setLanguageNavigation(jsonObjectLanguage.getBoolean("navigation"))

                                Log.d("asdfkoipdsjafa", "languageJson: ")
                            } catch (e2: JSONException) {
                                Log.d("CHECK_JSONException", "languageJson:")
                                e2.printStackTrace()
                            }
                            try {
                                // The saved-list and saved-player ad settings, the position of the
                                // list's native ad, and the save-purchase dialog flag and counter.
                                val Saved = jsonObject.getJSONArray("Saved")
                                val jsonObjectSaved = Saved.getJSONObject(0)
                                prefHelper.setSavedNative(jsonObjectSaved.getString("native_id"))
                                prefHelper.setSavedNativeCTA(jsonObjectSaved.getInt("native_CTA"))
                                prefHelper.setSavedNativeClick(jsonObjectSaved.getBoolean("native_click"))
                                prefHelper.setSavedNativeLarge(jsonObjectSaved.getBoolean("native_large"))
                                prefHelper.setSavedNativeButtonSize(jsonObjectSaved.getInt("native_button_size"))
                                prefHelper.setSavedNativeCounter(jsonObjectSaved.getInt("native_counter"))
                                prefHelper.setSavedNavigation(jsonObjectSaved.getBoolean("navigation"))

                                prefHelper.setSavedPlayerNative(jsonObjectSaved.getString("player_native_id"))
                                prefHelper.setSavedPlayerNativeCTA(jsonObjectSaved.getInt("player_native_CTA"))
                                prefHelper.setSavedPlayerNativeClick(jsonObjectSaved.getBoolean("player_native_click"))
                                prefHelper.setSavedPlayerNativeLarge(jsonObjectSaved.getBoolean("player_native_large"))
                                prefHelper.setSavedPlayerNativeButtonSize(jsonObjectSaved.getInt("player_button_size"))
                                prefHelper.setSavedPlayerAdType(jsonObjectSaved.getInt("player_ad_type"))
                                prefHelper.setSavedPlayerBanner(jsonObjectSaved.getString("player_banner"))
                                prefHelper.setSavedPlayerNativeTop(jsonObjectSaved.getBoolean("player_native_top"))
                                prefHelper.setSavedPlayerNativeLargeTop(jsonObjectSaved.getBoolean("player_native_top_large"))
                                prefHelper.setSavedPlayerNativeCounter(jsonObjectSaved.getInt("player_counter"))
                                prefHelper.setPreviewNavigation(jsonObjectSaved.getBoolean("player_navigation"))
                                prefHelper.setSavedRecyclerViewNative(jsonObjectSaved.getString("saved_rv_native"))
                                prefHelper.setSavedRecyclerViewNativeCTA(jsonObjectSaved.getInt("saved_rv_native_cta"))
                                prefHelper.setSavedRecyclerViewNativeClick(jsonObjectSaved.getBoolean("saved_rv_native_click"))
                                prefHelper.setSavedRecyclerNativeShow(jsonObjectSaved.getBoolean("saved_rv_native_show"))
                                prefHelper.setSavedRecyclerViewNativePosition(jsonObjectSaved.getInt("saved_rv_native_position"))
                                prefHelper.setShowSavePurchaseDialog(jsonObjectSaved.getBoolean("save_purchase_dialog"))
                                prefHelper.setSavePurchaseDialogCounter(jsonObjectSaved.getInt("save_purchase_dialog_counter"))
                                prefHelper.setSavedRecyclerViewNativeLarge(jsonObjectSaved.getBoolean("saved_rv_native_large"))
                                prefHelper.setSavedRecyclerViewNativeButtonSize(jsonObjectSaved.getInt("saved_rv_native_btn_size"))

                                Log.d("asdfkoipdsjafa", "savedJson: ")
                            } catch (e2: JSONException) {
                                Log.d("CHECK_JSONException", "savedJson:" + e2.message)
                                e2.printStackTrace()
                            }
                            try {
                                // The trending screen's natives for the screen itself, its
                                // recycler list, its player and the player's recycler, plus their
                                // navigation flags.
                                val Trending = jsonObject.getJSONArray("Trending")
                                val jsonObjectTrending = Trending.getJSONObject(0)

                                prefHelper.setTrendingTwoNative(jsonObjectTrending.getString("native_id"))
                                prefHelper.setTrendingTwoNativeCTA(jsonObjectTrending.getInt("native_CTA"))
                                prefHelper.setTrendingTwoNativeClick(jsonObjectTrending.getBoolean("native_click"))
                                prefHelper.setTrendingTwoNativeLarge(jsonObjectTrending.getBoolean("native_large"))
                                prefHelper.setTrendingTwoNativeButtonSize(jsonObjectTrending.getInt("native_button_size"))
                                prefHelper.setTrendingTwoNativeCounter(jsonObjectTrending.getInt("native_counter"))

                                //RecyclerView
                                prefHelper.setTrendingNativeShow(jsonObjectTrending.getBoolean("recycler_native_show"))
                                prefHelper.setTrendingNative(jsonObjectTrending.getString("recycler_native_id"))
                                prefHelper.setTrendingNativeCTA(jsonObjectTrending.getInt("recycler_native_cta"))
                                prefHelper.setTrendingNativeClick(jsonObjectTrending.getBoolean("recycler_native_click"))
                                prefHelper.setTrendingNativeLarge(jsonObjectTrending.getBoolean("recycler_native_large"))
                                prefHelper.setTrendingNativeButtonSize(jsonObjectTrending.getInt("recycler_native_button_size"))
                                prefHelper.setTrendingNavigation(jsonObjectTrending.getBoolean("navigation"))

                                prefHelper.setTrendingPlayerNative(jsonObjectTrending.getString("player_native_id"))
                                prefHelper.setTrendingPlayerNativeCTA(jsonObjectTrending.getInt("player_native_CTA"))
                                prefHelper.setTrendingPlayerNativeClick(jsonObjectTrending.getBoolean("player_native_click"))
                                prefHelper.setTrendingPlayerNativeLarge(jsonObjectTrending.getBoolean("player_native_large"))
                                prefHelper.setTrendingPlayerNativeButtonSize(jsonObjectTrending.getInt("player_button_size"))
                                prefHelper.setTrendingPlayerAdType(jsonObjectTrending.getInt("player_ad_type"))
                                prefHelper.setTrendingPlayerBanner(jsonObjectTrending.getString("player_banner"))
                                prefHelper.setTrendingPlayerNativeCounter(jsonObjectTrending.getInt("player_native_counter"))

                                //Player recycler native
                                prefHelper.setRecyclerNative(jsonObjectTrending.getString("player_recycler_native"))
                                prefHelper.setRecyclerViewNativeClick(jsonObjectTrending.getBoolean("player_recycler_native_click"))
                                prefHelper.setRecyclerNativeShow(jsonObjectTrending.getBoolean("player_recycler_native_show"))
                                prefHelper.setRecyclerViewNativePosition(jsonObjectTrending.getInt("player_recycler_native_position"))
                                prefHelper.setPlayerNavigation(jsonObjectTrending.getBoolean("player_navigation"))

                                Log.d("asdfkoipdsjafa", "trendingJson: ")
                            } catch (e2: JSONException) {
                                Log.d("CHECK_JSONException", "trendingJson:")
                                e2.printStackTrace()
                            }
                            //PREMIUM
                            try {
                                // premium_before_int and the first_time and all_time flags stored
                                // here drive the branch in proceedToNextScreen on later splash
                                // visits and on this one if it arrives first.
                                val Premium = jsonObject.getJSONArray("Premium")
                                val jsonObjectPremium = Premium.getJSONObject(0)
                                Log.d("asdfkoipdsjafa66", "premiumJson: $Premium")
                                prefHelper.setIsPremiumShowFirstTimeAfterSplash(
                                    jsonObjectPremium.getBoolean("first_time")
                                )
                                prefHelper.setIsPremiumShowAllTimeAfterSplash(
                                    jsonObjectPremium.getBoolean("all_time")
                                )
                                prefHelper.setWeeklyOffer(jsonObjectPremium.getString("weekly_off"))
                                prefHelper.setMonthlyOffer(jsonObjectPremium.getString("monthly_off"))
                                prefHelper.setSplashPremiumType(jsonObjectPremium.getInt("splash_premium_type"))
                                prefHelper.setOtherPremiumType(jsonObjectPremium.getInt("other_premium_type"))
                                prefHelper.setPremiumBeforeInt(jsonObjectPremium.getInt("premium_before_int"))
                                prefHelper.setPremiumNavigation(jsonObjectPremium.getBoolean("navigation"))
                                prefHelper.setPremiumTrialDays(jsonObjectPremium.getString("premium_trial_days"))
                                Log.d("asdfkoipdsjafa", "premiumJson: ")
                            } catch (e: JSONException) {
                                Log.d("CHECK_JSONException", "premiumJson:")
                                e.printStackTrace()
                            }


                            try {
                                // Holds only the settings screen's navigation flag.
                                val Setting = jsonObject.getJSONArray("Setting")
                                val jsonObjectSettings = Setting.getJSONObject(0)
                                prefHelper.setSettingsNavigation(jsonObjectSettings.getBoolean("navigation"))
                            } catch (e: JSONException) {
                                Log.d("CHECK_JSONException", "Setting:")
                                e.printStackTrace()
                            }

                            try {
                                // The select-audio screen's top and bottom ad groups and its
                                // locked flag.
                                val SelectAudio = jsonObject.getJSONArray("SelectAudio")
                                val jsonObjectSelectAudio = SelectAudio.getJSONObject(0)
                                prefHelper.setSelectAudioNative(jsonObjectSelectAudio.getString("top_native"))
                                prefHelper.setSelectAudioNativeCTA(jsonObjectSelectAudio.getInt("top_native_cta"))
                                prefHelper.setSelectAudioNativeClick(jsonObjectSelectAudio.getBoolean("top_native_click"))
                                prefHelper.setSelectAudioBanner(jsonObjectSelectAudio.getString("top_banner"))
                                prefHelper.setSelectAudioNativeLarge(jsonObjectSelectAudio.getBoolean("top_native_large"))
                                prefHelper.setSelectAudioAdType(jsonObjectSelectAudio.getInt("top_ad_type"))
                                prefHelper.setSelectAudioNativeButtonSize(jsonObjectSelectAudio.getInt("top_native_btn_size"))
                                prefHelper.setSelectAudioNativeCounter(jsonObjectSelectAudio.getInt("top_native_counter"))
                                prefHelper.setSelectAudioBottomNative(jsonObjectSelectAudio.getString("bottom_native"))
                                prefHelper.setSelectAudioBottomNativeCTA(jsonObjectSelectAudio.getInt("bottom_native_cta"))
                                prefHelper.setSelectAudioBottomNativeClick(jsonObjectSelectAudio.getBoolean("bottom_native_click"))
                                prefHelper.setSelectAudioBottomBanner(jsonObjectSelectAudio.getString("bottom_banner"))
                                prefHelper.setSelectAudioBottomNativeLarge(jsonObjectSelectAudio.getBoolean("bottom_native_large"))
                                prefHelper.setSelectAudioBottomAdType(jsonObjectSelectAudio.getInt("bottom_ad_type"))
                                prefHelper.setSelectAudioBottomNativeButtonSize(jsonObjectSelectAudio.getInt("bottom_native_btn_size"))
                                prefHelper.setSelectAudioBottomNativeCounter(jsonObjectSelectAudio.getInt("bottom_native_counter"))
                                prefHelper.setSelectAudioLocked(jsonObjectSelectAudio.getBoolean("select_audio_locked"))
                                Log.d("asdfkoipdsjafa", "SelectAudio: ")
                            } catch (e: JSONException) {
                                Log.d("CHECK_JSONException", "SelectAudio:")
                                e.printStackTrace()
                            }
                        } catch (e3: JSONException) {
                            Log.d("CHECK_JSONException", "JSONException1:")
                            e3.printStackTrace()
                        }
                    } else {
                        Log.d("CHECK_JSONException", "isSuccessful else:" + task.exception)
                    }
                }
        } catch (e5: Exception) {
            Log.d("CHECK_JSONException", "JSONException2:")
            e5.printStackTrace()
        }
    }

    /**
     * Called from onAdLoaded. The continue-control flag, true by default, chooses between waiting
     * for a tap and moving on by itself.
     */
    fun setupContinueButton() {
        if (prefHelper.prefs.getBoolean("setSplashContinueButton", true)) {
            if (isVisible) {
                val isInternetConnectionAvailable: Boolean = try {
                    val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    activeNetworkInfo != null && activeNetworkInfo.isAvailable && activeNetworkInfo.isConnected
                } catch (e: Throwable) {
                    false
                }
                // With the flag on but no connection, nothing changes, so the spinner stays and no
                // button appears.
                if (isInternetConnectionAvailable) {
                    showContinueButton()
                    binding?.btnProgressBar?.visibility = View.INVISIBLE
                }
            }
        } else {
            // With the flag off, the screen moves on only while resumed and online, and it logs a
            // separate analytics event for the no-button path.
            if (isResumed) {
                if (!prefHelper.prefs.getBoolean("setSplashContinueButton", true)) {
                    val isInternetConnectionAvailable2: Boolean = try {
                        val connectivityManager2 =
                            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetworkInfo2 = connectivityManager2.activeNetworkInfo
                        activeNetworkInfo2 != null && activeNetworkInfo2.isAvailable && activeNetworkInfo2.isConnected
                    } catch (e2: Throwable) {
                        false
                    }
                    if (isInternetConnectionAvailable2) {
                        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                        val params = Bundle()
                        try {
                            firebaseAnalytics.logEvent("TWact_splash_wo_continue", params)
                            Log.d("callFrom", "analytics:TWact_splash_wo_continue")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        proceedToNextScreen()
                        return
                    }
                    // Resumed but offline: the method returns without a button or timer.
                    return
                }
            }
            // Reached when isResumed is false. Instead of navigating while paused, the screen goes
            // back to the spinner and a new timer.
            startLoadingTimer()
        }
    }


    fun startLoadingTimer() {
        try {
            // Hides all three continue variants and shows the spinner before the timer starts, so
            // no stale button remains tappable while loading.
            binding?.buttonContinueLarge?.visibility = View.INVISIBLE
            binding?.buttonContinueMedium?.visibility = View.INVISIBLE
            binding?.buttonContinueSmall?.visibility = View.INVISIBLE
            binding?.btnProgressBar?.visibility = View.VISIBLE
            // A new timer is created on each call and receives this fragment.
            countDownTimer = PremiumCountDownTimer(this)
            countDownTimer?.cancel()
            countDownTimer?.start()
        } catch (e: Exception) {
            // If the timer cannot be set up, the screen falls back to a visible continue button,
            // but only while the view is showing.
            if (isVisible) {
                showContinueButton()
                binding?.btnProgressBar?.visibility = View.INVISIBLE
                e.printStackTrace()
            }
        }
    }

    fun showContinueButton() {
        // SplashContinueCTA, default 0, picks the button size. For example, 0 shows the large
        // button, 1 the medium one, and 2 or -1 the small one.
        when (prefHelper.prefs.getInt("SplashContinueCTA", 0)) {
            0 -> binding?.buttonContinueLarge?.visibility = View.VISIBLE
            1 -> binding?.buttonContinueMedium?.visibility = View.VISIBLE
            else -> binding?.buttonContinueSmall?.visibility = View.VISIBLE
        }
    }


    fun applyAdTimer() {
        // The option number comes from prefs and defaults to 1 when nothing is stored.
        val selectedOption = prefHelper.prefs.getInt("setTimeBaseAdTimerValue", 1)
        // Set the ad timer according to the selected option
        when (selectedOption) {
            1 -> prefHelper.setTimeBaseAdTimer(60000)  // 1 minute = 60000 ms
            2 -> prefHelper.setTimeBaseAdTimer(45000)  // 45 seconds = 45000 ms
            3 -> prefHelper.setTimeBaseAdTimer(30000)  // 30 seconds = 30000 ms
            4 -> prefHelper.setTimeBaseAdTimer(20000)  // 20 seconds = 20000 ms
            5 -> prefHelper.setTimeBaseAdTimer(15000)  // 15 seconds = 15000 ms
            else -> prefHelper.setTimeBaseAdTimer(60000) // Default = 1 minute
        }
    }




    companion object {
        @JvmField var splashVisible = false
    }

    override fun onPurchased() {
        // Sets the purchase flag and the app-wide flag directly, without calling updateAdState.
        prefHelper.setWeeklyTrialPurchase(true)
        prefHelper.setAppPurchased(true)
    }

    override fun onNotPurchased() {
        // Clears the trial flag, then recomputes the app-wide flag from all five purchase flags.
        // Another active purchase keeps the app marked as purchased.
        prefHelper.setWeeklyTrialPurchase(false)
        updateAdState()
    }


    override fun onAdDismissed() {
        // Posts a fresh true Event to the shared hideLiveData.
        viewModel.hideLiveData.value = Event(true)
    }


    override fun onReset() {
    }


    override fun onPurchased2() {
        // Sets the monthly purchase flag and marks the app as purchased.
        prefHelper.setMonthlyPurchase(true)
        prefHelper.setAppPurchased(true)
    }

    override fun onYearlyDeselected() {
        // Clears the lifetime flag, then recomputes the app-wide flag through updateAdState.
        prefHelper.setLifetimePurchase(false)
        updateAdState()
    }

    override fun onMonthlySelected() {
        // Sets the weekly purchase flag and marks the app as purchased.
        prefHelper.setWeeklyPurchase(true)
        prefHelper.setAppPurchased(true)
    }

    override fun onLifetimeDetails(lifetimeProduct: SkuDetails?) {
        // Stores the lifetime price under "lifetime_p", or "-" when no details arrive.
        prefHelper.prefs.edit().putString("lifetime_p", lifetimeProduct?.price ?: "-").apply()
    }

    override fun onYearlySelected() {
        // Sets the lifetime flag and marks the app as purchased.
        prefHelper.setLifetimePurchase(true)
        prefHelper.setAppPurchased(true)
    }

    override fun onPurchaseCancelled() {
        // Clears the weekly trial flag, then recomputes the app-wide flag.
        prefHelper.setWeeklyTrialPurchase(false)
        updateAdState()
    }
    override fun onPurchaseRestored() {
        // A restore marks the weekly trial and the app as purchased.
        prefHelper.setWeeklyTrialPurchase(true)
        prefHelper.setAppPurchased(true)
    }

    override fun onWeeklySelected() {
        // Sets the weekly trial flag and marks the app as purchased.
        prefHelper.setWeeklyTrialPurchase(true)
        prefHelper.setAppPurchased(true)
    }

    override fun onMonthlyDeselected() {
        // Clears the weekly purchase flag, then recomputes the app-wide flag.
        prefHelper.setWeeklyPurchase(false)
        updateAdState()
    }

    override fun onSubscriptionDetails(skuDetails: SkuDetails?) {
        try {
            // Any value other than an empty string counts as an intro price, null included. For
            // example, "1.99" stores discounted 1.99 and the regular price, null details store "-"
            // for both, and "" stores the regular price in both fields.
            if ((skuDetails?.introductoryPrice ?: null) != "") {
                prefHelper.setWeeklyDiscountedPrice(skuDetails?.introductoryPrice ?: "-")
                prefHelper.setWeeklyPrice(skuDetails?.price ?: "-")
            } else {
                prefHelper.setWeeklyPrice(skuDetails!!.price)
                prefHelper.setWeeklyDiscountedPrice(skuDetails.price)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onSkuDetailsLoaded(skuDetails: SkuDetails?) {
        try {
            // Same rule as onSubscriptionDetails, applied to the monthly price fields.
            if ((skuDetails?.introductoryPrice ?: null) != "") {
                prefHelper.setMonthlyDiscountedPrice(skuDetails?.introductoryPrice ?: "-")
                prefHelper.setMonthlyPrice(skuDetails?.price ?: "-")
            } else {
                prefHelper.setMonthlyPrice(skuDetails!!.price)
                prefHelper.setMonthlyDiscountedPrice(skuDetails.price)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onNotPurchased2() {
        // Clears the monthly flag, then recomputes the app-wide flag.
        prefHelper.setMonthlyPurchase(false)
        updateAdState()
    }
    override fun onWeeklyDeselected() {
        // Clears the weekly trial flag, then recomputes the app-wide flag.
        prefHelper.setWeeklyTrialPurchase(false)
        updateAdState()
    }



    override fun onPurchasesUpdated() {
    }

    override fun onPurchaseCompleted() {
    }

    override fun onProductDetailsLoaded(productDetails: ProductDetails?) {
        // Reads the first offer's pricing phases, with phase 1 taken as the intro price and phase
        // 0 as the regular price. When productDetails is null, both values are null and toString()
        // stores the text "null".
        var introPrice = productDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.getOrNull(1)?.formattedPrice
        val regularPrice = productDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.getOrNull(0)?.formattedPrice

        // Example: with phases "4.99" then "1.99", the trial discount price is 4.99 and the trial
        // price is 1.99. With only "4.99", both get 4.99.
        if (introPrice.isNullOrEmpty()) {
            introPrice = regularPrice
            prefHelper.setWeeklyTrialDiscountPrice(regularPrice.toString())
            prefHelper.setWeeklyTrialPrice(introPrice.toString())
        }else{
            prefHelper.setWeeklyTrialDiscountPrice(regularPrice.toString())
            prefHelper.setWeeklyTrialPrice(introPrice)
        }
        Log.d("TAG121" , "productDetailsFetchedTrialWeekly: ")

    }
    override fun onProductDetails(productDetails: ProductDetails?) {
        // The dialog price is phase 1 when it is present and non-empty; otherwise it is phase 0.
        val introPrice = productDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.getOrNull(1)?.formattedPrice
        val regularPrice = productDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.getOrNull(0)?.formattedPrice

        if (introPrice.isNullOrEmpty()) {
            prefHelper.setWeeklyDialogPrice(regularPrice.toString())
        }else{
            prefHelper.setWeeklyDialogPrice(introPrice.toString())
        }
    }
    override fun onProductDetails2(productDetails: ProductDetails?) {
        // Same rule as onProductDetails, written to the monthly dialog price.
        val introPrice = productDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.getOrNull(1)?.formattedPrice
        val regularPrice = productDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.getOrNull(0)?.formattedPrice

        if (introPrice.isNullOrEmpty()) {
            prefHelper.setMonthlyDialogPrice(regularPrice.toString())
        }else{
            prefHelper.setMonthlyDialogPrice(introPrice.toString())
        }
    }




    fun updateAdState() {
        // The two conditions are complements, so exactly one of them writes the flag. For example,
        // with the weekly trial cleared but the monthly flag still true, the first branch keeps
        // the app purchased.
        if (prefHelper.isLifetimePurchase() || prefHelper.isMonthlyPurchase() ||
            prefHelper.isWeeklyPurchase() || prefHelper.isWeeklyTrialPurchase() ||
            prefHelper.isLifeTimeDialogPurchase()
        ) {
            prefHelper.setAppPurchased(true)
        }
        if (!prefHelper.isLifetimePurchase() && !prefHelper.isMonthlyPurchase() &&
            !prefHelper.isWeeklyPurchase() && !prefHelper.isWeeklyTrialPurchase() &&
            !prefHelper.isLifeTimeDialogPurchase()
        ) {
            prefHelper.setAppPurchased(false)
        }
    }



    // Stores the bundled video file names in preferences
    private fun saveVideoList() {
        // JSONArray serializes the twenty names in list order, starting with "video_new_1.mp4".
        // apply() queues the write and returns without blocking the IO coroutine.
        prefHelper.prefs.edit().putString("filterVideo", JSONArray(videoFileNames).toString()).apply()
    }
}
