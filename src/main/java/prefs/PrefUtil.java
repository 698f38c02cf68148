/*
 * Reads the player's flags, each getter supplying its own default when the key is absent.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.AppPrefs;

/**
 * The player's view of the app's preference file (the same file as AppPrefs).
 */
public final class PrefUtil {
    public final SharedPreferences prefs;

    public PrefUtil(Context context) {
        // Shares the one SharedPreferences object held by AppPrefs, so writes made there show here
        // at once.
        this.prefs = AppPrefs.getInstance(context).prefs;
    }

    public final SharedPreferences getSharedPreferences() {
        return prefs;
    }

    public final boolean getPreviewNavigation() {
        // This is the only flag that defaults to true. The others default to false.
        return prefs.getBoolean("PreviewNavigation", true);
    }

    public final boolean isAppPurchased() {
        return prefs.getBoolean("isAppPurchased", false);
    }

    public final boolean isPurchased() {
        return isAppPurchased();
    }

    public final boolean isRateDialog() {
        return prefs.getBoolean("isRateDialog", false);
    }

    public final String getWholeAppInterstitial() {
        // Returns an empty string when the key was never written.
        return prefs.getString("WholeAppInterstitial", "");
    }
}
