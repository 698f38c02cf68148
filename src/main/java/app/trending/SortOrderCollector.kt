package app.trending

import app.player.viewmodel.TrendingItem
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.trending.TrendingVideosFragment

/**
 * One step of TrendingFragmentLoader: a new list of bundled videos becomes the grid's data.
 */
class SortOrderCollector(private val fragment: TrendingVideosFragment) {

    operator fun invoke(files: List<TrendingItem>) {
        fragment.videoList.clear()
        fragment.videoList.addAll(files)
        fragment.files = files
        fragment.proccedTrendingdata()
    }
}
