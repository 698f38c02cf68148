package app.player.viewmodel;

/**
 * Wraps a LiveData value so that it is consumed only once.
 */
public final class Event<T> {

    public boolean handled;
    public final T content;

    // Hands out the content once; later calls return null
    public final T getContentIfNotHandled() {
        if (this.handled) return null;
        this.handled = true;
        return this.content;
    }

    // Returns the content whether or not it was handled
    public final T peekContent() {
        return this.content;
    }

    public Event(T content) {
        this.content = content;
    }
}
