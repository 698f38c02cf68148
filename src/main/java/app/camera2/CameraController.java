/*
 * Holds the CameraX state that CameraBindTask fills in: provider, bound camera, preview and
 * capture use cases, and a worker executor. startCamera prepares the TextureView transform for the
 * chosen lens and queues the bind task on the main thread. The camera, provider and use-case
 * fields stay null until that task has run.
 */
package app.camera2;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;

import app.camera.DelayedHandlerTask;


import app.preview.CameraConfig;

import androidx.camera.core.Camera;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import com.google.common.util.concurrent.ListenableFuture;


import androidx.core.content.ContextCompat;



import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


public final class CameraController {
    public final CameraConfig initialConfig;
    public Camera camera;
    public ExecutorService executor;
    public ProcessCameraProvider cameraProvider;
    public ImageCapture useCase;
    public Preview previewUseCase;

    public CameraController(CameraConfig initialConfig) {
        this.initialConfig = initialConfig;
    }

    public final void startCamera(Context context, LifecycleOwner lifecycleOwner, SurfaceTexture surface, TextureView screenTexture, int lensFacing, DelayedHandlerTask cameraInitCompleted) {
        // The executor is created once per controller and reused by later starts; the bind task
        // hands it to the preview's surface handler.
        if (this.executor == null) {
            this.executor = Executors.newSingleThreadExecutor();
        }

        // 0 is CameraSelector.LENS_FACING_FRONT. For it, the view is flipped vertically about its
        // centre, for example with pivot (540, 960) on a 1080x1920 view. Every other lens resets
        // the view to the identity transform.
        if (lensFacing == 0) {
            Matrix matrix = new Matrix();
            matrix.setScale(1.0F, -1.0F, (float) screenTexture.getWidth() / 2.0F, (float) screenTexture.getHeight() / 2.0F);
            screenTexture.setTransform(matrix);
        } else {
            screenTexture.setTransform((Matrix) null);
        }

        // The provider is created once per process; every later call reuses its init future.
        ListenableFuture<ProcessCameraProvider> listenOn = ProcessCameraProvider.getInstance(context);
        int desiredLens = lensFacing;
        // The bind task runs on the main thread once the future completes, so it can run after
        // this method has returned.
        listenOn.addListener(new CameraBindTask(this, listenOn, lifecycleOwner, surface, screenTexture, desiredLens, cameraInitCompleted), ContextCompat.getMainExecutor(context));
    }
}
