/*
 * Holds a SharedPreferences handle that is loaded on a background executor and writes long,
 * double, string and boolean values into it. Each put method first tries to start loading through
 * initPrefs with the app context, and skips the write when the handle is still null right after.
 */
package perf.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.applovin.impl.sdk.l0_2;

import com.google.firebase.FirebaseApp;
import helpers.EventNameBuilder;
import logging.PerfLogger;
import utils.AnalyticsUtils;

import java.util.concurrent.ExecutorService;

public final class SharedPrefsCache {
    public static SharedPrefsCache instance;
    public static final PerfLogger LOGGER = PerfLogger.getInstance();
    /**
     * Volatile so a handle set on the executor thread is seen by callers on other threads.
     */
    public volatile SharedPreferences prefs;
    public final ExecutorService executor;

    public SharedPrefsCache(ExecutorService executorService) {
        this.executor = executorService;
    }

    // Returns null while the app instance is not available.
    public static Context getAppContext() {
        try {
            FirebaseApp.getInstance();
        } catch (IllegalStateException e) {
            return null;
        }
        FirebaseApp app = FirebaseApp.getInstance();
        // getApplicationContext checks first that the app was not deleted.
        return app.getApplicationContext();
    }

    /**
     * Submits the loading task only when no handle exists and a context is given; it does not wait
     * for the task, so prefs may still be null when it returns.
     */
    public final synchronized void initPrefs(Context context) {
        if (this.prefs == null && context != null) {
            this.executor.execute(new l0_2(18, this, context));
        }
    }

    public final void putLong(long value, String key) {
        if (this.prefs == null) {
            initPrefs(getAppContext());
            // Because loading is asynchronous, early writes can find prefs still null; such a
            // write is dropped, not queued.
            if (this.prefs == null) {
                return;
            }
        }
        this.prefs.edit().putLong(key, value).apply();
    }

    public final void putDouble(String key, double value) {
        if (this.prefs == null) {
            initPrefs(getAppContext());
            if (this.prefs == null) {
                return;
            }
        }
        // Doubles are stored as their raw IEEE 754 bits in a long slot, e.g. 1.0 becomes
        // 4607182418800017408, so readers must convert back with Double.longBitsToDouble.
        this.prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public final void putString(String key, String value) {
        if (this.prefs == null) {
            initPrefs(getAppContext());
            if (this.prefs == null) {
                return;
            }
        }
        // A null value removes the key rather than storing anything.
        if (value == null) {
            this.prefs.edit().remove(key).apply();
            return;
        }
        AnalyticsUtils.putString(this.prefs, key, value);
    }

    public final void putBoolean(String key, boolean value) {
        if (this.prefs == null) {
            initPrefs(getAppContext());
            if (this.prefs == null) {
                return;
            }
        }
        EventNameBuilder.putBoolean(this.prefs, key, value);
    }
}
