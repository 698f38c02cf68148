/*
 * Handles the audio picker's two buttons. Action 0 hides the keyboard and leaves; any other value
 * tries to return the chosen track. A track is returned only when it is selected and at least as
 * long as fragment.duration. In that case a BACK_SELECT_AUDIO_RESULT bundle is posted through
 * parentFragmentManager before navigating back.
 */
package app.solnelor

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.os.bundleOf
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.mFragments.SelectAudioFragment

class SelectAudioClickListener(
    private val fragment: SelectAudioFragment, private val action: Int
    ) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                    val activity = fragment.mActivity
                    try {
                        // A NullPointerException here is printed and ignored, so navigation still
                        // happens.
                        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                    fragment.navigateBackIfSelected()
            }
            else -> {
                    // A zero fragment.duration blocks any selection and shows an error toast
                    // instead.
                    if (fragment.duration == 0L) {
                        val context = fragment.mContext

                        Toast.makeText(context, context.getText(R.string.something_went_wrong),
                            Toast.LENGTH_SHORT).show()
                    } else {
                        val audio = fragment.selectedAudio
                        // When selectedAudio is null or nothing is selected, the click does nothing.
                        if (audio != null && audio.isSelected) {
                            val selectedAudio = audio.duration
                            // The audio has to be at least as long as the clip. For example, 5000
                            // against 8000 is rejected, while 8000 against 8000 is accepted.
                            if (selectedAudio < fragment.duration) {
                                val context = fragment.mContext

                                Toast.makeText(context, context.getString(R.string.please_select_another_audio),
                                    Toast.LENGTH_SHORT).show()
                            } else {
                                // The result is set before navigateBackIfSelected, so it is
                                // already waiting when the screen returns. The path, file name and
                                // duration go under the BACK_SELECT keys.
                                fragment.parentFragmentManager.setFragmentResult("BACK_SELECT_AUDIO_RESULT",
                                    bundleOf(
                                        "BACK_SELECT" to true,
                                        "BACK_SELECT_PATH" to audio.path,
                                        "BACK_SELECT_NAME" to audio.fileName,
                                        "BACK_SELECT_DURATION" to selectedAudio
                                    )
                                )
                                fragment.navigateBackIfSelected()
                            }
                        }
                    }
            }
        }
    }
}
