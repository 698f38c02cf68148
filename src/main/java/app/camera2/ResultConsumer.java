package app.camera2;

import function.Consumer;

import preview.SurfaceRequestResult;

/**
 * Given to the surface request as the result callback when a preview surface is provided.
 */
public final class ResultConsumer implements Consumer
{

    @Override
    public final void accept(Object obj)
    {
        SurfaceRequestResult surfaceRequestResult = (SurfaceRequestResult) obj;
    }
}
