package app.camera2;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import androidx.camera.extensions.internal.sessionprocessor.ImageUtils;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;

import app.camera.DelayedHandlerTask;

import async.PendingResult;

import binding.ItemBinding;

import cameracore.CameraRuntime;
import cameracore.ImageUseCase;
import cameracore.NativeAdRequest;
import cameracore.PreviewUseCase;

import com.bumptech.glide.FutureAdapters;

import compat.ContextUtils;

import executors.CameraExecutors;

import futures.ChainedFuture;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tasks.ConsentRunnable;
import tasks.TaskRunnable;

/**
 * Owns the CameraX state for one screen: the provider, the bound use cases and a single-thread
 * executor reused across binds.
 */
public final class CameraController {
    public final ItemBinding initialConfig;
    public NativeAdRequest camera;
    public ExecutorService executor;
    public ProcessCameraProvider cameraProvider;
    public ImageUseCase useCase;
    public PreviewUseCase previewUseCase;

    public CameraController(ItemBinding initialConfig) {
        this.initialConfig = initialConfig;
    }

    public final void bindCamera(Context context, LifecycleOwner lifecycleOwner, SurfaceTexture surface, TextureView screenTexture, int lensFacing, DelayedHandlerTask cameraInitCompleted) {
        // Created once and kept, so later binds reuse the same thread.
        if (this.executor == null) {
            this.executor = Executors.newSingleThreadExecutor();
        }

        // Lens 0 flips the view vertically about its center; for a 1080x1920 view the pivot is
        // (540, 960). A view not yet laid out pivots at (0,0). Any other lens clears the
        // transform.
        if (lensFacing == 0) {
            Matrix matrix = new Matrix();
            matrix.setScale(1.0F, -1.0F, (float) screenTexture.getWidth() / 2.0F, (float) screenTexture.getHeight() / 2.0F);
            screenTexture.setTransform(matrix);
        } else {
            screenTexture.setTransform((Matrix) null);
        }

        ProcessCameraProvider instance = ProcessCameraProvider.instance;
        PendingResult result;
        // The lock ensures concurrent calls create only one init future, and every later call
        // reuses it.
        synchronized (instance.lock) {
            result = instance.initFuture;
            if (result == null) {
                CameraRuntime provider = new CameraRuntime(context);
                result = FutureAdapters.toFuture(new ConsentRunnable(5, instance, provider));
                instance.initFuture = result;
            }
        }

        ChainedFuture listenOn = ImageUtils.listenOn(result, new TaskRunnable(context, 10), CameraExecutors.directExecutor());
        int desiredLens = lensFacing;
        // Binding runs on the main executor because it reads the view's size and display.
        listenOn.addListener(new CameraBindTask(this, listenOn, lifecycleOwner, surface, screenTexture, desiredLens, cameraInitCompleted), ContextUtils.getMainExecutor(context));
    }
}
