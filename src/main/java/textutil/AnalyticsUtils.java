package textutil;

/** Appends a number and a closing text, then returns the whole text, as RolloutAssignment.toString needs. */
public final class AnalyticsUtils {
    public static String format(StringBuilder sb, long value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
