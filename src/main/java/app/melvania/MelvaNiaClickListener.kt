/*
 * Routes clicks on the player screen to one branch per action code given at construction, so one
 * listener class serves several buttons. Each branch reads state from the MelvaNiaPlayerFragment
 * it holds, such as args.fromCamera, binding, prefHelper and the shared isDialogBlocked flag, and
 * then calls back into the fragment or its host activity. Action 5 starts the image save on the
 * fragment's lifecycleScope. Action 6 checks the progress bar that action 5 shows, so it skips a
 * player reset while a save is running.
 */
package app.melvania

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast
import androidx.lifecycle.b1_2
import androidx.lifecycle.lifecycleScope
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.activity.DashboardActivity
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.MelvaNiaPlayerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dialogs.AdCounter
import app.dialogs.InternetPromptDialog
import java.io.File

/**
 * action picks the branch in onClick: the values 0 through 7 each have their own branch, and every
 * other value, negatives included, reaches the else branch.
 */
class MelvaNiaClickListener(private val fragment: MelvaNiaPlayerFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.showConfirmDialog(fragment.activity)
            }
            1 -> {
                // Delete applies only to files that are not from the camera; when fromCamera is
                // true the click does nothing.
                val isGameFile = fragment.args.fromCamera
                if (!isGameFile) {
                    // The host is cast to DashboardActivity, so a host of any other type throws
                    // ClassCastException here.
                    val clickInterface = fragment.host
                    val filePath = fragment.args.filePath
                    val file = File(filePath)
                    (clickInterface as DashboardActivity).showDeleteDialog(file)
                }
            }

            2 -> {
                val isGameFile = fragment.args.fromCamera
                if (!isGameFile) {
                    val context = fragment.requireContext()
                    val filePath = fragment.args.filePath
                    val file = File(filePath)
                    b1_2.b0(context, file)
                }
            }

            3 -> {
                val isGameFile = fragment.args.fromCamera
                // Back on a camera capture asks for confirmation first, while any other file
                // leaves the screen at once.
                if (isGameFile) {
                    fragment.showConfirmDialog(fragment.activity)
                } else {
                    fragment.requireActivity().onBackPressed()
                }
            }

            4 -> {
                fragment.confirmDialog?.dismiss()
            }

            5 -> {
                // The progress bar takes the save button's place. Launching on Main keeps the view
                // changes in saveImageCoroutine on the UI thread, and the job is cancelled with
                // the fragment's lifecycle.
                fragment.binding?.btnProgressBar?.visibility = View.VISIBLE
                fragment.binding?.saveBtn?.visibility = View.GONE
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    saveImageCoroutine(fragment)
                }
            }

            6 -> {
                // While a save shows the progress bar, this click is ignored.
                if (fragment.binding?.btnProgressBar?.visibility != View.VISIBLE) {
                    fragment.resetPlayer()
                }
            }

            7 -> {
                // With audio selection locked and no purchase, a prompt is shown instead of the
                // picker. The preference defaults to false, so a missing key opens the picker.
                val selectAudioSettings =  fragment.prefHelper.sharedPreferences.getBoolean("setSelectAudioLocked", false)
                if (selectAudioSettings && !fragment.prefHelper.isPurchased()) {
                    val activity = fragment.mActivity
                    // Any error from the connectivity check counts as offline.
                    val isConnected = try {
                        val activeNetwork = (activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                        activeNetwork != null && activeNetwork.isAvailable && activeNetwork.isConnected
                    } catch (e: Throwable) {
                        false
                    }
                    if (isConnected) {
                        InternetPromptDialog(activity, fragment)
                    } else { Toast.makeText(activity, fragment.getString(R.string.please_turn_on_internet),
                            Toast.LENGTH_SHORT).show()
                    }
                } else {
                    fragment.resetPlayer()
                    fragment.openSelectAudio()
                }
            }
            else -> {
                // saveImageCoroutine and processFileCoroutine set isDialogBlocked, so save clicks
                // are ignored once either has started.
                if (!MelvaNiaPlayerFragment.isDialogBlocked) {
                    val isSavePurchaseSettings = fragment.prefHelper.sharedPreferences.getBoolean("setShowSavePurchaseDialog", false)
                    val savePurchaseDialogCount = fragment.prefHelper.sharedPreferences.getInt("SavePurchaseDialogCounter", 0)
                    // The purchase dialog is shown at most SavePurchaseDialogCounter times in
                    // total, counted in AdCounter.shownCount. For example, with a limit of 2 the
                    // first two qualifying clicks show it and the third calls onSaveRequested; a
                    // limit of 0 never shows it.
                    if (isSavePurchaseSettings && !fragment.prefHelper.isPurchased() && AdCounter.shownCount < savePurchaseDialogCount) {
                        AdCounter.shownCount += 1
                        val activity = fragment.mActivity
                        AdCounter(activity, fragment)
                    } else {
                        fragment.onSaveRequested()
                    }
                }
            }
        }
    }
}
