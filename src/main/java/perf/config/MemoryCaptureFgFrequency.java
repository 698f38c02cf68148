/*
 * Supplies the three constant lookup keys of the session foreground memory-capture frequency
 * setting to its ConfigFlag base; each getter returns a fixed literal.
 */
package perf.config;

import config.ConfigFlag;

public final class MemoryCaptureFgFrequency extends ConfigFlag {
    public static MemoryCaptureFgFrequency instance;

    @Override
    public final String getFirebaseKey() {
        return "fpr_session_gauge_memory_capture_frequency_fg_ms";
    }

    @Override
    public final String getFullConfigName() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs";
    }

    @Override
    public final String getRemoteKey() {
        return "sessions_memory_capture_frequency_fg_ms";
    }
}
