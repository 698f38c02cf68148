/*
 * Holds an int, a Remote Config ConfigContainer and a label in final fields; MultiCallback.then
 * returns one inside an already-completed Task.
 */
package app.session;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class PendingRequest {
    public final int priority;
    public final ConfigContainer payload;
    public final String label;

    public PendingRequest(int priority, ConfigContainer payload, String label) {
        this.priority = priority;
        this.payload = payload;
        this.label = label;
    }
}
