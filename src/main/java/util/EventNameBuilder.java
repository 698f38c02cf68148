package util;

/** Joins a message and a number, as PriorityMapping's error text needs. */
public final class EventNameBuilder {
    public static String join(String text, int value) {
        return text + value;
    }
}
