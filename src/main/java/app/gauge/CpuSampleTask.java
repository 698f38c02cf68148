/*
 * Runnable that takes one CPU sample for a session and stores it in the collector's cpuSamples.
 * The kind value picks a branch, but both branches do the same work: ask the collector for a
 * sample and add it only when one is returned.
 */
package app.gauge;

import metrics.CpuSample;

import timing.SessionContext;

public final class CpuSampleTask implements Runnable {
    public final int kind;
    public final CpuCollector collector;
    public final SessionContext session;

    public CpuSampleTask(CpuCollector collector, SessionContext sessionContext, int i) {
        this.kind = i;
        this.collector = collector;
        this.session = sessionContext;
    }

    @Override
    public final void run() {
        int i = this.kind;
        SessionContext sessionContext = this.session;
        CpuCollector cpuCollector = this.collector;
        // In either branch, a null result from createSample is not added, so cpuSamples stays
        // unchanged.
        switch (i) {
            case 0:
                CpuSample sample = cpuCollector.createSample(sessionContext);
                if (sample != null) {
                    cpuCollector.cpuSamples.add(sample);
                    return;
                }
                return;
            default:
                CpuSample sample2 = cpuCollector.createSample(sessionContext);
                if (sample2 != null) {
                    cpuCollector.cpuSamples.add(sample2);
                    return;
                }
                return;
        }
    }
}
