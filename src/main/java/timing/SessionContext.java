package timing;

/**
 * When a session began: its wall-clock start in microseconds, and the microseconds passed since, read
 * from a monotonic clock.
 */
public final class SessionContext {
    public final long startTime = System.currentTimeMillis() * 1000L;
    private final long startNanos = System.nanoTime();

    public long elapsed() {
        return (System.nanoTime() - this.startNanos) / 1000L;
    }
}
