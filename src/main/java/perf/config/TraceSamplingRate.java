/*
 * Supplies the Firebase key and full config name of the trace sampling rate setting to its
 * ConfigFlag base; getRemoteKey is not overridden.
 */
package perf.config;

import config.ConfigFlag;

public final class TraceSamplingRate extends ConfigFlag {
    public static TraceSamplingRate instance;

    @Override
    public final String getFirebaseKey() {
        return "fpr_vc_trace_sampling_rate";
    }

    @Override
    public final String getFullConfigName() {
        return "com.google.firebase.perf.TraceSamplingRate";
    }
}
