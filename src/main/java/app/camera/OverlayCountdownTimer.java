/*
 * Drives two countdowns with one-second ticks for the camera screen; which one runs depends on the
 * constructor used. The three-second form cancels fragment.hideTimer on any tick while the speed
 * bar is shown. At its end, it hides the speed seek bar container if that container is still
 * visible and the bar isn't marked shown. The delayed-capture form writes the remaining whole
 * seconds into timerText and sets the shared isCountdownRunning flag. When it finishes, it clears
 * the text, hides the timer container and calls startCapture. Both forms skip all work while the
 * fragment is not visible.
 */
package app.camera;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment;

import app.player.binding.CameraFragmentBinding;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class OverlayCountdownTimer extends CountDownTimer {
    // 0: hides the hint overlay after three seconds; 1: counts down before recording starts
    public final int mode;
    public final AppCameraFragment fragment;

    public OverlayCountdownTimer(AppCameraFragment fragment) {
        // Fixed 3000 ms with 1000 ms ticks; mode 0 selects the hint branches in onTick and
        // onFinish.
        super(3000L, 1000L);
        this.mode = 0;
        this.fragment = fragment;
    }

    public OverlayCountdownTimer(AppCameraFragment fragment, long millisInFuture) {
        // The caller chooses the countdown length; ticks stay at one second so the label moves in
        // whole seconds.
        super(millisInFuture, 1000L);
        this.mode = 1;
        this.fragment = fragment;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        AppCameraFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                // While the speed bar is open, cancelling hideTimer stops its pending hide, since
                // a cancelled CountDownTimer gets no onFinish.
                if (fragment.isVisible() && fragment.isSpeedBarShown) {
                    CountDownTimer countDownTimer = fragment.hideTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                }
                return;
            default:
                if (fragment.isVisible()) {
                    AppCameraFragment.isCountdownRunning = true;
                    // toSeconds truncates: 2400 ms left shows 2, and anything under 1000 ms gives
                    // 0, which swaps the number for the ready string.
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                    // The test compares string forms, so it is true exactly when seconds is 0.
                    boolean isZero = Intrinsics.areEqual(String.valueOf(seconds), "0");
                    TextView countdownText = null;
                    if (!isZero) {
                        CameraFragmentBinding cameraFragmentBinding = fragment.binding;
                        if (cameraFragmentBinding != null) {
                            countdownText = cameraFragmentBinding.timerText;
                        }
                        if (countdownText != null) {
                            countdownText.setText(String.valueOf(seconds));
                        }
                    } else {
                        CameraFragmentBinding cameraFragmentBinding = fragment.binding;
                        if (cameraFragmentBinding != null) {
                            countdownText = cameraFragmentBinding.timerText;
                        }
                        if (countdownText != null) {
                            countdownText.setText(fragment.getString(R.string.ready));
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void onFinish() {
        View view = null;
        AppCameraFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                // An open speed bar is left alone even when this timer reaches its end.
                if (fragment.isVisible() && !fragment.isSpeedBarShown) {
                    boolean bl = false;
                    CameraFragmentBinding cameraFragmentBinding = fragment.binding;
                    if (cameraFragmentBinding != null) {
                        View hintView = cameraFragmentBinding.seekBarContainerForSpeed;
                        // 0 is View.VISIBLE; the container is hidden only when it is currently
                        // showing.
                        if (hintView != null && hintView.getVisibility() == 0) {
                            bl = true;
                        }
                    }
                    if (bl && !fragment.isSpeedBarShown) {
                        CameraFragmentBinding cameraFragmentBinding2 = fragment.binding;
                        if (cameraFragmentBinding2 != null) {
                            view = cameraFragmentBinding2.seekBarContainerForSpeed;
                        }
                        if (view != null) {
                            view.setVisibility(8);
                        }
                    }
                }
                return;
            default:
                if (fragment.isVisible()) {
                    // isCountdownRunning is static, so it is shared by every fragment instance.
                    AppCameraFragment.isCountdownRunning = false;
                    CameraFragmentBinding cameraFragmentBinding = fragment.binding;
                    TextView countdownText;
                    if (cameraFragmentBinding != null) {
                        countdownText = cameraFragmentBinding.timerText;
                    } else {
                        countdownText = null;
                    }
                    if (countdownText != null) {
                        countdownText.setText("");
                    }
                    CameraFragmentBinding cameraFragmentBinding2 = fragment.binding;
                    if (cameraFragmentBinding2 != null) {
                        view = cameraFragmentBinding2.timerContainer;
                    }
                    if (view != null) {
                        view.setVisibility(8);
                    }
                    // Capture starts only after the label is blanked and the container hidden, and
                    // only if the fragment is visible at the end; otherwise the countdown ends
                    // without capturing.
                    fragment.startCapture();
                }
                return;
        }
    }
}
