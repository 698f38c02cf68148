/*
 * Shows a screen of filter buttons. Each tap stores a camera filter type in AppPrefs and then
 * leads to the camera screen, either at once, after an interstitial, or after a rewarded ad. All
 * of these routes meet at one point: they post an Event(true) to the shared GalleryViewModel's
 * loopLiveData, and the observer set up in onViewCreated answers it by calling navigateToCamera.
 * The view model's canLoadMore flag is turned off on the first accepted tap, so only one selection
 * starts at a time. Reward-locked filters keep their name in pendingFilterName until
 * onRewardedAdClosed confirms the reward, and onResume and onDestroyView hide or restore the
 * bottom bar through showLiveData.
 */
package com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.effect

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.b1_2
import androidx.navigation.fragment.findNavController

import app.ads.RewardedCloseListener
import app.ads.AdDismissListener2
import app.ads.BannerAdManager
import app.ads.InterstitialAds
import ads.AdState as NativeAdLoader3
import app.ads.RewardedAdLoader
import app.ads.holder.AdHolder
import app.ads.reward.RewardedAdRunnable
import app.ads.state.AdState
import androidx.fragment.app.Fragment
import app.player.binding.FilterEffectsBinding
import app.player.viewmodel.Event
import app.player.viewmodel.GalleryViewModel
import app.prefs.AppPrefs
import app.utils.BottomBarEvents

import com.google.firebase.analytics.FirebaseAnalytics
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.activity.DashboardActivity

/**
 * The fragment itself is passed as the callback to InterstitialAds and RewardedAdRunnable, so ad
 * results come back through onAdDismissed and onRewardedAdClosed.
 */
