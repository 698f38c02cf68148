/*
 * Waits for each non-null trending-video list from the view model and sets up the pager once per
 * list collected.
 */
package app.melvania

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.TrendingPlayerFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

suspend fun TrendingPlayerFragment.loadTrendingSuspend() {
    viewModel.trendingVideosFlow
        .filterNotNull()
        .collectLatest { createAndSetupPager() }

}
