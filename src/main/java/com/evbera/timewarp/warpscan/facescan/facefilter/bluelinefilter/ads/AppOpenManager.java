/*
 * Keeps an app-open ad loaded and shows it when the whole app comes back to the foreground.
 * Per-activity callbacks keep currentActivity pointing at the latest started or resumed activity,
 * which every load and the loading dialog use. Process-level ON_PAUSE preloads through loadAd, and
 * ON_START checks the shared ad flags and the time since the last ad before calling
 * showAdIfAvailable. appOpenAd and isAdShowing are static, so a held ad or a showing flag is seen
 * by every reader. showAdIfAvailable puts up a non-cancelable loading dialog and posts a delayed
 * task, and onActivityDestroyed takes that dialog down.
 */
package com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ads;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Window;

import androidx.activity.j_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.activity.ApplicationClass;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.premium.DashboardPremiumFragment;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.premium.SplashPremiumFragment;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.splash.SplashFragment;

import app.prefs.AppPrefs;

import app.ads.AppOpenLoadCallback;

import app.ads.state.AdState;

import app.ads.holder.AdHolder;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Set only while an ad is about to show; it lives on currentActivity at the moment it was
     * built.
     */
    public Dialog loadingDialog;
    public static boolean isAdShowing = false;
    /**
     * Non-null means an ad is held, and loadAd then sends no request.
     */
    public static AppOpenAd appOpenAd = null;
    /**
     * Replaced by a fresh instance on every loadAd call that gets past the held-ad check, even
     * when the request is then refused.
     */
    public AppOpenLoadCallback loadCallback;
    public Activity currentActivity;


    /**
     * Registers for two sources: callbacks for every single activity, and process lifecycle events
     * that fire for the app as a whole rather than per screen.
     */
    public AppOpenManager(Application application) {
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        if (appOpenAd != null) {
            return;
        }
        loadCallback = new AppOpenLoadCallback(this);
        // The load needs currentActivity, so there must be a started activity. No request is sent
        // while an interstitial or the ad's own AdActivity is in front, so loading never targets
        // the ad screen.
        if (!AdState.isShowing && !ApplicationClass.prefHelper.isAppPurchased() && !(currentActivity instanceof AdActivity)) {
            AdRequest request = new AdRequest.Builder().build();
            Log.d("AppOpenManager", "getAdRequest");
            // The ad unit id is read from prefs on every load, so a changed value takes effect on
            // the next request; the ad is requested in portrait orientation.
            AppOpenAd.load(currentActivity, ApplicationClass.prefHelper.prefs.getString("appOpenAd",""), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);

        }
    }

    /**
     * Preloads when no interstitial is showing, the app is not purchased and no splash or premium
     * screen is up. Otherwise it loads only while AdHolder.adActive is set, and loadAd still
     * refuses while an interstitial shows or the app is purchased.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {

        Log.d("AppOpenManager", "onPause");
        if (!AdState.isShowing) {
            if (!(ApplicationClass.prefHelper.isAppPurchased()||SplashFragment.splashVisible||SplashPremiumFragment.isPremiumShown))
            {
                loadAd();
                return;
            }
        }
        if(!AdHolder.adActive)
            return;
        else {
            loadAd();
            return;
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        try {
            Log.d("AppOpenManager", "onStart");


            // Every one of the six flags must be clear; any set flag skips the ad for this start
            // and only logs.
            if (
                    !isAdShowing
                            && !AdState.isShowing
                            && !ApplicationClass.prefHelper.isAppPurchased()
                            && !(SplashFragment.splashVisible||SplashPremiumFragment.isPremiumShown)
                            && !DashboardPremiumFragment.isFragmentActive
                            && !AdHolder.adActive
            ) {


                // A pending ad elsewhere blocks this show completely, and the timer is not even
                // checked.
                if (AdHolder.adPending) {
                    Log.d("AppOpenManager", "if1");
                } else {
                    // Show only when the configured time since the last ad has passed
                    if (SystemClock.elapsedRealtime() - AdState.lastShownTime
                            >= AppPrefs.getInstance(currentActivity).prefs.getInt("setTimeBaseAdTimer", 1)) {
                        // Both sides are in elapsedRealtime milliseconds. Example: last shown at
                        // 50,000, now 80,000 and a timer of 30,000 gives 30,000 >= 30,000, so the
                        // ad shows; at 79,999 it would not. With the default of 1, any gap of one
                        // millisecond or more passes.
                        Log.d("AppOpenManager", "1");
                        showAdIfAvailable();
                    }
                }
            } else {
                Log.d("AppOpenManager", "if");
            }
        }catch (Exception e){
            // Any exception, such as one from prefs access, is printed and only skips the ad for
            // this start.
            e.printStackTrace();
        }
    }


    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {

        // Tracked on both start and resume, so loads and the dialog use the activity that is in
        // front.
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }


    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Runs for any destroyed activity, not only the one that owns the dialog, so the dialog is
        // never left showing over a finished screen.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

    }

    public final void showAdIfAvailable() {

        Log.d("AppOpenManager", "showAdIfAvailable");
        {
            try {
                // With no ad held, nothing is shown now; a load is started so an ad can be ready
                // for a later start.
                if (appOpenAd == null) {
                    loadAd();
                } else {
                    if (!isAdShowing && appOpenAd != null) {
                        Log.d("AppOpenManager", "Will show ad.");
                        Log.d("AppOpenManager", "Ad will be shown on this fragment.");
                        // A full-screen light-theme dialog with a transparent background and no
                        // title covers the screen; it cannot be cancelled, so back does not close
                        // it.
                        loadingDialog = new Dialog(currentActivity, android.R.style.Theme_Light);
                        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        loadingDialog.setContentView(R.layout.interstitial_ad_loading);
                        loadingDialog.setCancelable(false);
                        loadingDialog.show();
                        // The no-argument Handler posts on the calling thread's looper, and this
                        // code runs from lifecycle callbacks; the dialog stays up for at least
                        // that 1000 ms.
                        new Handler().postDelayed(new j_2(this, 29), 1000);
                    } else {
                        Log.d("AppOpenManager", "Can not show ad.");
                        loadAd();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
