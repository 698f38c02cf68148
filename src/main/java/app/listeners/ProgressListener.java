package app.listeners;

/**
 * Told when the user goes on from the save-purchase dialog (app.dialogs.AdCounter) without
 * buying, so the screen saves as a direct tap would.
 */
public interface ProgressListener {
    void onProgress();
}
