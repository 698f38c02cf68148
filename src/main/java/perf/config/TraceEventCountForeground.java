/*
 * Supplies the Firebase key and full config name of the foreground trace event count setting to
 * its ConfigFlag base; getRemoteKey is not overridden.
 */
package perf.config;

import config.ConfigFlag;

public final class TraceEventCountForeground extends ConfigFlag {
    public static TraceEventCountForeground instance;

    @Override
    public final String getFirebaseKey() {
        return "fpr_rl_trace_event_count_fg";
    }

    @Override
    public final String getFullConfigName() {
        return "com.google.firebase.perf.TraceEventCountForeground";
    }
}
