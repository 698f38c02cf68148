package app.seek;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.mVideoEditor.mAudiWave.WaveformSeekBar;

/**
 * Told when the audio-trim waveform's progress changes (by the user or by code).
 */
public interface SeekListener {
    void onSeek(WaveformSeekBar waveformSeekBar, float progress, boolean fromUser);
}
