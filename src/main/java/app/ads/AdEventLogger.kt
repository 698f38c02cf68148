/*
 * Loads and shows interstitial ads while keeping one loaded ad in AdState, which the load path
 * fills through InterstitialLoadCallback and the show path reads. loadInterstitialAd records an
 * analytics call event and starts a load only when an ad id is present and no ad is cached.
 * showInterstitialAd checks purchase status, connectivity, the FirstClick preference, the splash
 * source and a time interval, then either finishes at once or posts an InterstitialShowTask to the
 * main looper after a delay. Each path that shows nothing pushes Event(false) to the view model's
 * volumeLiveData and then calls onAdDismissed; each path that posts a task pushes Event(true)
 * first.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import app.player.viewmodel.Event
import app.player.viewmodel.GalleryViewModel
import app.ads.state.AdState
import app.prefs.AppPrefs
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics

object InterstitialAds {

    @JvmStatic
    fun loadInterstitialAd(
        adId: String,
        activity: Activity,
        source: String?
        , loadCallback: AdLoadCallback?
    ) {
        // An empty id or "0" starts no load and logs no analytics event.
        if (adId.isEmpty() || adId == "0") {
            return
        }
        // A cached ad in AdState is left in place, so a second load is not started while it is
        // still unused.
        if (AdState.interstitialAd != null) {
            return
        }

        Log.d("InterstitialAdClassForAll", "load int ad")

        // Splash calls log a different event name from all other sources. A logging exception is
        // caught and printed, so it never stops the load below.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val bundle = Bundle()

        if (source == "splash") {
            try {
                mFirebaseAnalytics.logEvent("TWsplash_int_call", bundle)
                Log.d("callFrom", "analytics:TWsplash_int_call")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                mFirebaseAnalytics.logEvent("TWothers_int_call", bundle)
                Log.d("callFrom", "analytics:TWothers_int_call")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        // The result arrives later through InterstitialLoadCallback, which receives the caller's
        // callback, the source and the activity.
        val adRequest = AdRequest.Builder().build()
        // Load the ad
        InterstitialAd.load(activity, adId, adRequest, InterstitialLoadCallback( loadCallback, source, activity))
    }

    @JvmStatic
    fun showInterstitialAd(
        activity: Activity,
        intersCallBack: AdDismissListener,
        viewModel: GalleryViewModel,
        adId: String,
        source: String?
    ) {
        // Every exit below writes this LiveData before it calls the listener or posts a task, so
        // observers hear about the outcome first.
        val mutableLiveData = viewModel.volumeLiveData

        // Purchased users never see an ad: the call finishes at once through the same Event(false)
        // plus onAdDismissed exit used when no ad is shown.
        if (AppPrefs.getInstance(activity).isAppPurchased) {
            mutableLiveData.value = Event(false)
            intersCallBack.onAdDismissed()
            return
        }

        try {
            Log.d("InterstitialAdClassForAll", "showInterstitialAd: ")

            var connected = false
            // A missing service or missing network info throws at the !! operators, and that
            // throwable is swallowed, so connected stays false and the call takes the offline
            // path.
            try {
                val connectivityManager =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                val networkInfo = connectivityManager!!.activeNetworkInfo
                connected =
                    networkInfo!!.isAvailable && networkInfo.isConnected
            } catch (ignored: Throwable) {
            }

            if (connected) {

                // With a connection but no ad id, or the "0" kill-switch, the call ends as if the ad
                // was dismissed.
                if (adId.isEmpty() || adId == "0") {
                    mutableLiveData.value = Event(false)
                    intersCallBack.onAdDismissed()
                    return
                }

                val prefs = AppPrefs.getInstance(activity).prefs
                // FirstClick is cleared as soon as it is read as true outside the splash source,
                // so this branch runs once until something sets the flag again.
                val firstClick: Boolean = prefs.getBoolean("FirstClick", false)
                if (firstClick && source != "splash") {
                    // User's first click outside the splash screen
                    Log.d("InterstitialAdClassForAll", "firstClick: ")
                    val editor = prefs.edit()
                    editor.putBoolean("FirstClick", false).apply()

                    mutableLiveData.value = Event(true)

                    // The mode number given to InterstitialShowTask records whether an ad was
                    // cached when the task was posted. The task itself runs 1.5 s later.
                    if (AdState.interstitialAd != null) {
                        android.os.Handler(Looper.getMainLooper()).postDelayed(
                            InterstitialShowTask(
                                viewModel,
                                activity,
                                intersCallBack,
                                adId,
                                source,
                                0
                            ), 1500
                        )
                    } else {
                        android.os.Handler(Looper.getMainLooper()).postDelayed(
                            InterstitialShowTask(
                                viewModel,
                                activity,
                                intersCallBack,
                                adId,
                                source,
                                1
                            ), 1500
                        )
                    }
                } else if (source == "splash") {
                    // Show ads from the splash screen
                    Log.d("InterstitialAdClassForAll", "from splash: ")

                    mutableLiveData.value = Event(true)

                    // Splash waits 1.5 s when an ad is already cached and 2 s when it is not.
                    if (AdState.interstitialAd != null) {
                        android.os.Handler(Looper.getMainLooper()).postDelayed(
                            InterstitialShowTask(
                                viewModel,
                                activity,
                                intersCallBack,
                                adId,
                                source,
                                2
                            ), 1500
                        )
                    } else {
                        Log.d("InterstitialAdClassForAll", "from splash: else ")
                        android.os.Handler(Looper.getMainLooper()).postDelayed(
                            InterstitialShowTask(
                                viewModel,
                                activity,
                                intersCallBack,
                                adId,
                                source,
                                3
                            ), 2000
                        )
                    }
                } else {
                    // Error code 400 with no cached ad skips the ad but still stamps
                    // lastShownTime, so the interval check restarts from now.
                    if (AdState.errorCode == 400 && AdState.interstitialAd == null) {
                        mutableLiveData.value = Event(false)

                        AdState.lastShownTime = SystemClock.elapsedRealtime()
                        intersCallBack.onAdDismissed()
                    } else {
                        val currentTime = SystemClock.elapsedRealtime()
                        // The interval is a stored Int, defaulting to 1, compared with
                        // elapsedRealtime differences in milliseconds. For example, with
                        // lastShownTime 10000, now 10500 and a timer of 1000, the gap of 500 is
                        // too short and no ad is shown.
                        val setTimeBaseAdTimer: Int = AppPrefs.getInstance(activity).prefs.getInt("setTimeBaseAdTimer", 1)
                        if (currentTime - AdState.lastShownTime >= setTimeBaseAdTimer) {
                            Log.d("InterstitialAdClassForAll", "canShowAdNow: true")

                            mutableLiveData.value = Event(true)

                            // Ready to show the ad
                            if (AdState.interstitialAd != null) {
                                // A cached ad is shown after 1 s, while the uncached case gets 2
                                // s.
                                android.os.Handler(Looper.getMainLooper()).postDelayed(
                                    InterstitialShowTask(
                                        viewModel,
                                        activity,
                                        intersCallBack,
                                        adId,
                                        source,
                                        4
                                    ), 1000
                                )
                            } else {
                                android.os.Handler(Looper.getMainLooper()).postDelayed(
                                    InterstitialShowTask(
                                        viewModel,
                                        activity,
                                        intersCallBack,
                                        adId,
                                        source,
                                        5
                                    ), 2000
                                )
                            }
                        } else {
                            // When the interval has not passed, the call ends as if the ad was
                            // dismissed.
                            Log.d("InterstitialAdClassForAll", "canShowAdNow: false")

                            mutableLiveData.value = Event(false)
                            intersCallBack.onAdDismissed()
                        }
                    }
                }
            } else {
                // Offline calls never show an ad.
                mutableLiveData.value = Event(false)
                intersCallBack.onAdDismissed()
            }
        } catch (e: Exception) {
            // Any exception in the steps above still ends in onAdDismissed, so the caller is not
            // left waiting.
            mutableLiveData.value = Event(false)
            intersCallBack.onAdDismissed()
            e.printStackTrace()
        }
    }
}
