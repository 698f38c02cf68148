/*
 * The setters store a timestamp and a heap size until build copies them into a new MemorySample.
 * Values never set stay 0.
 */
package metrics;

/**
 * Gathers the values of one MemorySample.
 */
public final class MemorySampleBuilder {
    private long timestamp;
    private int usedKib;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUsedKib(int usedKib) {
        this.usedKib = usedKib;
    }

    public MemorySample build() {
        return new MemorySample(this.timestamp, this.usedKib);
    }
}
