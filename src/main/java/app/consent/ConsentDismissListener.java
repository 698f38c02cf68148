/*
 * Reacts to the consent form closing for a SplashFragment and starts ads through initAds when the
 * form reported an error or when consent now allows ad requests.
 */
package app.consent;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.splash.SplashFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final SplashFragment fragment;
    public final ConsentInformation consentInfo;

    public ConsentDismissListener(SplashFragment fragment, ConsentInformation consentInfo) {
        this.fragment = fragment;
        this.consentInfo = consentInfo;
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        SplashFragment f = fragment;
        // Both captured values are checked for null and throw if missing.
        Intrinsics.checkNotNullParameter(f, "this$0");
        ConsentInformation consentInformation = consentInfo;
        Intrinsics.checkNotNullParameter(consentInformation, "$consentInformation");

        // The two checks are independent, so an error plus consent that allows ads leads to two
        // initAds calls.
        if (error != null) {
            f.initAds();
            Log.d("sdkfjk", "onViewCreated: sdfsd");
        }
        if (consentInformation.canRequestAds()) {
            f.initAds();
        }
    }
}
