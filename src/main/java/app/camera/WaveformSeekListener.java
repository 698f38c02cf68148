/*
 * Handles seeks on a waveform bar that picks a clip window of fixed length startOffset. For user
 * drags, it moves the bar back so the window can't pass durationMs and marks both window edges.
 * For any progress whose window ends before durationMs, it updates the time label and asks the
 * player fragment to seek and play from that start.
 */
package app.camera;

import android.widget.TextView;

import androidx.lifecycle.b1_2;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.mVideoEditor.mAudiWave.WaveformSeekBar;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.MelvaNiaPlayerFragment;

import app.seek.SeekListener;
import app.dialog.DialogBinding;

import java.util.HashMap;

public final class WaveformSeekListener implements SeekListener {
    public final long startOffset;
    public final DialogBinding binding;
    public final long durationMs;
    public final b1_2 timeFormatter;
    public final MelvaNiaPlayerFragment playerFragment;

    // Constructor storing dependencies
    public WaveformSeekListener(long startOffset, DialogBinding binding, long durationMs, b1_2 timeFormatter, MelvaNiaPlayerFragment playerFragment) {
        this.startOffset = startOffset;
        this.binding = binding;
        this.durationMs = durationMs;
        this.timeFormatter = timeFormatter;
        this.playerFragment = playerFragment;
    }

    @Override
    public final void onSeek(WaveformSeekBar waveformSeekBar, float progress, boolean fromUser) {
        if (fromUser) {
            // Window end in ms: with startOffset 5000 and progress 24000 it is 29000.
            float progressWithOffset = startOffset + progress;

            if (progressWithOffset >= durationMs) {
                ((WaveformSeekBar) binding.waveformSeekBar).setProgress(durationMs - startOffset);
            }

            WaveformSeekBar seekBar = (WaveformSeekBar) binding.waveformSeekBar;
            HashMap<Float, String> markers = new HashMap<>();
            markers.put(progress, "");
            markers.put(progressWithOffset, "");
            seekBar.setMarker(markers);
        }

        // Uses the incoming progress, not the moved bar value: with durationMs 30000 and
        // startOffset 5000, progress 24000 updates the label and the player, while 26000 skips
        // both.
        if (startOffset + progress < durationMs) {
            TextView timeLabel = (TextView) binding.timeLabel;
            long startTime = (long) progress;
            timeLabel.setText(b1_2.R(startTime) + " - " + b1_2.R(startTime + startOffset));
            ((MelvaNiaPlayerFragment) playerFragment).seekAndPlay(startTime, startOffset);
        }
    }
}
