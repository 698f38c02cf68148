package app.gauge;

import android.os.Process;

import java.util.concurrent.ConcurrentLinkedQueue;

import metrics.CpuSample;

import timing.SessionContext;

/**
 * Samples the process's CPU time and queues the results in a queue that other threads can read
 * concurrently.
 */
public final class CpuCollector {
    public final ConcurrentLinkedQueue<CpuSample> cpuSamples = new ConcurrentLinkedQueue<>();

    public final CpuSample createSample(SessionContext session) {
        return new CpuSample(session.elapsed() + session.startTime, Process.getElapsedCpuTime());
    }
}
