/*
 * Click handler for the camera fragment whose behavior depends on the id given at construction. Id
 * 0 closes the alert dialog, hides the save layout, the saved-image viewer and the native ad
 * layout, then resets the camera UI; every other id only closes the dialog.
 */
package app.camera;

import android.view.View;

import app.player.binding.CameraFragmentBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment;

public final class CameraClickListener implements View.OnClickListener {
    /**
     * Only 0 is special; any other value takes the default branch.
     */
    public final int id;
    public final AppCameraFragment fragment;

    public CameraClickListener(AppCameraFragment appCameraFragment, int id) {
        this.id = id;
        this.fragment = appCameraFragment;
    }

    @Override
    public final void onClick(View view) {
        int which = this.id;
        AppCameraFragment appCameraFragment = this.fragment;
        switch (which) {
            case 0:
                // Throws if the fragment passed to the constructor was null.
                Intrinsics.checkNotNullParameter(appCameraFragment, "this$0");
                AlertDialog alertDialogHost = appCameraFragment.alertDialog;
                if (alertDialogHost != null) {
                    alertDialogHost.dismiss();
                }
                CameraFragmentBinding cameraFragmentBinding = appCameraFragment.binding;
                View view2 = null;
                // Each view is looked up afresh and skipped when the binding or the view is null,
                // so clicks after the view is destroyed hide nothing.
                View view3 = cameraFragmentBinding != null ? cameraFragmentBinding.saveLayout : null;
                if (view3 != null) {
                    // 8 is View.GONE, so the view also gives up its layout space.
                    view3.setVisibility(8);
                }
                CameraFragmentBinding cameraFragmentBinding2 = appCameraFragment.binding;
                View view4 = cameraFragmentBinding2 != null ? cameraFragmentBinding2.saveImageViewer : null;
                if (view4 != null) {
                    view4.setVisibility(8);
                }
                CameraFragmentBinding cameraFragmentBinding3 = appCameraFragment.binding;
                if (cameraFragmentBinding3 != null) {
                    view2 = cameraFragmentBinding3.nativeAdConstLayout;
                }
                if (view2 != null) {
                    view2.setVisibility(8);
                }
                // Runs after the hiding steps whether or not any of those views existed.
                appCameraFragment.resetCameraUi();
                return;
            default:
                Intrinsics.checkNotNullParameter(appCameraFragment, "this$0");
                AlertDialog alertDialogHost2 = appCameraFragment.alertDialog;
                if (alertDialogHost2 != null) {
                    alertDialogHost2.dismiss();
                    return;
                }
                return;
        }
    }
}
