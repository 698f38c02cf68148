package app.camera2;

import android.graphics.SurfaceTexture;

import render.CameraRenderer;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    public final CameraRenderer connectionFinder;

    public FrameAvailableListener(CameraRenderer connectionFinder) {
        this.connectionFinder = connectionFinder;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture it) {
        CameraRenderer finder = this.connectionFinder;
        // Locking the finder keeps the texture update and draw from interleaving with other code
        // synchronized on it. The update comes first so the draw reads the newest frame, and
        // errors are only printed so later frames still draw.
        synchronized (finder) {
            try {
                it.updateTexImage();
                finder.drawFilter();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
