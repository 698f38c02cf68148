package com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.trending

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.AdDismissListener
import app.ads.InterstitialAds
import app.functions.SwitchLambda
import app.player.viewmodel.Event
import app.player.viewmodel.GalleryViewModel
import app.player.viewmodel.TrendingItem
import app.prefs.AppPrefs
import app.trending.TrendingFragmentLoader
import app.trending.TrendingListener
import app.trending.TrendingVideosAdapter
import com.applovin.impl.mediation.debugger.ui.d.f_2
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.databinding.FragmentTrendingVideosBinding
import kotlinx.coroutines.launch

/**
 * The dashboard's first screen: a grid of the bundled videos (copied from the assets into
 * files/downloaded_files) with native ad rows. A tap shows the interstitial, then opens the pager
 * player on that video.
 */
class TrendingVideosFragment : Fragment(), TrendingListener, AdDismissListener {
    @JvmField
    var binding: FragmentTrendingVideosBinding? = null
    @JvmField
    var adapter: TrendingVideosAdapter? = null
    /** The list the grid shows, as last collected from the view model. */
    @JvmField
    var files: List<TrendingItem> = emptyList()
    val videoList = ArrayList<TrendingItem>()
    /** Index in videoList of the tapped video, set by the item click. */
    var selectedPosition = 0
    /** The pager position handed to the player once the interstitial is gone. */
    @JvmField
    var position = 0
    lateinit var mActivity: Activity
    lateinit var prefHelper: AppPrefs
    val viewModel: GalleryViewModel by activityViewModels()

    companion object {
        @JvmField
        var isDataLoaded = false
        @JvmField
        var adShown = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val trendingBinding = FragmentTrendingVideosBinding.inflate(inflater, container, false)
        binding = trendingBinding
        return trendingBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefHelper = AppPrefs.getInstance(mActivity)
        // Trending ends the first-run flow, so later splashes take the "AllTime" branches.
        prefHelper.prefs.edit().putBoolean("IsUserFirstTime", false).apply()
        // The dashboard shows its toolbar, banner and tab bar on trending (DashboardStateObserver 4).
        viewModel.trashedLiveData.value = Event(true)
        // The camera hides the bar's frame (cameraControls); coming back from it shows it again (DashboardHandler 4).
        viewModel.muteLiveData.value = Event(true)
        val trendingAdapter = TrendingVideosAdapter(this, mActivity)
        adapter = trendingAdapter
        val layoutManager = GridLayoutManager(mActivity, 3)
        // Ad rows (view type 3) take the whole row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (trendingAdapter.getItemViewType(position) == 3) 3 else 1
        }
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.adapter = trendingAdapter
        // After the interstitial: open the player on the tapped video.
        viewModel.replayLiveData.observe(viewLifecycleOwner) { SwitchLambda(this, 9).invoke(it) }
        viewLifecycleOwner.lifecycleScope.launch { TrendingFragmentLoader(this@TrendingVideosFragment)() }
    }

    /** Hands the current list to the grid adapter, after the current layout pass. */
    fun proccedTrendingdata() {
        binding?.recyclerView?.post(f_2(this, 19))
    }

    fun openSelectedVideo() {
        position = selectedPosition
        InterstitialAds.showInterstitialAd(mActivity, this, viewModel, prefHelper.getWholeAppInterstitial(), "")
    }

    override fun onAdDismissed() {
        viewModel.replayLiveData.value = Event(true)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
