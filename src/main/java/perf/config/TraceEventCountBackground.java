/*
 * Supplies the Firebase key and full config name of the background trace event count setting to
 * its ConfigFlag base; getRemoteKey is not overridden.
 */
package perf.config;

import config.ConfigFlag;

public final class TraceEventCountBackground extends ConfigFlag {
    public static TraceEventCountBackground instance;

    @Override
    public final String getFirebaseKey() {
        return "fpr_rl_trace_event_count_bg";
    }

    @Override
    public final String getFullConfigName() {
        return "com.google.firebase.perf.TraceEventCountBackground";
    }
}
