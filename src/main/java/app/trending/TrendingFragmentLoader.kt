package app.trending

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.trending.TrendingVideosFragment

class TrendingFragmentLoader(private val fragment: TrendingVideosFragment) {

    suspend operator fun invoke() {
        // Hands every value of the view model's flow to one collector step
        val viewModel = fragment.viewModel
        val step = SortOrderCollector(fragment)
        // Sort orders are handled one at a time; a slow step delays the later ones.
        viewModel.trendingVideosFlow.collect { sortOrder ->
            step(sortOrder)
        }
    }

}
