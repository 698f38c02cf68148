package app.camera;

import android.os.Handler;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment;

import androidx.camera.core.Camera;
import app.camera2.CameraController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Both modes copy the controller's CameraX Camera onto the fragment and post switchTask (which hides the black cover). They differ
 * only in delay, 1000 or 1500 ms, and in the order of the two steps.
 */
public final class DelayedHandlerTask extends Lambda implements Function0 {
    public final int mode;
    public final AppCameraFragment fragment;

    public DelayedHandlerTask(AppCameraFragment fragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both branches call runTask, where the mode decides what happens.
        switch (this.mode) {
            case 0:
                this.runTask();
                return unit;
            default:
                this.runTask();
                return unit;
        }
    }

    public final void runTask() {
        AppCameraFragment fragment = this.fragment;
        switch (this.mode) {
            case 0: {
                CameraController cameraController = fragment.cameraController;
                Camera camera;
                if (cameraController != null) {
                    camera = cameraController.camera;
                } else {
                    camera = null;
                }
                // A null controller clears the fragment's camera handle rather than keeping the old
                // one.
                fragment.camera = camera;

                // With no handler, switchTask is never scheduled, and nothing reports it.
                Handler handler = fragment.switchHandler;
                if (handler != null) {
                    handler.postDelayed(fragment.switchTask, 1000L);
                }
                return;
            }
            default: {
                Handler handler = fragment.switchHandler;
                if (handler != null) {
                    // switchTask is posted before the copy, but it runs at least 1500 ms later,
                    // after the copy in this call has finished.
                    handler.postDelayed(fragment.switchTask, 1500L);
                }

                CameraController cameraController = fragment.cameraController;
                Camera camera;
                if (cameraController != null) {
                    camera = cameraController.camera;
                } else {
                    camera = null;
                }
                fragment.camera = camera;
                return;
            }
        }
    }
}
