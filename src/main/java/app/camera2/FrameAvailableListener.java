package app.camera2;

import android.graphics.SurfaceTexture;

import render.CameraRenderer;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    public final CameraRenderer renderer;

    public FrameAvailableListener(CameraRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture it) {
        CameraRenderer renderer = this.renderer;
        // Locking the renderer keeps the texture update and draw from interleaving with other code
        // synchronized on it. The update comes first so the draw reads the newest frame, and
        // errors are only printed so later frames still draw.
        synchronized (renderer) {
            try {
                it.updateTexImage();
                renderer.drawFilter();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
