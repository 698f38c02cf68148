/*
 * Receives a camera surface request result, casts it to SurfaceRequest.Result, and otherwise
 * ignores it.
 */
package app.camera2;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;


public final class ResultConsumer implements Consumer
{

    @Override
    public final void accept(Object obj)
    {
        SurfaceRequest.Result surfaceRequestResult = (SurfaceRequest.Result) obj;
    }
}
