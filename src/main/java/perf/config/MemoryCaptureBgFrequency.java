/*
 * Supplies the three constant lookup keys of the session background memory-capture frequency
 * setting to its ConfigFlag base; each getter returns a fixed literal.
 */
package perf.config;

import config.ConfigFlag;

public final class MemoryCaptureBgFrequency extends ConfigFlag {
    public static MemoryCaptureBgFrequency instance;

    @Override
    public final String getFirebaseKey() {
        return "fpr_session_gauge_memory_capture_frequency_bg_ms";
    }

    @Override
    public final String getFullConfigName() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyBackgroundMs";
    }

    @Override
    public final String getRemoteKey() {
        return "sessions_memory_capture_frequency_bg_ms";
    }
}
