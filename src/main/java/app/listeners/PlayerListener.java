package app.listeners;

/**
 * Marks the saved-media player (MelvaNiaPlayerFragment), which the audio-unlock prompt
 * (ClickHandler kind 3) starts the rewarded flow for.
 */
public interface PlayerListener {
}
