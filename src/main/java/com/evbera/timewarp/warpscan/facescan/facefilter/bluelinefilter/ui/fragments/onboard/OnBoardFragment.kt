/*
 * Builds a swipeable onboarding flow of three fixed pages plus up to two optional full-screen ad
 * pages, then moves on through an interstitial ad. onViewCreated assembles the page list from
 * stored preferences and connectivity, attaches it to the ViewPager2 and observes LiveData on the
 * activity-scoped GalleryViewModel, which the pages use to ask for next, skip or continue.
 * selectedPage follows the pager and feeds timeoutRunnable, which advances one page.
 * showAdAndProceed ends in onAdDismissed, which posts Event(true) to seekLiveData, directly when
 * the app is purchased and otherwise when this listener is called. onDestroyView cancels the
 * pending advance and posts SHOW.
 */
package com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.fragments.onboard

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.splash.SplashFragment
import app.ads.BannerAdManager as AdBannerManager
import app.ads.AdDismissListener
import app.ads.InterstitialAds
import app.adapter.ViewPagerAdapter
import app.player.binding.FragmentOnBoardBinding
import app.player.viewmodel.Event
import app.player.viewmodel.GalleryViewModel
import app.prefs.AppPrefs
import com.applovin.impl.mediation.debugger.ui.d.f_2
import app.functions.SwitchLambda
import onboard.OnBoardFiveFragment
import onboard.OnBoardFourFragment
import onboard.OnBoardFragment2
import onboard.OnBoardObserver
import onboard.OnBoardThreeFragment
import onboard.OnBoardTwoFragment

