package app.dialog;

import android.view.View;

/**
 * Views of the player's audio-trim dialog: the waveform bar (WaveformSeekBar) and the label of
 * the chosen window ("mm:ss - mm:ss").
 */
public final class DialogBinding {
    public final View root;
    public final View waveformSeekBar;
    public final View timeLabel;

    public DialogBinding(View root, View waveformSeekBar, View timeLabel) {
        this.root = root;
        this.waveformSeekBar = waveformSeekBar;
        this.timeLabel = timeLabel;
    }
}
