package androidx.activity;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ads.AppOpenManager;

import app.ads.AppOpenFullScreenCallback;

/**
 * Runnable that AppOpenManager.showAdIfAvailable posts (kind 29) one second after covering the
 * screen with its loading dialog: shows the held app-open ad, then closes the dialog.
 */
public final class j_2 implements Runnable {
    public final int a;
    /** The AppOpenManager. */
    public final Object b;

    public j_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        AppOpenManager manager = (AppOpenManager) this.b;
        AppOpenAd appOpenAd = AppOpenManager.appOpenAd;
        // The callback is attached before show(), so every full-screen event reaches it.
        try {
            if (appOpenAd != null && manager.currentActivity != null) {
                appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(this));
                appOpenAd.show(manager.currentActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (manager.loadingDialog != null && manager.loadingDialog.isShowing()) {
            manager.loadingDialog.dismiss();
        }
    }
}
