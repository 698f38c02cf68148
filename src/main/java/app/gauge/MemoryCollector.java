/*
 * Samples JVM heap use for a session on a single background thread and queues the results.
 * startCollecting schedules repeated samples at a fixed interval, and collectOnce schedules one
 * immediate sample. Both run MemorySampleTask, which calls createSample and adds non-null results
 * to the concurrent samples queue.
 */
package app.gauge;

import metrics.MemorySample;
import metrics.MemorySampleBuilder;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import logging.PerfLogger;

import timing.SessionContext;

public final class MemoryCollector {
    public static final PerfLogger logger = PerfLogger.getInstance();
    public final ConcurrentLinkedQueue<MemorySample> samples;
    public final Runtime runtime = Runtime.getRuntime();
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture scheduledTask = null;
    /**
     * Stays -1 until startCollecting records the period in use.
     */
    public long intervalMs = -1;

    public MemoryCollector() {
        this.samples = new ConcurrentLinkedQueue<>();
    }

    public final void collectOnce(SessionContext session) {
        synchronized (this) {
            try {
                // With zero delay the sample runs as soon as the executor thread is free. If the
                // executor refuses the task, the rejection is logged and nothing is queued.
                this.executor.schedule(new MemorySampleTask(this, session, 1), 0L, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                logger.log("Unable to collect Memory Metric: " + e.getMessage());
            }
        }
    }

    public final synchronized void startCollecting(long intervalMs, SessionContext session) {
        this.intervalMs = intervalMs;
        try {
            // The first sample runs at once. A non-positive interval makes scheduleAtFixedRate
            // throw IllegalArgumentException, which this catch does not cover.
            this.scheduledTask = this.executor.scheduleAtFixedRate(new MemorySampleTask(this, session, 0), 0L, intervalMs, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            logger.log("Unable to start collecting Memory Metrics: " + e.getMessage());
        }
    }

    public final MemorySample createSample(SessionContext session) {
        if (session == null) {
            return null;
        }
        long start = session.startTime;
        // The timestamp is the session start plus elapsed(); for example, start 1000 and elapsed
        // 250 give 1250.
        long timestamp = session.elapsed() + start;
        MemorySampleBuilder builder = MemorySample.newBuilder();
        builder.setTimestamp(timestamp);
        // Example: with 64 MiB total and 16 MiB free, used bytes are 50331648, which gives 49152
        // KiB before clampToInt.
        long totalMemory = this.runtime.totalMemory();
        // used heap in KiB
        builder.setUsedKib(com.bumptech.glide.AppUtils.clampToInt(((totalMemory - this.runtime.freeMemory()) * 1L) / 1024L));
        return (MemorySample) builder.build();
    }
}