class FilterEffectsFragment : Fragment(), AdDismissListener2, RewardedCloseListener,
    View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through binding?.apply, so
     * calls made after the view is gone do nothing.
     */
    private var binding: FilterEffectsBinding? = null
    /**
     * Assigned in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mActivity: Activity
    /**
     * Assigned in onCreateView, so onResume and the click handlers depend on the view having been
     * created first.
     */
    lateinit var prefHelper: AppPrefs
    /**
     * Name of the reward-locked filter waiting for the rewarded ad result; empty means nothing is
     * pending, and it is cleared once a reward has been applied.
     */
    private var pendingFilterName: String = ""

    companion object {
        const val NO_FLAG = 0
    }

    /**
     * Scoped to the host activity, so flags such as canLoadMore and the LiveData events outlive
     * this fragment's view.
     */
    val viewModel: GalleryViewModel by activityViewModels()


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the fragment is attached to a context that is not an
        // Activity.
        mActivity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        prefHelper = AppPrefs.getInstance(activity)
        val filterEffectsBinding = FilterEffectsBinding.inflate(layoutInflater, group, false)
        binding = filterEffectsBinding
        return filterEffectsBinding.root
    }

    override fun onDestroyView() {
        // Restores the bottom bar that onResume may have hidden, so other screens do not inherit
        // the hidden state.
        binding = null
        BottomBarEvents.postState("SHOW", viewModel.showLiveData)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        viewModel.setProgressVisible(true)
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(mActivity)
        val dataBundle = Bundle()
        // Analytics is wrapped in try so that a logging failure cannot stop the rest of view
        // setup.
        try {
            mFirebaseAnalytics.logEvent("TWeffect", dataBundle)
            Log.d("callFrom", "analytics:" + "TWeffect")
        } catch (IE: Exception) {
            IE.printStackTrace()
        }

        binding?.apply {
            // The lock badges appear only for unpurchased users when setFilterReward is on, the
            // same condition under which applyFilter demands a rewarded ad. The ten badges belong
            // to the ten filters routed through applyFilter.
            if (!prefHelper.isAppPurchased()) {
                if (prefHelper.prefs.getBoolean("setFilterReward", false)) {
                    proMirror.isVisible = true
                    proBuzz.isVisible = true
                    proSwirl.isVisible = true
                    proSpiltReflection.isVisible = true
                    proCracked.isVisible = true
                    proDeform.isVisible = true
                    proNoice.isVisible = true
                    proTripleHorizontal.isVisible = true
                    proTripleVertical.isVisible = true
                    proXray.isVisible = true
                }
            }
        }
        viewModel.imagesLiveData.value = true
        binding?.apply {
            // All fourteen buttons share onClick, which dispatches on the view id.
            buttonVertical.setOnClickListener(this@FilterEffectsFragment)
            buttonHorizontal.setOnClickListener(this@FilterEffectsFragment)
            buttonMirror.setOnClickListener(this@FilterEffectsFragment)
            buttonNoice.setOnClickListener(this@FilterEffectsFragment)
            buttonDeform.setOnClickListener(this@FilterEffectsFragment)
            buttonXray.setOnClickListener(this@FilterEffectsFragment)
            buttonSpiltReflection.setOnClickListener(this@FilterEffectsFragment)
            buttonSwirl.setOnClickListener(this@FilterEffectsFragment)
            buttonCracked.setOnClickListener(this@FilterEffectsFragment)
            buttonBuzz.setOnClickListener(this@FilterEffectsFragment)
            buttonTripleVertical.setOnClickListener(this@FilterEffectsFragment)
            buttonTripleHorizontal.setOnClickListener(this@FilterEffectsFragment)
            buttonWaterFallOne.setOnClickListener(this@FilterEffectsFragment)
            buttonWaterFallTwo.setOnClickListener(this@FilterEffectsFragment)
        }


        binding?.apply {
            if (isVisible) {
                // Each of the two ad slots picks its large or small native view from a pref that
                // defaults to large, with "Filter" and "FilterMiddle" as the placement labels.
                if (prefHelper.prefs.getBoolean("setFilterNativeLarge", true)) {
                    NativeAdLoader3(
                        this@FilterEffectsFragment.mActivity,
                        largeNative, "Filter"
                    )
                } else {
                    NativeAdLoader3(
                        this@FilterEffectsFragment.mActivity,
                        smallNative, "Filter"
                    )
                }

                if (prefHelper.prefs.getBoolean("setFilterMiddleNativeLarge", true)) {
                    NativeAdLoader3(
                        this@FilterEffectsFragment.mActivity,
                        largeNativeMiddle,
                        "FilterMiddle"
                    )
                } else {
                    NativeAdLoader3(
                        this@FilterEffectsFragment.mActivity,
                        smallNativeMiddle,
                        "FilterMiddle"
                    )
                }

            }
        }

        // Only a not-yet-handled Event whose content is true causes navigation, so a value
        // re-delivered to a new view observer does not navigate a second time.
        viewModel.loopLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                if (it == true) {
                    navigateToCamera()
                }
            }
        }
    }

    /**
     * Navigates only while the fragment is visible and the current destination is still
     * effectsFragment, so a repeated trigger after leaving is ignored; the banner is destroyed
     * whenever the fragment is visible, and any exception is swallowed.
     */
    fun navigateToCamera() {
        try {
            if (this.isVisible) {
                val currentDestination = findNavController().currentDestination
                if (currentDestination != null) {
                    if (currentDestination.id == R.id.effectsFragment) {
                        findNavController().navigate(R.id.action_effectsFragment_to_cameraFragment)
                    }
                }
                BannerAdManager.destroyBanner()

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.durationLiveData.value = Event(true)

        // The default of true hides the bottom bar on this screen; false keeps it shown.
        val navigationFilter = prefHelper.prefs.getBoolean(
            "FilterNavigation", true
        )
        if (navigationFilter) {
            BottomBarEvents.postState("HIDE", viewModel.showLiveData)
        } else {
            BottomBarEvents.postState("SHOW", viewModel.showLiveData)
        }
        (activity as DashboardActivity).supportActionBar?.title = mActivity.getString(R.string.filters)
    }

    /**
     * For example, when Swirl is tapped with setFilterReward off, or by a purchased user,
     * isRewardEarned is set and onRewardedAdClosed runs directly, storing "SWIRL" and posting
     * loopLiveData. When the filter is locked, the rewarded-ad path below runs instead and always
     * returns early.
     */
    private fun applyFilter(view: View, filterName: String) {
        if (viewModel.canLoadMore) {
            // Cleared at once so that a second tap before the navigation happens is ignored.
            viewModel.canLoadMore = false
            b1_2.e0(view, viewModel)
            pendingFilterName = filterName
            // Reward-locked filters need a rewarded ad unless the app is purchased
            if (prefHelper.prefs.getBoolean(
                    "setFilterReward", false
                )
            ) {
                if (!prefHelper.isAppPurchased()) {
                    // Without a network the user is told to connect, and the method returns before
                    // any ad work starts.
                    if (!mActivity.isNetworkConnected()) {
                        Toast.makeText(
                            mActivity,
                            getString(R.string.please_turn_on_internet),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    // A load is started only when AdHolder has no rewarded ad cached.
                    if (AdHolder.rewardedAd == null) {
                        prefHelper.prefs.getString("RewardId", "")?.let {
                            RewardedAdLoader.loadRewardedAd(
                                mActivity, it, "FILTER"
                            )
                        }
                    }
                    if (!AppPrefs.getInstance(mActivity)?.isAppPurchased()!!) {
                        if (!mActivity.isNetworkConnected()) {
                            return
                        }
                        viewModel.volumeLiveData.value = Event(true)
                        // The runnable runs on the main thread 3000 ms later, after the load
                        // request above has been made, and reports its result back to this
                        // fragment.
                        Handler(Looper.getMainLooper()).postDelayed(
                            RewardedAdRunnable(
                                this, mActivity, this, 0
                            ), 3000
                        )
                    }
                    return
                }
            }
            // The free path reuses the reward callback, so both paths share the same code that
            // stores the filter and navigates.
            AdHolder.isRewardEarned = true
            onRewardedAdClosed()

        }
    }

    override fun onRewardedAdClosed() {
        // Uses elapsedRealtime, a monotonic clock that wall-clock changes do not affect; it is
        // recorded even on the free path that does not show an ad.
        AdState.lastShownTime = SystemClock.elapsedRealtime()

        if (AdHolder.isRewardEarned) {
            AdHolder.isRewardEarned = false
            // Line speed is reset to 0 before the filter type is stored, as the direct filter
            // buttons in onClick also do.
            prefHelper.setLineSpeed(0)
            // With no pending name, the stored filter type is left as it was, but navigation is
            // still triggered.
            if (pendingFilterName != "") {
                prefHelper.setCameraFilterType(pendingFilterName)
            }
            pendingFilterName = ""
            viewModel.loopLiveData.value = Event(true)
        } else {
            // The reward was not earned, so pendingFilterName stays set and nothing is stored.
            Toast.makeText(
                mActivity, mActivity.getString(R.string.watch_full_ad_to_unlock), Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onAdDismissed() {
        // A dismissed interstitial leads to the camera through the same one-shot event.
        viewModel.loopLiveData.value = Event(true)
    }

    override fun onClick(view: View) {
        binding?.apply {
            when (view.id) {
                buttonVertical.id -> {
                    // These four filters have no reward lock: the type is stored straight away and
                    // proceedWithFilter chooses between direct navigation and an interstitial.
                    if (viewModel.canLoadMore) {
                        viewModel.canLoadMore = false
                        prefHelper.setLineSpeed(0)
                        prefHelper.setCameraFilterType("FILTER_VERTICAL")
                        proceedWithFilter()
                        b1_2.e0(view, viewModel)
                    }
                }

                buttonHorizontal.id -> {
                    if (viewModel.canLoadMore) {
                        viewModel.canLoadMore = false
                        prefHelper.setLineSpeed(0)
                        prefHelper.setCameraFilterType("FILTER_HORIZONTAL")
                        proceedWithFilter()
                        b1_2.e0(view, viewModel)
                    }
                }

                // The string passed here is what ends up stored as the camera filter type once the
                // reward step succeeds.
                buttonMirror.id -> applyFilter(view, "MIRROR")
                buttonNoice.id -> applyFilter(view, "NOISE_WARP")
                buttonDeform.id -> applyFilter(view, "BASIC_DEFORM")
                buttonXray.id -> applyFilter(view, "X_RAY")
                buttonSpiltReflection.id -> applyFilter(view, "WATER_REFLECTION")
                buttonSwirl.id -> applyFilter(view, "SWIRL")
                buttonCracked.id -> applyFilter(view, "CRACKED")
                buttonBuzz.id -> applyFilter(view, "REFRACTION")
                buttonTripleVertical.id -> applyFilter(view, "TRIPLE_VERTICAL")
                buttonTripleHorizontal.id -> applyFilter(view, "TRIPLE_HORIZONTAL")

                buttonWaterFallOne.id -> {
                    if (viewModel.canLoadMore) {
                        viewModel.canLoadMore = false
                        prefHelper.setLineSpeed(0)
                        prefHelper.setCameraFilterType("FILTER_WATERFALL_ONE")
                        proceedWithFilter()
                        b1_2.e0(view, viewModel)
                    }
                }

                buttonWaterFallTwo.id -> {
                    if (viewModel.canLoadMore) {
                        viewModel.canLoadMore = false
                        prefHelper.setLineSpeed(0)
                        prefHelper.setCameraFilterType("FILTER_WATERFALL_TWO")
                        proceedWithFilter()
                        b1_2.e0(view, viewModel)
                    }
                }
            }
        }
    }

    private fun proceedWithFilter() {
        try {
            // Purchased users navigate at once; everyone else sees an interstitial, and its
            // dismissal calls onAdDismissed, which then navigates.
            if (prefHelper.isAppPurchased()) {
                navigateToCamera()
            } else {
                showInterstitialAd()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showInterstitialAd() {
        InterstitialAds.showInterstitialAd(
            mActivity,
            this,
            viewModel,
            prefHelper.wholeAppInterstitial,
            ""
        )
    }

    /**
     * Returns true only when active network info exists and is both available and connected; any
     * Throwable, such as a missing permission, gives false.
     */
    private fun Context.isNetworkConnected(): Boolean {
        return try {
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.isAvailable && activeNetworkInfo.isConnected
        } catch (e: Throwable) {
            false
        }
    }
}
