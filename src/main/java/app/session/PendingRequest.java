package app.session;

/**
 * Immutable holder whose fields are all final and set once by the constructor.
 */
public final class PendingRequest {
    public final int priority;
    public final JsonPayload payload;
    public final String label;

    public PendingRequest(int priority, JsonPayload payload, String label) {
        this.priority = priority;
        this.payload = payload;
        this.label = label;
    }
}
