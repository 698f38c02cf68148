package metrics;

/**
 * One reading of the app's Java heap: when it was taken and the heap in use, in KiB.
 */
public final class MemorySample {
    public final long timestamp;
    public final int usedKib;

    MemorySample(long timestamp, int usedKib) {
        this.timestamp = timestamp;
        this.usedKib = usedKib;
    }

    public static MemorySampleBuilder newBuilder() {
        return new MemorySampleBuilder();
    }
}
