/*
 * Shows the app's settings screen inside the dashboard activity. It builds a binding from the
 * inflated layout, fills it from stored preferences and hands row taps to click listeners. It
 * talks to the activity and its other fragments through a shared GalleryViewModel: it posts show,
 * hide and position events on each resume and on teardown. The language row goes through an
 * interstitial ad first; the ad-dismissed callback posts an event, and the view observer turns
 * that event into navigation. prefHelper is set in onViewCreated, so anything that reads it must
 * run after that.
 */
package com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.setting

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment

import com.google.firebase.analytics.FirebaseAnalytics
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.activity.DashboardActivity

import app.ads.InterstitialAds
import app.ads.AdDismissListener

import app.player.viewmodel.GalleryViewModel
import app.player.viewmodel.Event

import app.settings.listeners.SettingsClickListener

import app.prefs.AppPrefs

import app.player.binding.AppSettingsBinding

/**
 * onAdDismissed posts to downloadedLiveData, and the observer set up in onViewCreated opens the
 * language screen on that event.
 */
class AppSettingsFragment : Fragment() ,AdDismissListener{
    /**
     * Set in onCreateView and nulled in onDestroyView, so every use goes through a safe call and
     * does nothing once the view is gone.
     */
    private var binding:AppSettingsBinding? = null
    /**
     * Scoped to the host activity, so this fragment and the dashboard share the same LiveData
     * instances.
     */
    val viewModel: GalleryViewModel by activityViewModels()
    /**
     * Assigned in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    lateinit var mActivity: Activity
    /**
     * Assigned only in onViewCreated; calling showInterstitialAd before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prefHelper: AppPrefs

    companion object {
        const val ZERO = 0
    }

    /**
     * Passes this fragment as the dismiss listener, so onAdDismissed below is the path back once
     * the ad closes; the ad's screen name comes from the stored preference.
     */
    fun showInterstitialAd() {
        val listener = this
        val screenName = prefHelper.getWholeAppInterstitial()
        InterstitialAds.showInterstitialAd(mActivity,listener,viewModel,screenName,"")
    }

