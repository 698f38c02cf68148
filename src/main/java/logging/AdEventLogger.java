package logging;

import android.util.Log;

/**
 * Debug log line written when an ad is requested: the message and the value under the given tag.
 */
public final class AdEventLogger {
    private AdEventLogger() {
    }

    public static void logAdRequest(String message, int value, String tag) {
        Log.d(tag, message + value);
    }
}
