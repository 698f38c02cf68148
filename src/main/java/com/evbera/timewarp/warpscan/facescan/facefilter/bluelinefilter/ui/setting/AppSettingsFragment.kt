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
import androidx.fragment.app.activityViewModels

import com.google.firebase.analytics.FirebaseAnalytics
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.activity.DashboardActivity

import app.ads.InterstitialAds
import app.ads.AdDismissListener

import app.player.viewmodel.GalleryViewModel
import app.player.viewmodel.Event

import na.BaseFragment

import qc.ViewBinder

import app.settings.listeners.SettingsClickListener

import app.prefs.AppPrefs

import o4.AnalyticsUtils

import app.player.binding.AppSettingsBinding

/**
 * onAdDismissed posts to downloadedLiveData, and the observer set up in onViewCreated calls
 * showInterstitialAd on every event from that LiveData.
 */
class AppSettingsFragment : BaseFragment() ,AdDismissListener{
    private var binding:AppSettingsBinding? = null
    val viewModel: GalleryViewModel by activityViewModels()
    private lateinit var mActivity: Activity
    /**
     * Set in onViewCreated. onResume and showInterstitialAd read it, so they must not run before
     * onViewCreated.
     */
    private lateinit var prefHelper: AppPrefs

    companion object {
        const val ZERO = 0
    }

    fun showInterstitialAd() {
        val listener = this
        val screenName = prefHelper.getWholeAppInterstitial()
        InterstitialAds.showInterstitialAd(mActivity,listener,viewModel,screenName,"")
    }

    override fun onAdDismissed() {
        viewModel.downloadedLiveData.j(Event(true))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the fragment is attached to a non-Activity context.
        // mActivity is only usable after this point.
        mActivity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_app_settings, container, false)

        // Fails the same way a generated view binding does when a required view is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))

        // Each lookup throws before the binding is built if the layout lacks that view. The icon
        // and txt views are looked up only for this check; they are not kept.
        val buttonPro: ConstraintLayout = ViewBinder.findChildViewById(R.id.buttonPro, rootView) as ConstraintLayout? ?: missingView(R.id.buttonPro)
        val buttonUpgrade: TextView = ViewBinder.findChildViewById(R.id.buttonUpgrade, rootView) as TextView? ?: missingView(R.id.buttonUpgrade)
        val checkUpdate: RelativeLayout = ViewBinder.findChildViewById(R.id.checkUpdate, rootView) as RelativeLayout? ?: missingView(R.id.checkUpdate)
        val feedback: RelativeLayout = ViewBinder.findChildViewById(R.id.feedback, rootView) as RelativeLayout? ?: missingView(R.id.feedback)
        val icon1: ImageView = ViewBinder.findChildViewById(R.id.icon1, rootView) as ImageView? ?: missingView(R.id.icon1)
        val icon2: ImageView = ViewBinder.findChildViewById(R.id.icon2, rootView) as ImageView? ?: missingView(R.id.icon2)
        val icon3: ImageView = ViewBinder.findChildViewById(R.id.icon3, rootView) as ImageView? ?: missingView(R.id.icon3)
        val icon4: ImageView = ViewBinder.findChildViewById(R.id.icon4, rootView) as ImageView? ?: missingView(R.id.icon4)
        val icon5: ImageView = ViewBinder.findChildViewById(R.id.icon5, rootView) as ImageView? ?: missingView(R.id.icon5)
        val icon6: ImageView = ViewBinder.findChildViewById(R.id.icon6, rootView) as ImageView? ?: missingView(R.id.icon6)
        val icon7: ImageView = ViewBinder.findChildViewById(R.id.icon7, rootView) as ImageView? ?: missingView(R.id.icon7)
        val iconCrown: ImageView = ViewBinder.findChildViewById(R.id.iconCrown, rootView) as ImageView? ?: missingView(R.id.iconCrown)
        val iconFive: ImageView = ViewBinder.findChildViewById(R.id.iconFive, rootView) as ImageView? ?: missingView(R.id.iconFive)
        val iconFour: ImageView = ViewBinder.findChildViewById(R.id.iconFour, rootView) as ImageView? ?: missingView(R.id.iconFour)
        val iconOne: ImageView = ViewBinder.findChildViewById(R.id.iconOne, rootView) as ImageView? ?: missingView(R.id.iconOne)
        val iconSix: ImageView = ViewBinder.findChildViewById(R.id.iconSix, rootView) as ImageView? ?: missingView(R.id.iconSix)
        val iconThree: ImageView = ViewBinder.findChildViewById(R.id.iconThree, rootView) as ImageView? ?: missingView(R.id.iconThree)
        val iconTwo: ImageView = ViewBinder.findChildViewById(R.id.iconTwo, rootView) as ImageView? ?: missingView(R.id.iconTwo)
        val languages: RelativeLayout = ViewBinder.findChildViewById(R.id.languages, rootView) as RelativeLayout? ?: missingView(R.id.languages)
        val ourOtherApps: RelativeLayout = ViewBinder.findChildViewById(R.id.ourOtherApps, rootView) as RelativeLayout? ?: missingView(R.id.ourOtherApps)
        val privacy: RelativeLayout = ViewBinder.findChildViewById(R.id.privacy, rootView) as RelativeLayout? ?: missingView(R.id.privacy)
        val rateUs: RelativeLayout = ViewBinder.findChildViewById(R.id.rateUs, rootView) as RelativeLayout? ?: missingView(R.id.rateUs)
        val selectedLang: TextView = ViewBinder.findChildViewById(R.id.selectedLang, rootView) as TextView? ?: missingView(R.id.selectedLang)
        val shareApp: RelativeLayout = ViewBinder.findChildViewById(R.id.shareApp, rootView) as RelativeLayout? ?: missingView(R.id.shareApp)
        val txtOne: TextView = ViewBinder.findChildViewById(R.id.txtOne, rootView) as TextView? ?: missingView(R.id.txtOne)
        val txtTwo: TextView = ViewBinder.findChildViewById(R.id.txtTwo, rootView) as TextView? ?: missingView(R.id.txtTwo)