    /**
     * Wrapping the value in an Event lets the observer in onViewCreated act on it once, through
     * getContentIfNotHandled.
     */
    override fun onAdDismissed() {
        viewModel.downloadedLiveData.value = Event(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached with a context that is
        // not an Activity.
        mActivity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to its
        // container itself.
        val rootView = inflater.inflate(R.layout.fragment_app_settings, container, false)

        // Fails the same way a generated view binding does when a required view is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))

        // Each lookup casts with as T?, so an absent view reaches missingView, while a view of the
        // wrong class throws ClassCastException instead.
        val buttonPro: ConstraintLayout = rootView.findViewById<View>(R.id.buttonPro) as ConstraintLayout? ?: missingView(R.id.buttonPro)
        val buttonUpgrade: TextView = rootView.findViewById<View>(R.id.buttonUpgrade) as TextView? ?: missingView(R.id.buttonUpgrade)
        val checkUpdate: RelativeLayout = rootView.findViewById<View>(R.id.checkUpdate) as RelativeLayout? ?: missingView(R.id.checkUpdate)
        val feedback: RelativeLayout = rootView.findViewById<View>(R.id.feedback) as RelativeLayout? ?: missingView(R.id.feedback)
        val icon1: ImageView = rootView.findViewById<View>(R.id.icon1) as ImageView? ?: missingView(R.id.icon1)
        val icon2: ImageView = rootView.findViewById<View>(R.id.icon2) as ImageView? ?: missingView(R.id.icon2)
        val icon3: ImageView = rootView.findViewById<View>(R.id.icon3) as ImageView? ?: missingView(R.id.icon3)
        val icon4: ImageView = rootView.findViewById<View>(R.id.icon4) as ImageView? ?: missingView(R.id.icon4)
        val icon5: ImageView = rootView.findViewById<View>(R.id.icon5) as ImageView? ?: missingView(R.id.icon5)
        val icon6: ImageView = rootView.findViewById<View>(R.id.icon6) as ImageView? ?: missingView(R.id.icon6)
        val icon7: ImageView = rootView.findViewById<View>(R.id.icon7) as ImageView? ?: missingView(R.id.icon7)
        val iconCrown: ImageView = rootView.findViewById<View>(R.id.iconCrown) as ImageView? ?: missingView(R.id.iconCrown)
        val iconFive: ImageView = rootView.findViewById<View>(R.id.iconFive) as ImageView? ?: missingView(R.id.iconFive)
        val iconFour: ImageView = rootView.findViewById<View>(R.id.iconFour) as ImageView? ?: missingView(R.id.iconFour)
        val iconOne: ImageView = rootView.findViewById<View>(R.id.iconOne) as ImageView? ?: missingView(R.id.iconOne)
        val iconSix: ImageView = rootView.findViewById<View>(R.id.iconSix) as ImageView? ?: missingView(R.id.iconSix)
        val iconThree: ImageView = rootView.findViewById<View>(R.id.iconThree) as ImageView? ?: missingView(R.id.iconThree)
        val iconTwo: ImageView = rootView.findViewById<View>(R.id.iconTwo) as ImageView? ?: missingView(R.id.iconTwo)
        val languages: RelativeLayout = rootView.findViewById<View>(R.id.languages) as RelativeLayout? ?: missingView(R.id.languages)
        val ourOtherApps: RelativeLayout = rootView.findViewById<View>(R.id.ourOtherApps) as RelativeLayout? ?: missingView(R.id.ourOtherApps)
        val privacy: RelativeLayout = rootView.findViewById<View>(R.id.privacy) as RelativeLayout? ?: missingView(R.id.privacy)
        val rateUs: RelativeLayout = rootView.findViewById<View>(R.id.rateUs) as RelativeLayout? ?: missingView(R.id.rateUs)
        val selectedLang: TextView = rootView.findViewById<View>(R.id.selectedLang) as TextView? ?: missingView(R.id.selectedLang)
        val shareApp: RelativeLayout = rootView.findViewById<View>(R.id.shareApp) as RelativeLayout? ?: missingView(R.id.shareApp)
        val txtOne: TextView = rootView.findViewById<View>(R.id.txtOne) as TextView? ?: missingView(R.id.txtOne)
        val txtTwo: TextView = rootView.findViewById<View>(R.id.txtTwo) as TextView? ?: missingView(R.id.txtTwo)

        // The root view must itself be a ConstraintLayout or this cast throws; only ten of the
        // looked-up views are kept in the binding, and the rest are only checked to exist.
        binding = AppSettingsBinding(
            rootView as ConstraintLayout,
            buttonPro,
            checkUpdate,
            feedback,
            languages,
            ourOtherApps,
            privacy,
            rateUs,
            selectedLang,
            shareApp
        )

        // Returning the same root that was cast above makes binding and the fragment's view one
        // tree.
        return rootView
    }

    override fun onDestroyView() {
        // Cleared before super so no binding outlives the view; the SHOW event then restores
        // whatever the settings screen hid.
        binding=null
        viewModel.showLiveData.value = Event("SHOW")
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // A missing key reads as true, so the default is to post HIDE; only an explicit false
        // posts SHOW.
        val previousScreen = prefHelper.prefs.getBoolean("SettingsNavigation", true)

        if (previousScreen) {
            viewModel.showLiveData.value = Event("HIDE")
        } else {
            viewModel.showLiveData.value = Event("SHOW")
        }

        // Posted on every resume, including the return from the language screen, not just the
        // first display.
        viewModel.positionLiveData.value = Event(true)
        // The dashboard shows its tab bar (cameraControls) again, as Saved and Trending do (DashboardHandler 4).
        viewModel.muteLiveData.value = Event(true)
        (activity as DashboardActivity).supportActionBar?.title = mActivity.getString(R.string.settings)
        (activity as DashboardActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before onResume in the lifecycle, so the prefs reads in onResume find prefHelper
        // set.
        prefHelper = AppPrefs.getPrefInstance(mActivity)
        // The upgrade button is hidden once a purchase is recorded; its click listener is still
        // attached below but cannot be tapped while GONE.
        if (prefHelper.isAppPurchased()) {
            binding?.buttonPro?.visibility = View.GONE
        }

        // Assigned with value, not postValue, so it takes effect at once on the main thread.
        viewModel.imagesLiveData.value = true


        // Maps the stored language code to a display name, for example "pt" to "Portuguese"; any
        // code not listed, including an empty one, leaves the label blank.
        binding?.selectedLang?.text = when (prefHelper.getLanguages()) {
            "en" -> {
                "English"
            }
            "hi" -> {
                "Hindi"
            }
            "ja" -> {
                "Japanese"
            }
            "nl" -> {
                "Netherlands Dutch"
            }
            "in" -> {
                "Indonesian"
            }
            "de" -> {
                "German"
            }
            "fr" -> {
                "French"
            }
            "ko" -> {
                "Korean"
            }
            "it" -> {
                "Italian"
            }
            "pl" -> {
                "Polish"
            }
            "pt" -> {
                "Portuguese"
            }
            "ru" -> {
                "Russian"
            }
            "es" -> {
                "Spanish"
            }
            "th" -> {
                "Thai"
            }
            "uk" -> {
                "Ukrainian"
            }
            "vi" -> {
                "Vietnamese"
            }
            "zh" -> {
                "Chinese"
            }
            "cs" -> {
                "Czech"
            }
            "bn" -> {
                "Bengali"
            }
            "ms" -> {
                "Malay"
            }
            "sv" -> {
                "Swedish"
            }
            "tr" -> {
                "Turkish"
            }
            else -> ""
        }

        val analytics = FirebaseAnalytics.getInstance(mActivity)
        // The event name is the two strings joined, so it is logged as "TWsetting" with an empty
        // parameter bundle.
        val screenName = ("TW").plus("setting")
        val bundle = Bundle()

        // A failure to log is printed and swallowed, so analytics cannot stop the rest of the view
        // setup.
        try {
            analytics.logEvent(screenName, bundle)
            Log.d("callFrom", "analytics:$screenName")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // Tied to viewLifecycleOwner, so events stop reaching this observer after onDestroyView.
        // The languages row shows the interstitial; once it is gone (Event(true), posted by
        // onAdDismissed) the language screen opens, and its back returns here.
        viewModel.downloadedLiveData.observe(viewLifecycleOwner) {
            // Only an event whose content is true and not yet handled leads on; false or an
            // already consumed event is ignored.
            if (it.getContentIfNotHandled() == true) {
                val navController = NavHostFragment.findNavController(this)
                // The destination check ensures the language screen is opened only while settings
                // is current, so a second delivery does not push another copy on top.
                if (navController.currentDestination?.id == R.id.settingsFragment) {
                    navController.navigate(R.id.languageFragment, Bundle().apply { putBoolean("fromSplash", false) })
                }
            }
        }

        // Each row gets its own listener built from this fragment and a distinct index from 0 to
        // 7, and every one is bound through the nullable binding.
        binding?.rateUs?.setOnClickListener(SettingsClickListener(this, 0))
        binding?.privacy?.setOnClickListener(SettingsClickListener(this, 1))
        binding?.shareApp?.setOnClickListener(SettingsClickListener(this, 2))
        binding?.ourOtherApps?.setOnClickListener(SettingsClickListener(this, 3))
        binding?.checkUpdate?.setOnClickListener(SettingsClickListener(this, 4))
        binding?.feedback?.setOnClickListener(SettingsClickListener(this, 5))
        binding?.languages?.setOnClickListener(SettingsClickListener(this, 6))
        binding?.buttonPro?.setOnClickListener(SettingsClickListener(this, 7))
    }
}
