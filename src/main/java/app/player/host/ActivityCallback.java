package app.player.host;

/**
 * Marks the host activity (DashboardActivity) that the player and gallery sheets talk back to through
 * their onClickInterface.
 */
public interface ActivityCallback {
}
