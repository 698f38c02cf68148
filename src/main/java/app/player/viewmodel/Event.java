package app.player.viewmodel;

/**
 * Wraps a LiveData value so that it is consumed only once.
 */
public final class Event {

    public boolean handled;
    public final Object content;

    // Hands out the content once; later calls return null
    public final Object getContentIfNotHandled() {
        if (this.handled) return null;
        this.handled = true;
        return this.content;
    }

    public Event(Object content) {
        this.content = content;
    }
}
