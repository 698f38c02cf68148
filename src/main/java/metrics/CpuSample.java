package metrics;

/**
 * One reading of the process's CPU use: when it was taken and the CPU time spent so far, in ms.
 */
public final class CpuSample {
    public final long timestamp;
    public final long cpuTimeMs;

    public CpuSample(long timestamp, long cpuTimeMs) {
        this.timestamp = timestamp;
        this.cpuTimeMs = cpuTimeMs;
    }
}
