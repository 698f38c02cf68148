/*
 * Shows saved photos and videos in a three-column grid with All, Photos and Videos tabs, and keeps
 * the bottom bar and toolbar title in step with the screen. The GalleryViewModel is shared with
 * the host activity and carries everything out of this fragment: each tab tap or refresh sets
 * imagesLiveData, calls scanGallery and publishes the filter. Results come back through
 * filesResult and favoriteLiveData, which a SavedGalleryStateHandler built from this fragment
 * handles. The binding exists only between onCreateView and onDestroyView, and prefHelper is set
 * in onCreateView, so onResume and the ad call depend on that order.
 */
package com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.gallery

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.activity.DashboardActivity
import app.gallery.GalleryAdapter
import app.gallery.ItemClickListener
import app.gallery.SpanLookup
import app.ads.AdDismissListener
import app.ads.InterstitialAds
import app.player.binding.SavedGalleryBinding
import app.prefs.AppPrefs
import app.utils.BottomBarEvents
import app.gallery.SavedGalleryStateHandler
import app.player.viewmodel.FileModel
import app.player.viewmodel.Event
import app.player.viewmodel.GalleryViewModel

class MelvaNiaFragment : Fragment(), ItemClickListener,
    AdDismissListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through ?. and becomes a
     * no-op once the view is gone.
     */
    var binding: SavedGalleryBinding? = null

    /**
     * Not set until setupRecyclerView runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var melvaNiaFileAdapter: GalleryAdapter

    // One of "All", "Photos" or "Videos"
    @JvmField
    var selectedFilter: String = "All"

    /**
     * Guards the swipe-refresh listener so a scan is only started while the view is alive.
     */
    @JvmField
    var viewCreated: Boolean = false

    // True when the tapped item is a photo.
    var isImageSelected: Boolean = false

    /**
     * Filled in onAttach and used as the Context for colors, drawables, the adapter and analytics.
     */
    lateinit var mActivity: Activity

    val viewModel: GalleryViewModel by activityViewModels()

    // Path of the tapped item.
    var selectedFilePath: String = ""

    lateinit var prefHelper: AppPrefs

    /**
     * The list handed to the grid adapter in setupRecyclerView.
     */
    @JvmField
    val savedFiles = ArrayList<FileModel>()

    /**
     * Builds the adapter even when binding is null, but attaches it to the RecyclerView only when
     * the view exists.
     */
    fun setupRecyclerView() {
        melvaNiaFileAdapter = GalleryAdapter(mActivity, this, savedFiles)
        binding?.recyclerView?.let { recyclerView ->
            val gridLayoutManager = GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false)
            // Per-position span sizes come from SpanLookup, which is given this fragment.
            gridLayoutManager.spanSizeLookup = SpanLookup(this)
            recyclerView.layoutManager = gridLayoutManager
            recyclerView.adapter = melvaNiaFileAdapter
        }
    }

    fun hideEmptyView() {
        binding?.emptyView?.isVisible = false
    }

    /**
     * Highlights the tab matching selectedFilter with bg_selected_item and white text, and gives
     * the other two a transparent background with the unselected color; any other value leaves the
     * tabs unchanged.
     */
    fun updateFilterTabs() {
        when (selectedFilter) {
            "All" -> {
                binding?.txtVideos?.background =
                    ContextCompat.getDrawable(mActivity, R.color.transparent_background)
                binding?.txtPhotos?.background =
                    ContextCompat.getDrawable(mActivity, R.color.transparent_background)
                binding?.txtAll?.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.bg_selected_item)

                binding?.txtVideos?.setTextColor(ContextCompat.getColor(mActivity, R.color.savedItemUnSelectedColor))
                binding?.txtPhotos?.setTextColor(ContextCompat.getColor(mActivity, R.color.savedItemUnSelectedColor))
                binding?.txtAll?.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
            }

            "Photos" -> {
                binding?.txtVideos?.background =
                    ContextCompat.getDrawable(mActivity, R.color.transparent_background)
                binding?.txtAll?.background =
                    ContextCompat.getDrawable(mActivity, R.color.transparent_background)
                binding?.txtPhotos?.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.bg_selected_item)

                binding?.txtVideos?.setTextColor(ContextCompat.getColor(mActivity, R.color.savedItemUnSelectedColor))
                binding?.txtPhotos?.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                binding?.txtAll?.setTextColor(ContextCompat.getColor(mActivity, R.color.savedItemUnSelectedColor))
            }

            "Videos" -> {
                binding?.txtAll?.background =
                    ContextCompat.getDrawable(mActivity, R.color.transparent_background)
                binding?.txtPhotos?.background =
                    ContextCompat.getDrawable(mActivity, R.color.transparent_background)
                binding?.txtVideos?.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.bg_selected_item)

                binding?.txtVideos?.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                binding?.txtPhotos?.setTextColor(ContextCompat.getColor(mActivity, R.color.savedItemUnSelectedColor))
                binding?.txtAll?.setTextColor(ContextCompat.getColor(mActivity, R.color.savedItemUnSelectedColor))
            }
        }
    }

    /**
     * Passes this fragment as the AdDismissListener, so onAdDismissed is the callback once the ad
     * closes.
     */
    fun showInterstitialAd() {
        InterstitialAds.showInterstitialAd(
            mActivity,
            this,
            viewModel,
            prefHelper.wholeAppInterstitial,
            ""
        )
    }

    override fun onAdDismissed() {
        // The favoriteLiveData observers in onViewCreated hide the navigation and open the player.
        viewModel.favoriteLiveData.value = Event(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the fragment is attached to a Context that is not an
        // Activity.
        mActivity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onResume and showInterstitialAd read prefHelper, so they need this to have run first.
        prefHelper = AppPrefs.getPrefInstance(activity)

        return SavedGalleryBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        viewCreated = false
        binding = null
        // Shows the bottom bar again whenever this screen's view is torn down.
        BottomBarEvents.postState("SHOW", viewModel.showLiveData)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        updateFilterTabs()
        // Muting is sent on every resume, not only the first.
        viewModel.muteLiveData.value = Event(true)

        // The savedNavigation preference decides whether the bottom bar is hidden or shown on this
        // screen.
        if (prefHelper.savedNavigation) {
            BottomBarEvents.postState("HIDE", viewModel.showLiveData)
        } else {
            BottomBarEvents.postState("SHOW", viewModel.showLiveData)
        }
        (activity as DashboardActivity).supportActionBar?.title = mActivity.getString(R.string.saved)
    }

    override fun onStart() {
        super.onStart()
        // Hides the spinner 2000 ms after each start, whether or not the scan has finished;
        // isAdded skips the change once the fragment is detached.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) {
                binding?.progressBar?.isVisible = false
            }
        }, 2000L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setProgressVisible(true)

        val analytics = FirebaseAnalytics.getInstance(mActivity)
        val screenName = "saved"
        // With screenName "saved" the logged event name is "TWsaved", sent with an empty Bundle.
        val eventName = "TW$screenName"
        val params = Bundle()
        // A failure in logging is printed and swallowed so the screen still loads.
        try {
            analytics.logEvent(eventName, params)
            Log.d("callFrom", "analytics:$eventName")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.d("asdfjisdhafudsaf", "onViewCreated: ")

        // imagesLiveData is set to true before each scanGallery call here and in the listeners
        // below.
        viewModel.imagesLiveData.value = true
        viewModel.scanGallery()
        hideEmptyView()
        binding?.progressBar?.isVisible = true
        viewCreated = true
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            if (viewCreated) {
                viewModel.imagesLiveData.value = true
                viewModel.scanGallery()
            }
            // The refresh spinner is stopped at once, not when the scan completes.
            binding?.swipeRefreshLayout?.isRefreshing = false
        }
        // Hides the bottom bar only when the event's content is true; both favoriteLiveData
        // observers are tied to viewLifecycleOwner and stop with the view.
        viewModel.favoriteLiveData.observe(viewLifecycleOwner) {
            if (it.peekContent() == true) {
                BottomBarEvents.postState("HIDE", viewModel.showLiveData)
            }
        }
        // The after-ad event opens the player; the file list (filesResult) fills the grid.
        val stateHandler = SavedGalleryStateHandler(this)
        viewModel.favoriteLiveData.observe(viewLifecycleOwner) { stateHandler(it) }
        // Each tab sets the filter, rescans, publishes the choice to selectedOptionItemLiveData
        // and then restyles the tabs, so the highlight follows selectedFilter.
        binding?.txtAll?.setOnClickListener {
            selectedFilter = "All"
            viewModel.imagesLiveData.value = true
            viewModel.scanGallery()
            viewModel.selectedOptionItemLiveData.value = "All"
            updateFilterTabs()  // Update tab colors
        }

        binding?.txtPhotos?.setOnClickListener {
            selectedFilter = "Photos"
            viewModel.imagesLiveData.value = true
            viewModel.scanGallery()
            viewModel.selectedOptionItemLiveData.value = "Photos"
            updateFilterTabs()  // Update tab colors
        }

        binding?.txtVideos?.setOnClickListener {
            selectedFilter = "Videos"
            viewModel.imagesLiveData.value = true
            viewModel.scanGallery()
            viewModel.selectedOptionItemLiveData.value = "Videos"
            updateFilterTabs()  // Update tab colors
        }
        binding?.buttonCreateMoment?.setOnClickListener {
            // Navigates only while the fragment is visible, so a tap arriving after it is hidden
            // does nothing.
            if (isVisible) {
                findNavController().navigate(R.id.cameraFragment)
            }
        }
        // Registered last, after the first scanGallery call, so the handler also gets the latest
        // value LiveData holds when the view becomes active.
        viewModel.filesResult.observe(viewLifecycleOwner) { stateHandler(it) }
    }
}
