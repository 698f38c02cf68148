/*
 * Turns results delivered to a gallery screen into UI changes on the fragment it wraps. A true
 * Event opens the player for the selected file and then clears the selection. A FilesResult
 * filters the files, groups them under date headers, may interleave native ad slots and passes the
 * list to the fragment's recycler. EmptyResult and LoadingResult switch between the empty view and
 * the list. All state lives on the fragment: savedFiles, selectedFilter, selectedFilePath,
 * isImageSelected and viewCreated are read and written here, so the fragment must set them before
 * a result arrives.
 */
package app.gallery

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.gallery.MelvaNiaFragment
import app.ads.BannerAdManager
import ads.AdState
import app.player.viewmodel.EmptyResult
import app.player.viewmodel.Event
import app.player.viewmodel.FileModel
import app.player.viewmodel.FilesResponse
import app.player.viewmodel.FilesResult
import app.player.viewmodel.FilesResultBase
import app.player.viewmodel.LoadingResult
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implements the one-argument function type, so an instance can be passed wherever a callback
 * taking Any? is expected; results of any type not matched below are ignored.
 */
class SavedGalleryStateHandler(private val fragment: MelvaNiaFragment) : (Any?) -> Unit
{
    override fun invoke(result: Any?) {
        when (result) {
            is Event<*> -> {
                // Only a content value of true goes on. Anything else, including null, does
                // nothing and leaves isImageSelected and selectedFilePath as they were.
                val player = result.getContentIfNotHandled()
                if (player == true) {
                    // Both branches navigate with selectedFilePath. The second argument is true only
                    // when isImageSelected was set. An empty query never navigates, but the state below is
                    // still reset.
                    if (fragment.isImageSelected && fragment.selectedFilePath !="") {
                        // Navigation runs only while the fragment is visible and the gallery is
                        // the current destination, so an event arriving after the screen has moved
                        // on does nothing. Any exception from the nav controller is printed and
                        // swallowed, and the reset below still runs.
                        try {
                            if (fragment.isVisible) {
                                val currentDestination = NavHostFragment.findNavController(fragment).currentDestination
                                if (currentDestination != null && currentDestination.id ==        R.id.galleryFragment) {
                                    val action = ActionGalleryToPlayer(fragment.selectedFilePath,true)
                                    NavHostFragment.findNavController(fragment).navigate(action)
                                    // The banner is reloaded only after navigate returns without
                                    // throwing.
                                    BannerAdManager.reload()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    else if(fragment.selectedFilePath !="")
                    {
                        try {
                            if (fragment.isVisible) {
                                val currentDestination = NavHostFragment.findNavController(fragment).currentDestination
                                if (currentDestination != null && currentDestination.id ==R.id.galleryFragment) {
                                    val action = ActionGalleryToPlayer(fragment.selectedFilePath,false
                                    )
                                    NavHostFragment.findNavController(fragment).navigate(action)
                                    BannerAdManager.reload()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // After this reset a later true event navigates only if a new non-empty path
                    // has been set.
                    fragment.isImageSelected = false
                    fragment.selectedFilePath = ""
                }

            }
            is FilesResultBase -> {
                when (result) {
                    is FilesResult -> {
                        // A FilesResult always hides the progress bar and empty view and shows the
                        // list first. If data is not a FilesResponse, nothing below runs and
                        // savedFiles keeps its old contents.
                        fragment.binding?.progressBar?.visibility = View.GONE
                        fragment.hideEmptyView()
                        fragment.binding?.recyclerView?.visibility = View.VISIBLE
                        (result.data as? FilesResponse)?.let { data ->
                            val filteredList = if (fragment.selectedFilter == "Videos") {
                                // Videos keeps only names ending in .mp4 and Photos only names
                                // ending in .jpeg, case-sensitive, so clip.MP4 is dropped under
                                // Videos; any other filter keeps every file.
                                data.files.filter { it.file.name.endsWith(".mp4") }
                            } else if (fragment.selectedFilter == "Photos") {
                                data.files.filter { it.file.name.endsWith(".jpeg") }
                            } else {
                                data.files
                            }
                            // A type 4 entry reuses the file of the first item of its day as a
                            // date header. Headers mark each change of the day string between
                            // neighbours, so files dated day A, day A, day B become header, file,
                            // file, header, file; files of one day share a header only when
                            // adjacent in the incoming order.
                            val modifiedList = mutableListOf<FileModel>()
                            var lastDate = ""

                            filteredList.forEach { fileModel ->
                                val dateMillis = fileModel.file.lastModified()
                                // The formatter uses the default locale and time zone, so day
                                // boundaries follow the device settings.
                                val dateString = SimpleDateFormat("dd-MM-yy", Locale.getDefault()).format(Date(dateMillis))

                                if (dateString != lastDate) {
                                    modifiedList.add(FileModel(fileModel.file, 4)) // Date header
                                    lastDate = dateString
                                }

                                modifiedList.add(fileModel) // Actual file item
                            }
                            // savedFiles is rebuilt from scratch on every FilesResponse, either as
                            // a copy of modifiedList or with ad slots interleaved.
                            fragment.savedFiles.clear()
                            // Ad slots are added only when this flag is on, a connected network is
                            // reported, the app is not purchased and the SavedRecyclerViewNative
                            // string is non-empty.
                            if (fragment.prefHelper.prefs.getBoolean("setSavedRecyclerNativeShow", true)) {
                                val activity = fragment.mActivity
                                // Any failure while querying connectivity counts as offline,
                                // leaving the list without ad slots.
                                val isInternetAvailable = try {
                                    val connectivityManager =
                                        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                                    activeNetworkInfo != null && activeNetworkInfo.isAvailable && activeNetworkInfo.isConnected
                                } catch (e: Throwable) {
                                    false
                                }
                                if (isInternetAvailable) {
                                    if (!fragment.prefHelper.isAppPurchased()) {
                                        if (fragment.prefHelper.prefs.getString("SavedRecyclerViewNative", "") != "") {
                                            // Insert a native ad slot (type 5) after every third file item
                                            var dateHeaderCount = 0
                                            // dateHeaderCount counts file items since the last
                                            // header or inserted slot; insertedAdCount is capped
                                            // by setSavedRecyclerViewNativePosition, default 2,
                                            // and a cap of 0 inserts nothing.
                                            var insertedAdCount = 0
                                            modifiedList.forEachIndexed { fileIndex, fileModel ->
                                                if (fileModel.fileType == 4) {
                                                    dateHeaderCount = 0
                                                } else {
                                                    dateHeaderCount++
                                                }
                                                // Trace with the default cap of 2: header, a, b, c,
                                                // d, header, e becomes header, a, b, c, slot, d,
                                                // header, e, because c brings the count to 3 and d
                                                // restarts it at 1. No slot follows the last list
                                                // item, and once the cap is reached the remaining
                                                // items are copied unchanged.
                                                if (dateHeaderCount == 3) {
                                                    if (insertedAdCount < fragment.prefHelper.prefs.getInt("setSavedRecyclerViewNativePosition", 2)) {
                                                        if (fragment.prefHelper.prefs.getInt("setSavedRecyclerViewNativePosition", 2) != 0 &&
                                                            fileIndex + 1 < modifiedList.size
                                                        ) {
                                                            fragment.savedFiles.add(fileModel)
                                                            // A type 5 entry with an empty File carries no file
                                                            // data; it only marks a position for a native ad.
                                                            fragment.savedFiles.add(FileModel(File(""), 5))
                                                            insertedAdCount++
                                                            dateHeaderCount = 0
                                                        } else {
                                                            fragment.savedFiles.add(fileModel)
                                                        }
                                                    } else {
                                                        fragment.savedFiles.add(fileModel)
                                                    }
                                                } else {
                                                    fragment.savedFiles.add(fileModel)
                                                }
                                            }
                                        } else {
                                            fragment.savedFiles.addAll(modifiedList)
                                        }
                                    } else {
                                        fragment.savedFiles.addAll(modifiedList)
                                    }
                                } else {
                                    fragment.savedFiles.addAll(modifiedList)
                                }
                            } else {
                                fragment.savedFiles.addAll(modifiedList)
                            }
                            // setupRecyclerView is called only once savedFiles has been fully
                            // rebuilt.
                            fragment.setupRecyclerView()
                            // The large container is used by default; the small one only when
                            // setSavedNativeLarge is false.
                            val adContainer = if (fragment.prefHelper.prefs.getBoolean("setSavedNativeLarge", true)) {
                                fragment.binding?.largeAdContainer
                            } else {
                                fragment.binding?.smallAdContainer
                            }

                            // Counts here are filtered files, without headers or slots. The ad is
                            // requested at most once while viewCreated stays false, since it is
                            // cleared here before the request. With three or more files but a
                            // purchased app or viewCreated already false, container visibility is
                            // left as it was.
                            if (filteredList.size >= 3 && !fragment.prefHelper.isAppPurchased() && fragment.viewCreated) {
                                fragment.viewCreated = false
                                if (fragment.isVisible) {
                                    AdState(fragment.mActivity, adContainer, "Gallery")
                                }
                            } else if (filteredList.size <= 2) {
                                fragment.binding?.largeAdContainer?.visibility = View.GONE
                                fragment.binding?.smallAdContainer?.visibility = View.GONE
                            }

                            // An empty filtered list leaves the recycler visible and shows the
                            // empty view with the same filter-specific message as EmptyResult.
                            if (filteredList.isEmpty()) {
                                fragment.binding?.emptyView?.visibility = View.VISIBLE
                                when (fragment.selectedFilter) {
                                    "Videos" -> fragment.binding?.emptyText?.text =
                                        fragment.mActivity.getString(R.string.no_videos_found)
                                    "Photos" -> fragment.binding?.emptyText?.text =
                                        fragment.mActivity.getString(R.string.no_images_found)
                                    else -> fragment.binding?.emptyText?.text =
                                        fragment.mActivity.getText(R.string.no_image_found)
                                }
                            }
                        }
                    }
                    is EmptyResult -> {
                        // Clearing savedFiles and calling setupRecyclerView drops stale items
                        // before the list and both ad containers are hidden.
                        fragment.binding?.progressBar?.visibility = View.GONE
                        fragment.savedFiles.clear()
                        fragment.setupRecyclerView()
                        fragment.binding?.recyclerView?.visibility = View.GONE
                        fragment.binding?.emptyView?.visibility = View.VISIBLE

                        when (fragment.selectedFilter) {
                            "Videos" -> fragment.binding?.emptyText?.text =
                                fragment.mActivity.getString(R.string.no_videos_found)
                            "Photos" -> fragment.binding?.emptyText?.text =
                                fragment.mActivity.getString(R.string.no_images_found)
                            else -> fragment.binding?.emptyText?.text =
                                fragment.mActivity.getText(R.string.no_image_found)
                        }
                        fragment.binding?.largeAdContainer?.visibility = View.GONE
                        fragment.binding?.smallAdContainer?.visibility = View.GONE
                    }
                    is LoadingResult -> {
                        // LoadingResult leaves the progress bar and savedFiles untouched; it only
                        // swaps the empty view for the list.
                        Log.d("asdfjisdhafudsaf", "Loading: ")
                        fragment.hideEmptyView()
                        fragment.binding?.recyclerView?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
