/*
 * Supplies the three constant lookup keys of the session sampling rate setting to its ConfigFlag
 * base; keys never change at run time.
 */
package perf.config;

import config.ConfigFlag;

public final class SessionSamplingRate extends ConfigFlag {
    public static SessionSamplingRate instance;

    @Override
    public final String getFirebaseKey() {
        return "fpr_vc_session_sampling_rate";
    }

    @Override
    public final String getFullConfigName() {
        return "com.google.firebase.perf.SessionSamplingRate";
    }

    @Override
    public final String getRemoteKey() {
        return "sessions_sampling_percentage";
    }
}
