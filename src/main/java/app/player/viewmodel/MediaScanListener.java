/*
 * Scan-completion callback whose branch is chosen by a mode number given at construction. In every
 * mode it returns without acting on the path or the Uri.
 */
package app.player.viewmodel;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.MelvaNiaPlayerFragment;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Fixed at construction and read only by the switch.
     */
    public final int mode;

    public MediaScanListener(int mode) {
        this.mode = mode;
    }

    // Nothing is done on completion; some modes only read a static flag of the fragment
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // Any mode outside 0 to 3, negatives included, takes the default branch.
        switch (mode) {
            case 0:
                return;
            case 1:
                boolean cameraFlag = AppCameraFragment.isSaving;
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                boolean playerFlag = MelvaNiaPlayerFragment.isDialogBlocked;
                return;
        }
    }
}
