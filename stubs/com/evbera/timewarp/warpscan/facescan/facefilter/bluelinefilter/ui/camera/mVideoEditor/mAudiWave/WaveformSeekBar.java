package com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.mVideoEditor.mAudiWave;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Map;

/**
 * Stand-in for the WaveformSeekBar of com.github.massoudss:waveformSeekBar (not served by the
 * registry): a plain view that holds the progress (the audio start, in ms) and the markers of the
 * chosen audio window; it draws no waveform.
 */
public class WaveformSeekBar extends View {
    private float progress;
    private Map<Float, String> marker;

    public WaveformSeekBar(Context context) {
        super(context);
    }

    public WaveformSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public Map<Float, String> getMarker() {
        return marker;
    }

    public void setMarker(Map<Float, String> marker) {
        this.marker = marker;
        invalidate();
    }
}
