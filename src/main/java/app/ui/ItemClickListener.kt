/*
 * Handles a click on a recycler row, and the value of kind decides what happens. When kind is 0
 * the row is a language choice: only the clicked item is left selected, an ad or banner container
 * in the owning fragment may be rebuilt, and then the choice is pushed into the fragment's view
 * model and the list is redrawn. Any other kind treats the row as a trending video: one of two
 * analytics events is logged and the owning fragment is asked to open the video. Each branch casts
 * the adapter's listener to its fragment type without a check.
 */
package app.ui

import ads.AdState
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.language.LanguageLocalizationFragment
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.trending.TrendingVideosFragment
import app.trending.TrendingVideosAdapter
import app.ads.BannerAdManager
import app.ads.BannerAds
import app.player.viewmodel.TrendingItem

/**
 * One instance is bound per row. The position indexes the adapter's items and model is that row's
 * data, cast to the type that kind selects, so a mismatched kind throws ClassCastException on
 * click.
 */
class ItemClickListener(val adapter: RecyclerView.Adapter<*>, val position: Int, val model: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {

        when (kind) {
            0 -> {
                val adapter = this.adapter as LanguageAdapter
                val model = this.model as LanguageModel
                val list = adapter.items
                // Every flag is cleared first so that, after the next step, only the clicked row
                // is selected. An empty list makes the position lookup below throw.
                for (item in list) {
                    (item as LanguageModel).isSelected = false
                }
                list[position].isSelected = true
                val fragment = adapter.listener as LanguageLocalizationFragment
                // The ad block runs only when the app is not purchased, no language ad is pending,
                // the stored counter is nonzero and languageStep is at most that counter. Example:
                // with a counter of 2 and the step starting at 1, two online clicks rebuild, then
                // step 3 exceeds the counter and later clicks skip the block. A counter of 0
                // disables it.
                if (!fragment.prefHelper!!.isAppPurchased && fragment.languageStep <= fragment.prefHelper!!.prefs.getInt("getLanguageAdCounter", 0) && fragment.prefHelper!!.prefs.getInt("getLanguageAdCounter", 0) != 0 && !AdState.languageAdPending) {
                    var isConnected = false
                    val context: Context = fragment.activity
                    // Any failure while getting the connectivity service or network info is
                    // treated as offline rather than propagated.
                    try {
                        val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
                        // The device counts as online only when an active network exists and
                        // reports both available and connected.
                        if (activeNetwork != null && activeNetwork.isAvailable && activeNetwork.isConnected) {
                            isConnected = true
                        }
                    } catch (nu: Throwable) {
                        isConnected = false
                    }

                    if (isConnected) {
                        // The step counts every online click, even when the fragment is not
                        // visible, so clicks on a hidden fragment still use up the allowance.
                        fragment.languageStep = fragment.languageStep + 1
                        if (fragment.isVisible) {
                            // The stored ad type picks what is rebuilt: 0 a native frame layout, 1
                            // a BannerAds banner, 2 a BannerAdManager banner. Any other value does
                            // nothing beyond the step increment.
                            when(fragment.prefHelper!!.prefs.getInt("setLanguageAdType", 0)) {
                                0 -> {
                                    // Clears the shared AdState.languageAd reference before a new
                                    // AdState is built for the container.
                                    AdState.languageAd = null
                                    var frameLayoutHome: FrameLayout? = null
                                    // This preference, defaulting to true, is read three times to
                                    // choose large or small for the host container, the attached
                                    // layout and the frame handed to AdState. All three reads must
                                    // agree, or the frame passed on would not be the one attached.
                                    if (fragment.prefHelper!!.prefs.getBoolean("setLanguageNativeLarge", true)) {
                                        frameLayoutHome = fragment.binding?.largeNative
                                    } else {
                                        frameLayoutHome = fragment.binding?.smallNative
                                    }
                                    // Removes anything left from an earlier click so repeated
                                    // clicks do not stack layouts. With a null binding, the ?.
                                    // calls skip these steps.
                                    frameLayoutHome?.removeAllViews()
                                    val admobLargeNativeHome =
                                        View.inflate(fragment.mContext, R.layout.large_native_frame, null)
                                    val admobSmallNativeHome =
                                        View.inflate(fragment.mContext, R.layout.small_native_frame, null)
                                    // The frames passed on are the ones found inside the freshly
                                    // inflated layouts, not the fragment's own containers.
                                    var frameLayoutLargeHome = admobLargeNativeHome.findViewById<View>(R.id.largeNative) as FrameLayout
                                    var frameLayoutSmallHome = admobSmallNativeHome.findViewById<View>(R.id.smallNative) as FrameLayout
                                    if (fragment.prefHelper!!.prefs.getBoolean("setLanguageNativeLarge", true)) {
                                        frameLayoutHome?.addView(admobLargeNativeHome)
                                    } else {
                                        frameLayoutHome?.addView(admobSmallNativeHome)
                                    }
                                    frameLayoutHome?.setVisibility(View.VISIBLE)
                                    if (fragment.prefHelper!!.prefs.getBoolean("setLanguageNativeLarge", true)) {
                                        AdState(fragment.activity, frameLayoutLargeHome, "Language")
                                    } else {
                                        AdState(fragment.activity, frameLayoutSmallHome, "Language")
                                    }
                                }
                                1 -> {
                                    // Clears the shared languageBanner reference, then replaces
                                    // the banner frame's contents with a fresh banner_frame layout
                                    // whose inner frame is given to BannerAds.
                                    BannerAds.languageBanner = null
                                    // Every use of bannerFrame is guarded by a binding null check,
                                    // so a missing view skips that step instead of throwing.
                                    if (fragment.binding != null && fragment.binding!!.bannerFrame != null) {
                                        fragment.binding!!.bannerFrame.removeAllViews()
                                    }
                                    val admobBannerHome = View.inflate(fragment.mContext, R.layout.banner_frame, null)
                                    val frameLayoutBannerLoadHome = admobBannerHome.findViewById<View>(R.id.bannerFrame) as FrameLayout
                                    if (fragment.binding != null && fragment.binding!!.bannerFrame != null) {
                                        fragment.binding!!.bannerFrame.addView(admobBannerHome)
                                    }
                                    if (fragment.binding != null && fragment.binding!!.bannerFrame != null) {
                                        fragment.binding!!.bannerFrame.setVisibility(View.VISIBLE)
                                    }
                                    BannerAds(fragment.activity, frameLayoutBannerLoadHome, "LANGUAGE_BANNER")
                                }
                                2 -> {
                                    // Follows the same sequence as type 1, but the previous banner
                                    // is released through BannerAdManager.destroyBanner and the
                                    // new one is created with BannerAdManager, passing null as its
                                    // second argument.
                                    BannerAdManager.destroyBanner()
                                    if (fragment.binding != null && fragment.binding!!.bannerFrame != null) {
                                        fragment.binding!!.bannerFrame.removeAllViews()
                                    }
                                    val admobBannerHome = View.inflate(fragment.mContext, R.layout.banner_frame, null)
                                    val frameLayoutBannerLoadHome = admobBannerHome.findViewById<View>(R.id.bannerFrame) as FrameLayout
                                    if (fragment.binding != null && fragment.binding!!.bannerFrame != null) {
                                            fragment.binding!!.bannerFrame.addView(admobBannerHome)
                                    }
                                    if (fragment.binding != null && fragment.binding!!.bannerFrame != null) {
                                        fragment.binding!!.bannerFrame.setVisibility(View.VISIBLE)
                                    }
                                    BannerAdManager(fragment.activity, null, frameLayoutBannerLoadHome, "LANGUAGE_BANNER")
                                }
                            }
                        }
                    }
                }
                // Runs on every click, whether or not the ad block ran. It publishes the clicked
                // row's name through the value property and stores its code.
                fragment.languageViewModel.selectedLanguageName.value = model.languageName
                fragment.languageViewModel.selectedLanguageCode = model.languageCode
                // A full refresh is needed because the previous selection may be on any row.
                adapter.notifyDataSetChanged()
            }
            else -> {
                // These casts sit outside the try, so a wrong adapter, model or listener type
                // throws from onClick uncaught.
                val trendingVideosAdapter = this.adapter as TrendingVideosAdapter
                val videoItem: TrendingItem = this.model as TrendingItem
                val trendingVideosFragment = trendingVideosAdapter.listener as TrendingVideosFragment
                try {
                    // Clicks while the fragment is not visible do nothing.
                    if (trendingVideosFragment.isVisible) {
                        // The first click handled by this view model logs TWsp_trend_click and
                        // clears the flag. Every later click logs TWact_trend_click.
                        if (trendingVideosFragment.viewModel.isFirstClick) {
                            trendingVideosFragment.viewModel.isFirstClick = false
                            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(trendingVideosFragment.mActivity)
                            val bundle = Bundle()
                            // A logging failure is printed and does not stop the video from
                            // opening.
                            try {
                                mFirebaseAnalytics.logEvent("TWsp_trend_click", bundle)
                                Log.d("callFrom", "analytics:TWsp_trend_click")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(trendingVideosFragment.mActivity)
                            val bundle = Bundle()
                            try {
                                mFirebaseAnalytics.logEvent("TWact_trend_click", bundle)
                                Log.d("callFrom", "analytics:TWact_trend_click")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // The position is recomputed from the fragment's videoList rather than
                        // taken from the row. If the item is not in that list, indexOf gives -1.
                        trendingVideosFragment.selectedPosition = trendingVideosFragment.videoList.indexOf(videoItem)
                        trendingVideosFragment.openSelectedVideo()
                    }
                } catch (e: Exception) {
                    // Any exception from the visibility check onward is printed and swallowed.
                    e.printStackTrace()
                }
            }
        }
    }
}
