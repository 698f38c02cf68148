package app.camera2;

import android.graphics.SurfaceTexture;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    public final ConnectionFinder connectionFinder;

    public FrameAvailableListener(ConnectionFinder connectionFinder) {
        this.connectionFinder = connectionFinder;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture it) {
        ConnectionFinder finder = this.connectionFinder;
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
