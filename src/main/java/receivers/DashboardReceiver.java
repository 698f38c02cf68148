package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.player.binding.CameraFragmentBinding;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment;

/**
 * Receives the camera screen's DASHBOARD_BROADCAST codes: 44 shows the scan composite, 66 shows
 * the waterfall buffer, and 55 ends the capture and saves the result (photo) or the recording.
 */
public final class DashboardReceiver extends BroadcastReceiver {
    public final AppCameraFragment fragment;

    public DashboardReceiver(AppCameraFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppCameraFragment fragment = this.fragment;
        CameraFragmentBinding binding = fragment.binding;
        switch (intent.getIntExtra("DASHBOARD_BROADCAST_CODE", 0)) {
            case 44:
                if (binding != null) {
                    binding.verticalPreviewImage.setImageBitmap(fragment.resultBitmap);
                }
                break;
            case 66:
                if (binding != null) {
                    ImageView preview = "FILTER_WATERFALL_TWO".equals(fragment.prefHelper.getCameraFilterType())
                            ? binding.waterFallPreviewImageHorizontal : binding.waterFallPreviewImage;
                    // After a lens switch the preview was hidden and its buffer dropped; it is
                    // shown again with the first buffer built from the new lens.
                    if (fragment.waterfallResetPending) {
                        fragment.waterfallResetPending = false;
                        preview.setVisibility(View.VISIBLE);
                    }
                    preview.setImageBitmap(fragment.secondHalfBitmap);
                }
                break;
            case 55:
                fragment.stopCapture();
                fragment.saveWithPermission();
                break;
            default:
                break;
        }
    }
}
