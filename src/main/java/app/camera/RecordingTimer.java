/*
 * Caps a video recording at 15 seconds and shows its progress. Every 100 ms, onTick turns the
 * remaining time into elapsed milliseconds and stores it in the shared IntRef. It writes that
 * value as mm:ss, or hh:mm:ss, into recordingTimer and sets progressBar to it. When the 15 s run
 * out while isRecording is still set, onFinish fills the bar and clears the static recording
 * flags. It then stops the screen recorder, sends a dashboard broadcast and drops the fragment's
 * reference to this timer.
 */
package app.camera;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment;

import app.player.binding.CameraFragmentBinding;
import app.prefs.ScreenRecorder;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RecordingTimer extends CountDownTimer {
    public final Ref.IntRef state;
    public final AppCameraFragment fragment;

    public RecordingTimer(Ref.IntRef state, AppCameraFragment fragment) {
        super(15000L, 100L);
        this.state = state;
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
        // If recording was already stopped elsewhere, reaching the end does nothing.
        if (AppCameraFragment.isRecording) {
            AppCameraFragment fragment = this.fragment;
            CameraFragmentBinding binding = fragment.binding;
            ProgressBar progressBar = null;
            if (binding != null) {
                progressBar = binding.progressBar;
            }
            if (progressBar != null) {
                // 15000 is the top of the elapsed-millisecond scale that onTick uses, so the bar
                // shows as full.
                progressBar.setProgress(15000);
            }
            AppCameraFragment.isCapturing = false;
            AppCameraFragment.isRecording = false;
            ScreenRecorder recorder = fragment.screenRecorder;
            if (recorder != null) {
                recorder.stopRecording();
            }
            Context context = fragment.mActivity;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                throw null;
            }
            // The broadcast carries code 55 under the DASHBOARD_BROADCAST action, so only
            // receivers registered for that action string get it.
            Intent intent = new Intent("DASHBOARD_BROADCAST");
            intent.putExtra("DASHBOARD_BROADCAST_CODE", 55);
            context.sendBroadcast(intent);

            fragment.recordingTimer = null;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Elapsed time is total minus remaining: with 11800 ms left this is 3200 ms, which the
        // code below formats as 00:03.
        int elapsedMillis = (int) (15000L - millisUntilFinished);
        this.state.element = elapsedMillis;
        TextView textView = null;
        CameraFragmentBinding cameraFragmentBinding = this.fragment.binding;
        ProgressBar progressBar = null;
        if (cameraFragmentBinding != null) {
            textView = cameraFragmentBinding.recordingTimer;
        }

        if (textView != null) {
            long time = elapsedMillis;
            boolean isNegative = time < 0;
            if (isNegative) {
                time = Math.abs(time);
            }

            // Seconds, minutes and hours come from integer division, wrapped at 60, 60 and 24; the
            // hour field appears only when non-zero.
            int j = (int) ((time / 1000) % 60);
            int k = (int) ((time / (1000 * 60)) % 60);
            int l = (int) ((time / (1000 * 60 * 60)) % 24);

            String timeString;
            if (l > 0) {
                timeString = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(l), Integer.valueOf(k), Integer.valueOf(j)}, 3));
            } else {
                timeString = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(k), Integer.valueOf(j)}, 2));
            }

            if (isNegative) {
                timeString = "-" + timeString;
            }
            textView.setText(timeString);
        }

        CameraFragmentBinding cameraFragmentBinding2 = this.fragment.binding;
        if (cameraFragmentBinding2 != null) {
            progressBar = cameraFragmentBinding2.progressBar;
        }
        if (progressBar != null) {
            // The bar takes milliseconds, the same value stored in state.
            progressBar.setProgress(this.state.element);
        }
    }
}
