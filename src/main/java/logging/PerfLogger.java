package logging;

import android.util.Log;

/**
 * Firebase Performance's logger (AndroidLogger): one shared instance that writes warnings to the log.
 */
public final class PerfLogger {
    private static final PerfLogger INSTANCE = new PerfLogger();

    public static PerfLogger getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.w("FirebasePerformance", message);
    }
}
