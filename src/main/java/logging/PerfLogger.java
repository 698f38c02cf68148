package logging;

/**
 * Firebase Performance's logger (AndroidLogger): one shared instance.
 */
public final class PerfLogger {
    private static final PerfLogger INSTANCE = new PerfLogger();

    public static PerfLogger getInstance() {
        return INSTANCE;
    }
}
