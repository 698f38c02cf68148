package app.camera;

import android.Manifest;
import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.b1_2;

/**
 * The camera permissions: whether they are granted, and the request for them.
 */
public final class CameraPermissions {

    /** What the camera needs: the camera, and the microphone for videos. */
    public static final String[] cameraPermissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private CameraPermissions() {
    }

    /** True when the camera permissions are granted. */
    public static boolean isGranted(Context context) {
        return b1_2.s(context, cameraPermissions);
    }

    /** Asks for the camera permissions through the launcher (a RequestMultiplePermissions launcher). */
    public static void request(Context context, ActivityResultLauncher launcher) {
        launcher.launch(cameraPermissions);
    }
}
