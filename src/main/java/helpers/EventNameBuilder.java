package helpers;

import android.content.SharedPreferences;

/** Preference writer that AppPrefs calls for its boolean settings. */
public final class EventNameBuilder {
    private EventNameBuilder() {
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
