package androidx.work;

import android.content.SharedPreferences;

/** Preference writer that AppPrefs calls for its int settings (an app helper under a library-named class). */
public final class w_2 {
    private w_2() {
    }

    public static void l(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
