package app.listeners;

/**
 * Told when the user asks the player to save the opened capture.
 */
public interface PlayerActions {
    void onSaveRequested();
}
