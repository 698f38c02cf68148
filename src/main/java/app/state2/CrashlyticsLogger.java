package app.state2;

import android.os.Bundle;

/**
 * Receives the analytics events that AnalyticsMessageListener routes (Crashlytics' event receiver).
 */
public interface CrashlyticsLogger {
    void onEvent(Bundle params, String name);
}
