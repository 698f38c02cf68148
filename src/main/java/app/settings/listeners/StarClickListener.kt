package app.settings.listeners

import android.view.View
import android.widget.ImageView
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R
import kotlin.jvm.internal.Ref

/**
 * A star of the rate-us dialog: tapping star [index] (0 to 4) sets the rating to index + 1 and
 * fills that star and the ones before it.
 */
class StarClickListener(
    val rating: Ref.IntRef,
    val star1: ImageView,
    val star2: ImageView,
    val star3: ImageView,
    val star4: ImageView,
    val star5: ImageView,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        rating.element = index + 1
        listOf(star1, star2, star3, star4, star5).forEachIndexed { i, star ->
            star.setImageResource(if (i <= index) R.drawable.rate_star_filled else R.drawable.rate_star_empty)
        }
    }
}