class OnBoardFragment : Fragment(), AdDismissListener {
    @JvmField
    var binding: FragmentOnBoardBinding? = null
    @JvmField
    var pagerAdapter: ViewPagerAdapter? = null
    /**
     * Assigned in onViewCreated; reading it earlier, for example from showAdAndProceed, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prefHelper: AppPrefs
    /**
     * Set in onAttach by casting the context, so a host that is not an Activity throws
     * ClassCastException there.
     */
    private lateinit var activity: Activity
    var pageCount: Int = 0
    var isAdShowing: Boolean = false
    private var handler: Handler? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    /**
     * Navigates only while the fragment is added and visible and the current destination is still
     * onBoardFragment, so a second call after the first has navigated is ignored; any exception is
     * only printed.
     */
    fun navigate(action: NavDirections) {
        if (isAdded && isVisible) {
            try {
                val currentDestination = NavHostFragment.findNavController(this).currentDestination
                if (currentDestination?.id == R.id.onBoardFragment) {
                    view?.let {
                        Navigation.findNavController(it).navigate(action)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Companion fields are shared by every instance and outlive this fragment's view.
     */
    companion object {
        @JvmField
        var isInterstitialLoaded = false
        @JvmField
        var isNativeAdLoaded = false
        @JvmField
        var isBannerLoaded = false
        @JvmField
        var isOnboardVisible = false
        @JvmField
        var isAdDismissed: Boolean = false
    }

    val viewModel: GalleryViewModel by activityViewModels()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and not attached, because the fragment framework attaches the
        // returned root itself.
        binding = FragmentOnBoardBinding.inflate(layoutInflater, null, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Drops a pending page advance so it does not run after the view is gone.
        handler?.removeCallbacks(timeoutRunnable)
        binding = null
        SplashFragment.splashVisible = false
        viewModel.showLiveData.value = Event("SHOW")
        super.onDestroyView()
    }

    val delayMillis = 5000L

    /**
     * Starts at -1, so a runnable firing before any selection sets item 0; with page 2 selected it
     * sets item 3.
     */
    var selectedPage = -1
    private val timeoutRunnable = Runnable {
        // Moves on to the next onboarding page
        binding?.viewPager?.let { it.currentItem = selectedPage + 1 }
    }


    override fun onResume() {
        super.onResume()
        // true hides whatever observes showLiveData while onboarding runs, false shows it.
        val showSplash = prefHelper.onboardNavigation
        if (showSplash) {
            viewModel.showLiveData.value = Event("HIDE")
        } else {
            viewModel.showLiveData.value = Event("SHOW")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setProgressVisible(false)
        // Main-looper handler, so timeoutRunnable changes the pager on the UI thread.
        handler = Handler(Looper.getMainLooper())
        prefHelper = AppPrefs.getInstance(activity)

        AdBannerManager.initialize()
        // Page order is 1, optional 4, 2, optional 5, 3. Page 1 is OnBoardFragment2 (layout fragment_one).
        val list: MutableList<Fragment> = ArrayList()
        list.add(OnBoardFragment2())

        // A missing key counts as true, so this page also needs a non-empty layout string and a
        // connection. With both optional pages the list has 5 entries at positions 0 to 4; without
        // them it has 3.
        if (prefHelper.prefs.getBoolean(
                "setOnBoardNativeFullOne", true
            )
        ) {
            val layoutO = prefHelper.prefs.getString("OnBoardNativeFour", "")
            if (layoutO?.isNotEmpty() == true && isConnected(activity)) {
                list.add(OnBoardFourFragment())
            }
        }
        list.add(OnBoardTwoFragment())
        if (prefHelper.prefs.getBoolean(
                "setOnBoardNativeFullTwo", true
            )
        ) {
            val layoutO = prefHelper.prefs.getString("OnBoardNativeFive", "")
            if (layoutO?.isNotEmpty() == true && isConnected(activity)) {
                list.add(OnBoardFiveFragment())
            }
        }
        list.add(OnBoardThreeFragment())

        // Built on childFragmentManager and this fragment's lifecycle, so the page fragments
        // belong to this fragment.
        val adapter = ViewPagerAdapter(childFragmentManager, lifecycle, list)
        pagerAdapter = adapter
        binding?.viewPager?.adapter = adapter

        // The swipe preference applies only when onBoardNextBtnControl is false; otherwise the
        // ViewPager2 default stays.
        if (!prefHelper.onBoardNextBtnControl) {
            binding?.viewPager?.isUserInputEnabled = prefHelper.prefs.getBoolean(
                "setOnBoardSwipeControl", true
            )
        }
        // Keeps selectedPage equal to the shown position for timeoutRunnable.
        binding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectedPage = position
            }
        })
        val analytics = FirebaseAnalytics.getInstance(activity)
        val bundle = Bundle()
        try {
            // Logs the event with an empty bundle; a failure is printed and onboarding continues.
            analytics.logEvent("TWonboarding", bundle)
            Log.d("callFrom", "analytics:TWonboarding")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // After the interstitial (Event(true) only): route to premium or trending.
        viewModel.seekLiveData.observe(viewLifecycleOwner, OnBoardObserver(this, 0))
        // A full-screen ad page whose ad failed posts its number (4 or 5): skip that page.
        viewModel.progressLiveData.observe(viewLifecycleOwner) { SwitchLambda(this, 6).invoke(it) }
        // Any non-zero value shows Next and hides Get Started; zero leaves both as they are.
        viewModel.progressState.observe(viewLifecycleOwner) { showAd ->
            if (showAd != 0) {
                binding?.btnNext?.visibility = View.VISIBLE
                binding?.btnGetStarted?.visibility = View.GONE
            }
        }
        // The pages post next to reportLiveData and skip to previewLiveData.
        viewModel.reportLiveData.observe(viewLifecycleOwner, OnBoardObserver(this, 1))
        viewModel.previewLiveData.observe(viewLifecycleOwner, OnBoardObserver(this, 2))
        binding?.btnNext?.setOnClickListener { f_2(this, 14).run() }
        // Both buttons run the same action.
        binding?.btnGetStarted?.setOnClickListener { f_2(this, 14).run() }
        // Registered against viewLifecycleOwner, so the callback is removed together with the
        // view.
        onBackPressed()
    }

    /**
     * Purchased users skip the ad and continue at once; others get the interstitial with this
     * fragment as the dismiss listener.
     */
    fun showAdAndProceed() {
        if (prefHelper.isAppPurchased) {
            onAdDismissed()
        } else {
            InterstitialAds.showInterstitialAd(
                activity,
                this,
                viewModel,
                prefHelper.splashIntValue,
                "splash",
            )
        }
    }

    override fun onAdDismissed() {
        // seekLiveData is observed by OnBoardObserver(this, 0).
        viewModel.seekLiveData.value = Event(true)
    }

    private fun onBackPressed() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back press is consumed while onboarding is shown
                }
            })
    }

    /**
     * Returns true only when an active network is present, available and connected. Any throwable,
     * such as a SecurityException, yields false, which leaves both optional ad pages out of the
     * list.
     */
    private fun isConnected(context: Context): Boolean {
        return try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.isAvailable && activeNetworkInfo.isConnected
        } catch (e: Throwable) {
            false
        }
    }
}
