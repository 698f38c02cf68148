package com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.activity;

import android.app.Application;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ads.AppOpenManager;

import app.prefs.AppPrefs;

/**
 * The app's Application (named in the manifest). It holds the preferences that AppOpenManager reads, and
 * creates the AppOpenManager before any activity starts, as its constructor requires.
 */
public class ApplicationClass extends Application {

    public static AppPrefs prefHelper;

    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        prefHelper = AppPrefs.getInstance(this);
        appOpenManager = new AppOpenManager(this);
    }
}
