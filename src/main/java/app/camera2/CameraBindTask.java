/*
 * Runs on the main executor once the camera-provider future completes, and turns that provider
 * into a bound camera. It stores the provider on the controller and picks a 4:3 or 16:9 target
 * from the view's shape. It then builds a preview use case and an image-capture use case with the
 * display rotation, unbinds everything, and binds both to the lifecycle owner for the requested
 * lens. The preview is given a surface handler that feeds the SurfaceTexture, using the preview
 * size from the controller's initial config and the controller's executor. Binding errors are only
 * printed and the completion callback still runs; earlier failures are rethrown unchecked.
 */
package app.camera2;

import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Display;
import android.view.TextureView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;

import app.camera.DelayedHandlerTask;




import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import com.google.common.util.concurrent.ListenableFuture;

import kotlin.jvm.functions.Function0;


import kotlin.Lazy;


import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class CameraBindTask implements Runnable {
    public final CameraController controller;
    public final ListenableFuture cameraProviderFuture;
    public final LifecycleOwner lifecycleOwner;
    public final SurfaceTexture surfaceTexture;
    public final TextureView textureView;
    public final int lensFacing;
    public final Function0 onCameraInitCompleted;

    public CameraBindTask(CameraController controller, ListenableFuture cameraProviderFuture, LifecycleOwner lifecycleOwner, SurfaceTexture surfaceTexture, TextureView textureView, int lensFacing, DelayedHandlerTask onCameraInitCompleted) {
        this.controller = controller;
        this.cameraProviderFuture = cameraProviderFuture;
        this.lifecycleOwner = lifecycleOwner;
        this.surfaceTexture = surfaceTexture;
        this.textureView = textureView;
        this.lensFacing = lensFacing;
        this.onCameraInitCompleted = onCameraInitCompleted;
    }

    @Override
    public void run() {
        try {
            CameraController controller = this.controller;
            Future cameraProviderFuture = this.cameraProviderFuture;
            LifecycleOwner lifecycleOwner = this.lifecycleOwner;
            SurfaceTexture surfaceTexture = this.surfaceTexture;
            TextureView textureView = this.textureView;
            Function0 onCameraInitCompleted = this.onCameraInitCompleted;
            // The listener runs only after the future has finished, so get() returns at once or
            // throws ExecutionException, which the outer catch rethrows unchanged.
            controller.cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();
            int width = textureView.getWidth();
            int height = textureView.getHeight();
            // Dividing the long side by the short side makes the ratio the same in either
            // orientation: 1080x1920 gives 1.78, nearest 16:9, and 1080x1440 gives 1.33, nearest
            // 4:3.
            double d2 = ((double) Math.max(width, height)) / ((double) Math.min(width, height));
            // 0 when the view is closer to 4:3, 1 when it is closer to 16:9
            byte aspectRatio;
            // Ties go to 4:3. If one side is 0, both distances are infinite and 4:3 wins. If both
            // sides are 0, the ratio is NaN, the test fails and 16:9 is chosen.
            if (Math.abs(d2 - 1.3333333333333333) <= Math.abs(d2 - 1.7777777777777777)) {
                aspectRatio = (byte) 0;
            } else {
                aspectRatio = (byte) 1;
            }
            Display display = textureView.getDisplay();
            // A view not yet attached has no Display, so rotation falls back to 0, the natural
            // orientation.
            int rotation = display == null ? 0 : display.getRotation();
            ProcessCameraProvider cameraProvider = controller.cameraProvider;
            if (cameraProvider == null) {
                throw new IllegalStateException("Camera initialization failed.");
            }
            CameraSelector.Builder selectorBuilder = new CameraSelector.Builder();
            selectorBuilder.requireLensFacing(this.lensFacing);
            CameraSelector selector = selectorBuilder.build();
            Preview.Builder previewBuilder = new Preview.Builder();
            if (aspectRatio == -1) {
                aspectRatio = (byte) 0;
            }
            // 0 and 1 are CameraX's AspectRatio.RATIO_4_3 and RATIO_16_9, so the byte passes
            // straight through as the target ratio.
            previewBuilder.setTargetAspectRatio(aspectRatio);
            previewBuilder.setTargetRotation(rotation);
            controller.previewUseCase = previewBuilder.build();
            ImageCapture.Builder useCaseBuilder = new ImageCapture.Builder();
            // 1 is ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY.
            useCaseBuilder.setCaptureMode(1);
            if (aspectRatio == -1) {
                aspectRatio = (byte) 0;
            }
            useCaseBuilder.setTargetAspectRatio(aspectRatio);
            useCaseBuilder.setTargetRotation(rotation);
            controller.useCase = useCaseBuilder.build();
            // Clears use cases left bound by an earlier start, so the new preview and capture pair
            // replaces them on the shared provider.
            cameraProvider.unbindAll();
            try {
                // If binding throws, camera keeps its previous value and the preview gets no
                // surface handler, yet the callback below still runs.
                controller.camera = cameraProvider.bindToLifecycle(lifecycleOwner, selector, controller.previewUseCase, controller.useCase);
                Preview preview = controller.previewUseCase;
                if (preview != null) {
                    Lazy previewSize = controller.initialConfig.previewSizeLazy;
                    ExecutorService executorService = controller.executor;
                    preview.setSurfaceProvider(new SurfaceRequestHandler(surfaceTexture, (Size) previewSize.getValue(), executorService));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            onCameraInitCompleted.invoke();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original Throwable propagates as is. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
