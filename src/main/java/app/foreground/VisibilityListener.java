package app.foreground;

/**
 * Told by a LifecycleStateTracker of any mode but 0 when the app comes into view (true) or leaves it.
 */
public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
