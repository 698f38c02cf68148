/*
 * Supplies a preview surface to CameraX. On each request it sizes the given SurfaceTexture's
 * buffers to the chosen output size and wraps the texture in a new Surface. It hands that Surface
 * to the request with the stored executor, and the callback releases the Surface once the request
 * reports its result.
 */
package app.camera2;

import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;

public final class SurfaceRequestHandler implements Preview.SurfaceProvider
{
    public final SurfaceTexture surfaceTexture;

    public final Size outputSize;

    public final Executor executor;

    /**
     * Only the output size is null-checked here, and a null texture fails later inside
     * onSurfaceRequested, where the exception is caught.
     */
    public SurfaceRequestHandler(SurfaceTexture surfaceTexture, Size optimalOutputSize, ExecutorService executorService)
    {
        Intrinsics.checkNotNullParameter(optimalOutputSize, "optimalOutputSize");

        this.surfaceTexture = surfaceTexture;
        this.outputSize = optimalOutputSize;
        this.executor = executorService;
    }

    @Override
    public final void onSurfaceRequested(SurfaceRequest request)
    {
        Size size = this.outputSize;
        SurfaceTexture texture = this.surfaceTexture;
        Intrinsics.checkNotNullParameter(request, "request");

        try
        {
            texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
            Surface surfaceCamera = new Surface(texture);
            // The release callback runs on the stored executor after the request reports its
            // result, so each Surface created here is released by its own callback.
            request.provideSurface(surfaceCamera, this.executor, result -> surfaceCamera.release());
        }
        catch (Exception e)
        {
            // Any failure, including a null texture, is only printed, and this request then gets
            // no surface from this handler.
            e.printStackTrace();
        }
    }

}
