/*
 * Handles a tap on one of several settings-screen controls, picking its work from an action code
 * fixed when the listener is built, so one class serves many buttons. Depending on the code, it
 * opens a web page, a share chooser or a store page, calls into the fragment's ad or helper code,
 * builds a five-star rating dialog, or routes to the premium screen. Every branch reads its
 * activity, inflater or preferences from the same fragment at click time. Most wrap their work in
 * try/catch, so a failed start or lookup only prints a stack trace.
 */
package app.settings.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import android.app.Dialog
import androidx.lifecycle.b1_2
import androidx.navigation.fragment.NavHostFragment
import com.applovin.impl.a.a.c_2
import com.applovin.impl.adview.activity.listeners.DialogClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.setting.AppSettingsFragment
import kotlin.jvm.internal.Ref

class SettingsClickListener(val fragment: AppSettingsFragment, val action: Int) :
    View.OnClickListener {


    override fun onClick(view: View) {

        // Codes 0 to 6 have their own branches. Any other value, say 7 or -1, falls to the premium
        // branch.
        when (action) {


            1 -> {
                val context = fragment.mActivity
                try {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://sites.example/view/app")
                        )
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }


            2 -> {
                val context = fragment.mActivity
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        context.getString(R.string.app_name)
                    )
                    // The subject holds the app name. The body is built from this message plus the
                    // store details link for this package.
                    val shareMessage = "\n" +
                            "Let me recommend you this " + context.getString(R.string.app_name) + " application\n" +
                            "\n"
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        ("\n            " + shareMessage + "https://play.google.com/store/apps/details?id=" + context.packageName + "\n            ").trimIndent()
                    )
                    // The chooser asks the user which app receives the text and uses the given
                    // string as its title.
                    context.startActivity(Intent.createChooser(intent, "choose one"))
                } catch (e: Exception) {
                }
            }

            3 -> {
                // requireActivity throws IllegalStateException when the fragment has no activity.
                // This call sits before the try, so only a startActivity failure is caught below.
                val context = fragment.requireActivity()
                try {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")
                        )
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }


            4 -> {
                val context = fragment.mActivity
                // The market scheme is handled by an installed store app. If none is present, the
                // exception is printed and nothing else is tried.
                val strAppLink = "market://details?id=" + context.packageName
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(strAppLink)))
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            5 -> {
                val activity = fragment.mActivity
                b1_2.H(activity)
            }

            6 -> {
                try {
                    // Any exception thrown from the fragment's ad call stays inside this listener
                    // and is only printed.
                    fragment.showInterstitialAd()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            0 -> {


                // One boxed counter, starting at 5, is handed to all five star listeners and to
                // the rate button's listener. A value written by one click is what the others read
                // later.
                val cntDownTime = Ref.IntRef()
                cntDownTime.element = 5
                try {
                    // The listeners need the dialog before it exists, so they receive this holder
                    // instead. Its element stays null until it is assigned after create().
                    val alertDialogHolder = Ref.ObjectRef<Dialog>()
                    val materialAlertDialogBuilder =
                        MaterialAlertDialogBuilder(fragment.mActivity)
                    val inflater = fragment.layoutInflater
                    val dialogLayout = inflater.inflate(R.layout.rate_us_dialog, null)
                    materialAlertDialogBuilder.setView(dialogLayout)
                    // If any of these ids is missing from the layout, findViewById returns null
                    // and the !! throws. The catch below then prints it and no dialog is shown.
                    val cancelButton: MaterialButton = dialogLayout.findViewById(R.id.exitBtn)!!
                    val rateUsButton: MaterialButton = dialogLayout.findViewById(R.id.rateUsBtn)!!
                    val rate1: ImageView = dialogLayout.findViewById(R.id.starBtn1)!!
                    val rate2: ImageView = dialogLayout.findViewById(R.id.starBtn2)!!
                    val rate3: ImageView = dialogLayout.findViewById(R.id.starBtn3)!!
                    val rate4: ImageView = dialogLayout.findViewById(R.id.starBtn4)!!
                    val rate5: ImageView = dialogLayout.findViewById(R.id.starBtn5)!!
                    // Every star gets the same five views and its own zero-based position, so the
                    // third star passes 2 and the fifth passes 4.
                    rate1.setOnClickListener(
                        StarClickListener(
                            cntDownTime,
                            rate1,
                            rate2,
                            rate3,
                            rate4,
                            rate5,
                            0
                        )
                    )
                    rate2.setOnClickListener(
                        StarClickListener(
                            cntDownTime,
                            rate1,
                            rate2,
                            rate3,
                            rate4,
                            rate5,
                            1
                        )
                    )
                    rate3.setOnClickListener(
                        StarClickListener(
                            cntDownTime,
                            rate1,
                            rate2,
                            rate3,
                            rate4,
                            rate5,
                            2
                        )
                    )
                    rate4.setOnClickListener(
                        StarClickListener(
                            cntDownTime,
                            rate1,
                            rate2,
                            rate3,
                            rate4,
                            rate5,
                            3
                        )
                    )
                    rate5.setOnClickListener(
                        StarClickListener(
                            cntDownTime,
                            rate1,
                            rate2,
                            rate3,
                            rate4,
                            rate5,
                            4
                        )
                    )
                    rateUsButton.setOnClickListener(
                        DialogClickListener(
                            cntDownTime,
                            fragment,
                            alertDialogHolder,
                            3
                        )
                    )
                    cancelButton.setOnClickListener(c_2(alertDialogHolder, 9))
                    // The holder is filled before show(), so any button pressed once the dialog is
                    // visible finds the dialog in it.
                    val dialog = materialAlertDialogBuilder.create()
                    alertDialogHolder.element = dialog
                    dialog.show()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                try {
                    // A purchased app only gets a short toast. Navigation is attempted only for
                    // users who have not bought it.
                    val isAlreadyPremiumUser = fragment.prefHelper.isAppPurchased()
                    if (isAlreadyPremiumUser) {
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.getString(R.string.already_premium_user),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {

                    // Navigating by action id from a destination that lacks that action throws, so
                    // the move happens only from the settings screen. A repeated tap made after
                    // navigating finds another destination current and is skipped.
                    if (NavHostFragment.findNavController(fragment).currentDestination?.id == R.id.settingsFragment) {
                        NavHostFragment.findNavController(fragment)
                            .navigate(R.id.action_settingsFragment_to_premiumFragment, null)
                    }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

            }
        }
    }
}
