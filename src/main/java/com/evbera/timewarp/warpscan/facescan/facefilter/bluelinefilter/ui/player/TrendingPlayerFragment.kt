package com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.player.viewmodel.Event
import app.melvania.PagerSetupContinuation
import app.melvania.PlayerArgs
import app.melvania.PlayerClickListener
import app.melvania.TrendingAdapter
import app.melvania.loadTrendingSuspend
import app.player.viewmodel.GalleryViewModel
import app.trending.TrendingListener
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.databinding.FragmentTrendingPlayerBinding

/**
 * The trending player: a vertical pager over the bundled videos that opens on the tapped one
 * (argument pagerPosition). Each page plays its video; "Try" opens the camera.
 */
class TrendingPlayerFragment : Fragment(), TrendingListener {
    @JvmField
    var binding: FragmentTrendingPlayerBinding? = null
    @JvmField
    var activity: Activity? = null
    @JvmField
    var adapter: TrendingAdapter? = null
    @JvmField
    val args = navArgs<PlayerArgs>()
    val viewModel: GalleryViewModel by activityViewModels()

    companion object {
        const val staticState = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val playerBinding = FragmentTrendingPlayerBinding.inflate(inflater, container, false)
        binding = playerBinding
        return playerBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The full-screen pager hides the dashboard's bars (DashboardStateObserver 7).
        viewModel.exportedLiveData.value = Event(true)
        binding?.buttonBack?.setOnClickListener(PlayerClickListener(this, 1))
        // Waits for RESUMED: the pager is built only while this screen is visible.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed { loadTrendingSuspend() }
    }

    /** Builds the pager's adapter over the current list and moves to pagerPosition. */
    fun createAndSetupPager() {
        PagerSetupContinuation(this, null).invoke(viewModel.trendingVideosFlow.value, null)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
