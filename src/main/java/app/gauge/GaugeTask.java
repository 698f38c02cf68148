/*
 * Runnable that forwards a session id and its GaugeMetadata to one of two static GaugeManager
 * methods. Kind 0 calls d; every other kind calls c. Each receives the manager, id and metadata
 * captured at construction.
 */
package app.gauge;

import metrics.GaugeMetadata;

import com.google.firebase.perf.session.gauges.GaugeManager;

public final class GaugeTask implements Runnable {
    public final int kind;
    public final GaugeMetadata metadata;
    public final String sessionId;

    public GaugeTask(GaugeManager gaugeManager, String str, GaugeMetadata gaugeMetadata, int i) {
        this.kind = i;
        this.manager = gaugeManager;
        this.sessionId = str;
        this.metadata = gaugeMetadata;
    }

    public final GaugeManager manager;

    @Override
    public final void run() {
        int i = this.kind;
        GaugeManager gaugeManager = this.manager;
        GaugeMetadata gaugeMetadata = this.metadata;
        String str = this.sessionId;
        // run does nothing beyond this one call, so any result or error comes from the called
        // method.
        switch (i) {
            case 0:
                GaugeManager.d(gaugeManager, str, gaugeMetadata);
                return;
            default:
                GaugeManager.c(gaugeManager, str, gaugeMetadata);
                return;
        }
    }
}
