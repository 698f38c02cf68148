package host;

/**
 * Marks the screen that hosts the audio list (SelectAudioFragment); a row tap is handled for it
 * by ClickHandler kind 2 (selection and preview).
 */
public interface AudioSelectHost {
}
