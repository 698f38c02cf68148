package app.trending

import androidx.recyclerview.widget.RecyclerView
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.databinding.TrendingNativeAdBinding
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.databinding.TrendingVideosItemLayoutBinding

/** A video thumbnail cell of the trending grid. */
class VideoViewHolder(val binding: TrendingVideosItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

/** A native ad row of the trending grid. */
class AdViewHolder(val binding: TrendingNativeAdBinding) : RecyclerView.ViewHolder(binding.root)
