/*
 * Runnable that takes one heap sample for a session and queues it in the collector's samples.
 * MemoryCollector passes kind 0 for repeated sampling and 1 for a one-off sample, but both
 * branches call createSample and add the result only when it is not null.
 */
package app.gauge;

import metrics.MemorySample;

import timing.SessionContext;

public final class MemorySampleTask implements Runnable {
    public final int kind;
    public final MemoryCollector collector;
    public final SessionContext session;

    public MemorySampleTask(MemoryCollector memoryCollector, SessionContext sessionContext, int i) {
        this.kind = i;
        this.collector = memoryCollector;
        this.session = sessionContext;
    }

    @Override
    public final void run() {
        int i = this.kind;
        SessionContext sessionContext = this.session;
        MemoryCollector memoryCollector = this.collector;
        switch (i) {
            case 0:
                // A null session makes createSample return null, so nothing is queued.
                MemorySample createSample = memoryCollector.createSample(sessionContext);
                if (createSample != null) {
                    memoryCollector.samples.add(createSample);
                    return;
                }
                return;
            default:
                MemorySample createSample2 = memoryCollector.createSample(sessionContext);
                if (createSample2 != null) {
                    memoryCollector.samples.add(createSample2);
                    return;
                }
                return;
        }
    }
}
