/*
 * Builds the list that a RecyclerView pages through: trending videos, with native-ad slots
 * optionally placed after a chosen index. Each row is bound to either a looping video preview or a
 * native ad. setData fills items based on preference flags, network state and the purchase flag,
 * and getItemViewType then tells ad rows from video rows by a marker file path. onCreateViewHolder
 * inflates one of two layouts, wraps its views in a DialogBinding and throws if a required view is
 * missing. setData calls no notify method, so the RecyclerView sees new items only after it is
 * told of the change.
 */
package app.melvania

import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.NativeAdManager
import app.player.viewmodel.TrendingItem
import app.prefs.AppPrefs
import bindings.DialogBinding
import com.applovin.impl.a.a.c_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.TrendingPlayerFragment
import onboard.ViewErrorListener
import app.trending.TrendingListener

/**
 * The fragment passed in must be a TrendingListener, because it is assigned to one.
 */
class TrendingAdapter(
    val activity: Activity,
    mListener: TrendingPlayerFragment,

    ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val listener: TrendingListener = mListener
    /**
     * View type codes returned by getItemViewType: 3 for an ad row and 1 for a video row. 0 is
     * returned only when items is empty.
     */
    val adViewType = 3
    val trendingViewType = 1
    /**
     * Rebuilt from scratch by each setData call. After position it may hold ad marker items
     * between videos, so its indices there differ from those of the source list.
     */
    val items = arrayListOf<TrendingItem>()
    var mediaPlayer: MediaPlayer? = null
    /**
     * Ads are mixed in only when the show flag is on, a network is connected, the app is not
     * purchased and an ad unit key is stored. In every other case trendingList is copied
     * unchanged.
     */
    fun setData(position: Int, trendingList: List<TrendingItem>) {
        val appPrefs = AppPrefs.getPrefInstance(activity)
        items.clear()
        Log.d("TAG1231", "setData: $position")
        Log.d("TAG1231", "setData: ${appPrefs.prefs.getBoolean("setRecyclerNativeShow", true)}")
        Log.d("TAG1231", "setData: ${appPrefs.prefs.getString("RecyclerNative", "")}")
        Log.d("TAG1231", "setData: ${appPrefs.prefs.getInt("setRecyclerViewNativePosition", 2)}")
        // With no stored value the flag defaults to true, so ads are still considered.
        if (appPrefs.prefs.getBoolean("setRecyclerNativeShow", true)) {
            // Counts as offline when there is no active network, when it is not both available and
            // connected, or when the lookup throws, because runCatching turns any exception into
            // false.
            if (activity.let {
                    runCatching {
                        val connectivityManager =
                            it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        connectivityManager.activeNetworkInfo?.let { networkInfo ->
                            networkInfo.isAvailable && networkInfo.isConnected
                        } ?: false
                    }.getOrDefault(false)
                } && !appPrefs.isAppPurchased && appPrefs.prefs.getString(
                    "RecyclerNative",
                    ""
                ) != ""
            ) {
                // Indices 0..position are copied first, so position must be below
                // trendingList.size, and the tapped video keeps its index. The loop below adds the
                // rest, with an ad after every N of them.
                var count = 0
                // A negative position copies nothing here. The loop below then handles every item,
                // since each index is above position, so ads can appear from the start of the
                // list.
                if (position >= 0)
                    for (i in 0..position) {
                        items.add(trendingList[i])
                        Log.d("TAG123", "loop: $i ${trendingList.size}")
                    }
                trendingList.forEachIndexed { index, trendingItem ->
                    Log.d("TAG123", "setData: index $index  position $position")
                    // With interval N of at least 2, an ad follows every Nth video after position.
                    // Example, position 1 and N 2: 0, 1, 2, 3, AD, 4, 5, AD, 6. With N below 2, no
                    // ad is added.
                    if (index > position) {
                        // count holds the number of videos added since the last ad. It starts at 0
                        // and goes back to 0 after each ad.
                        count++
                        Log.d("TAG123", "setData: index $index  position $position count $count")
                        // The interval is read from preferences again for every item and defaults
                        // to 2 when unset.
                        if (count == appPrefs.prefs.getInt( "setRecyclerViewNativePosition", 2 ) && appPrefs.prefs.getInt(
                                "setRecyclerViewNativePosition",
                                2
                            ) >= 2
                        ) {
                            Log.d(
                                "TAG123",
                                "prefHelper.recyclerViewNativePosition ${appPrefs.prefs.getInt(
                                    "setRecyclerViewNativePosition",
                                    2
                                )}  count $count"
                            )
                            // The video goes in before the marker. So if the list ends exactly on
                            // an Nth video, the last row is an ad.
                            items.add(trendingItem)
                            count = 0
                            // getItemViewType treats an item whose filePath is "AD_ITEM" as an ad
                            // slot.
                            items.add(TrendingItem(0, "AD_ITEM",true))
                        } else {
                            Log.d( "TAG123", "setData: else index $index  position $position" )
                            items.add(trendingItem)

                        }

                    }
                    Log.d("TAG123", "forEachIndexed:  ${trendingList.size}")

                }
            } else {
                Log.d("TAG123", "else")
                // Ads are enabled but the device is offline, the app is purchased or no ad unit
                // key is stored, so positions match trendingList one to one.
                items.addAll(trendingList)
            }
        } else {
            Log.d("TAG123", "else")
            // The show flag is off, so the list is a plain copy with no markers.
            items.addAll(trendingList)

        }

    }
    /**
     * Decides the type from filePath alone. For an empty list it returns 0, which
     * onCreateViewHolder treats like any non-ad type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.size > 0) {
            if (items[position].filePath == "AD_ITEM") {
                adViewType
            } else {
                trendingViewType
            }
        } else {
            0
        }
    }

    /**
     * Video rows get a URI, focus and listeners on their VideoView. Ad rows get a new
     * NativeAdManager built around the ad frame. Any other type binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val position1 = getItemViewType(position)
        if (position1 == trendingViewType) {
            val playerHolder = holder as PreviewViewHolder
            val binding = playerHolder.binding
            val currentItem = items[position]
            try {
                // A failure while setting the URI is only printed, and the listeners below are
                // still attached. The outer try covers the listener setup, and it only prints
                // errors too.
                try {
                    binding.secondView.visibility = View.GONE
                    val uri: Uri = Uri.parse(currentItem.filePath)
                    binding.fourthView.requestFocus()
                    (binding.fourthView as VideoView).setVideoURI(uri)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                (binding.fourthView as VideoView).setOnPreparedListener(PreparedListener2(this, playerHolder))

                (binding.fourthView as VideoView).setOnCompletionListener(LoopCompletionListener())

                (binding.fourthView as VideoView).setOnErrorListener(ViewErrorListener(playerHolder, 3))

                // Like the three VideoView listeners above, this one is replaced on every bind, so
                // a recycled holder does not keep a handler from its previous item.
                binding.fourthView.setOnTouchListener(PlayPauseTouchListener(this, playerHolder))

                binding.firstView.setOnClickListener(c_2(this, 8))

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }else if (position1 == adViewType){
            val adHolder = holder as ThumbnailViewHolder
            // A new NativeAdManager is built on every bind of an ad row. Preferences are read
            // again here, so the ad unit key used can differ from the one setData checked.
            val layout = adHolder.binding.thirdView as FrameLayout
            val nativeAdvance: String =
                AppPrefs.getPrefInstance(activity).prefs.getString( "RecyclerNative", "" )!!
            // When unset, the click preference defaults to true.
            val enableNativeAdPreview = AppPrefs.getPrefInstance(activity).prefs.getBoolean( "setRecyclerViewNativeClick", true )
            NativeAdManager(
                activity,
                layout,
                nativeAdvance,
                enableNativeAdPreview,
                adHolder.binding.secondView as ConstraintLayout
            )
        }
    }

    /**
     * Looks up each required child in turn and sets missingId just before each lookup. The
     * exception therefore names the first view that is absent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == adViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_full_screen_native_layout, parent, false)
            var missingId = R.id.ad_text
            val adText = view.findViewById<View>(R.id.ad_text) as TextView?
            if (adText != null) {
                missingId = R.id.loading
                val loading = view.findViewById<View>(R.id.loading) as ConstraintLayout?
                if (loading != null) {
                    missingId = R.id.nativeFrame
                    val nativeFrame = view.findViewById<View>(R.id.nativeFrame) as FrameLayout?
                    if (nativeFrame != null) {
                        missingId = R.id.progressBar2
                        val progressBar = view.findViewById<View>(R.id.progressBar2) as ProgressBar?
                        if (progressBar != null) {
                            // 16 marks the native ad layout in the shared binding
                            return ThumbnailViewHolder(
                                DialogBinding(view as ConstraintLayout, adText, loading, nativeFrame, progressBar, 16)
                            )
                        }
                    }
                }
            }
            // Reached only when one of the four required ad-layout views is missing.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // Every type other than adViewType, including 0, uses the trending item layout.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.trending_pager_item_layout, parent, false)
        var missingId = R.id.letsTryBtn
        val letsTryBtn = view.findViewById<View>(R.id.letsTryBtn) as MaterialButton?
        if (letsTryBtn != null) {
            missingId = R.id.playPauseIcon
            val playPauseIcon = view.findViewById<View>(R.id.playPauseIcon) as ShapeableImageView?
            if (playPauseIcon != null) {
                missingId = R.id.progressBar
                val progressBar = view.findViewById<View>(R.id.progressBar) as ProgressBar?
                if (progressBar != null) {
                    missingId = R.id.videoView
                    val videoView = view.findViewById<View>(R.id.videoView) as VideoView?
                    if (videoView != null) {
                        // 17 marks the trending item layout in the shared binding
                        return PreviewViewHolder(
                            DialogBinding(view as ConstraintLayout, letsTryBtn, playPauseIcon, progressBar, videoView, 17)
                        )
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    /**
     * Counts marker items too, so it is larger than the number of videos whenever setData has
     * added ads.
     */
    override fun getItemCount(): Int {
        return items.size

    }

}