        // The layout's root must be a ConstraintLayout, or this cast throws.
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

        return rootView
    }

    override fun onDestroyView() {
        // Cleared so views are not held past the view's lifecycle. Later binding?. calls do
        // nothing.
        binding=null
        // Posts SHOW on leaving, undoing the HIDE that onResume posts by default.
        AnalyticsUtils.postEvent("SHOW",viewModel.showLiveData)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // A missing key reads as true, so HIDE is posted unless the flag was stored as false.
        val previousScreen = prefHelper.prefs.getBoolean("SettingsNavigation", true)

        if (previousScreen) {
            AnalyticsUtils.postEvent("HIDE",viewModel.showLiveData)
        } else {
            AnalyticsUtils.postEvent("SHOW",viewModel.showLiveData)
        }

        viewModel.positionLiveData.j(Event(true))
        (activity as DashboardActivity).k()?.a0(mActivity.getString(R.string.settings))
        (activity as DashboardActivity).k()?.U(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prefHelper = AppPrefs.getPrefInstance(mActivity)
        // A purchased app hides the upgrade entry. Its click listener is still attached below.
        if (prefHelper.isAppPurchased()) {
            binding?.buttonPro?.visibility = View.GONE
        }

        viewModel.imagesLiveData.j(true)


        // Any code not listed gives an empty label. "in" is the legacy code Java's Locale uses for
        // Indonesian.
        binding?.selectedLang?.text = when (prefHelper.getSelectedLanguage()) {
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
        // Logs the event name "TWsetting".
        val screenName = ("TW").plus("setting")
        val bundle = Bundle()

        // A failure while logging is printed and swallowed, so it cannot stop view setup.
        try {
            analytics.logEvent(screenName, bundle)
            Log.d("callFrom", "analytics:$screenName")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // Tied to viewLifecycleOwner, so events stop reaching this observer after onDestroyView.
        // runOnUiThread makes sure the ad is shown on the main thread.
        viewModel.downloadedLiveData.e(viewLifecycleOwner) {
            mActivity.runOnUiThread {
                showInterstitialAd()
            }
        }

        // Indices 0 to 7 identify the rows. Renumbering one changes which row the listener treats
        // it as.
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
