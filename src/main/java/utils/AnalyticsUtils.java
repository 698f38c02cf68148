package utils;

import android.content.SharedPreferences;

/** Preference writer that AppPrefs calls for its string settings. */
public final class AnalyticsUtils {
    private AnalyticsUtils() {
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
