/*
 * Shows a RecyclerView list of trending videos with native ad rows mixed in. submitFiles replaces
 * the whole list and, for users who have not bought the app, are online and whose ad preferences
 * allow it, inserts placeholder items whose filePath is NATIVE_AD_KEY. getItemViewType maps those
 * placeholders to the ad type and everything else to the video type. onCreateViewHolder and
 * onBindViewHolder then inflate and fill the matching holder, loading a thumbnail with Glide or
 * setting up an ad frame.
 */
package app.trending

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.databinding.TrendingNativeAdBinding
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.databinding.TrendingVideosItemLayoutBinding
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.trending.TrendingVideosFragment
import app.player.viewmodel.TrendingItem
import app.prefs.AppPrefs
import app.ui.ItemClickListener

class TrendingVideosAdapter(
    val listener: TrendingListener,
    private val activity: Activity,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Owned by the adapter: submitFiles clears and refills it, so the caller's list is not kept.
     */
    private val items = ArrayList<TrendingItem>()
    /**
     * Two distinct type codes; any code other than adViewType is inflated as a video row.
     */
    private val videoViewType = 1
    private val adViewType = 3


    /**
     * Set once an offline ad row has asked the fragment to reload, and reset whenever submitFiles
     * inserts ad slots, so that request goes out at most once per such list.
     */
    private var adRequested = false
    fun submitFiles(files: List<TrendingItem>) {
        items.clear()
        items.addAll(files)
        if (!AppPrefs.getInstance(activity).isAppPurchased) {
            // No active network, or any throw from the lookup, counts as offline.
            var isInternetAvailable = false
            try {
                val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo
                isInternetAvailable = networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected
            } catch (e: Throwable) {
                isInternetAvailable = false
            }

            // Ads go in only when online, the TrendingNative preference is present and not empty,
            // and setTrendingNativeShow is true, which is assumed when unset.
            if (!(!isInternetAvailable || AppPrefs.getInstance(activity).prefs!!.getString("TrendingNative", "")
                    .equals("") || !AppPrefs.getInstance(activity).prefs!!.getBoolean("setTrendingNativeShow", true))
            ) {
                try {
                    // Only lists of at least 20 videos get ads. Inserting from the end downward
                    // keeps each index pointing into the original order: 20 videos end as 27 items
                    // with ads at 3, 7, 11, 15, 19, 23 and 26.
                    if (items.size > 19) {
                        adRequested = false
                        // Appended first so it lands after the last video.
                        items.add(
                            TrendingItem(0, "NATIVE_AD_KEY", false) // Add a new item with a specific path
                        )
                        items.add(
                            18,
                            TrendingItem(0, "NATIVE_AD_KEY", false) // Add a new item with a specific path
                        )
                        items.add(
                            15,
                            TrendingItem(0, "NATIVE_AD_KEY", false) // Add a new item with a specific path
                        )
                        items.add(
                            12,
                            TrendingItem(0, "NATIVE_AD_KEY", false) // Add a new item with a specific path
                        )
                        items.add(
                            9,
                            TrendingItem(0, "NATIVE_AD_KEY", false) // Add a new item with a specific path
                        )
                        items.add(
                            6,
                            TrendingItem(0, "NATIVE_AD_KEY", false) // Add a new item with a specific path
                        )
                        items.add(
                            3,
                            TrendingItem(0, "NATIVE_AD_KEY", false) // Add a new item with a specific path
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Full refresh, since the list may be both replaced and expanded.
        notifyDataSetChanged()
    }

    /**
     * Chooses the row type from the placeholder path alone.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.size > 0) {
            if (items[position].filePath == "NATIVE_AD_KEY") {
                adViewType
            } else {
                videoViewType
            }
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == adViewType) {
            val binding =
                TrendingNativeAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = AdViewHolder(binding)
        } else {
            val binding = TrendingVideosItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            holder = VideoViewHolder(binding)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val activity: Activity = this.activity
        val itemViewType = getItemViewType(position)
        val items: ArrayList<TrendingItem> = this.items
        if (itemViewType == videoViewType) {
            val file: TrendingItem = items[position]
            val binding = (holder as VideoViewHolder).binding
            try {
                // The click listener gets this adapter, the bound position and item, and 1.
                Glide.with(holder.itemView.context).load(file.filePath)
                    .centerCrop().into(binding.thumbViewer)
                binding.root.setOnClickListener(ItemClickListener(this, position, file, 1))

            } catch (e: Exception) {
                try {
                    e.printStackTrace()
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
        } else if (itemViewType == adViewType) {
            val adHolder = holder as AdViewHolder
            try {
                val binding = adHolder.binding
                // Same connectivity rule as submitFiles, checked again at bind time.
                var isInternetAvailable = false
                try {
                    val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo = connectivityManager.activeNetworkInfo
                    isInternetAvailable = networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected
                } catch (e: Throwable) {
                    isInternetAvailable = false
                }
                if (!isInternetAvailable) {
                    // Without a connection, ask the fragment once to reload its data
                    if (!adRequested) {
                        adRequested = true
                        // The listener must be the TrendingVideosFragment; otherwise the cast
                        // throws and the outer catch only prints it. Posting to the recycler view
                        // runs the reload after the current bind pass, not inside it.
                        val fragment = listener as TrendingVideosFragment
                        fragment.binding?.recyclerView?.post(Runnable { fragment.proccedTrendingdata() })
                    }
                }
                // Built on every bind of an ad row with that row's frame, online or not.
                ads.AdState(
                    activity,
                    binding.frame,
                    "Trending"
                )

            } catch (e3: Exception) {
                e3.printStackTrace()
            }
        }
    }

    /**
     * Includes ad placeholders, so positions match the mixed list.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}
