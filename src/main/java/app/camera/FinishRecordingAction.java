/*
 * Finishes a video recording on the camera screen as a coroutine body. When the fragment is
 * visible, it registers the recorded file with the media scanner and opens the gallery player for
 * it, but only if the camera screen is still the current navigation destination. It then clears
 * the recording flag and resets the recording controls. invoke builds a fresh instance through
 * create and runs invokeSuspend at once. Every exception inside the body is caught and printed, so
 * the caller always gets Unit.
 */
package app.camera;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import androidx.navigation.fragment.NavHostFragment;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment;

import app.player.viewmodel.MediaScanListener;
import app.player.binding.CameraFragmentBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class FinishRecordingAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppCameraFragment fragment;

    @Override
    public final Object invokeSuspend(Object result) {
        AppCameraFragment fragment = this.fragment;
        // Rethrows if the coroutine was resumed with a failure, before any UI work starts.
        ResultKt.throwOnFailure(result);
        try {
            // A hidden fragment gets none of the steps below, including the flag reset, so
            // isRecording keeps its value in that case.
            if (fragment.isVisible()) {
                NavDestination currentDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                // From any other destination the file is neither scanned nor opened, but the
                // controls below are still reset.
                if (currentDestination != null && currentDestination.getId() == R.id.cameraFragment) {
                    Activity activity = fragment.mActivity;
                    // A never-set mActivity throws here; the catch below swallows it, which also
                    // skips every reset step that follows.
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                    String[] arrstring = new String[1];
                    arrstring[0] = fragment.outputPath;
                    // Scanning outputPath adds the new video to the device's media index; the
                    // MediaScanListener receives the scan callback.
                    MediaScannerConnection.scanFile(activity, arrstring, null, new MediaScanListener(2));
                    String string2 = fragment.outputPath;
                    NavController navController = NavHostFragment.findNavController(fragment);
                    Bundle bundle = new Bundle();
                    // Arguments for the gallery player destination: the file path, isImage false
                    // for a video, and fromCamera true.
                    bundle.putString("filePath", string2);
                    bundle.putBoolean("isImage", false);
                    bundle.putBoolean("fromCamera", true);
                    navController.navigate(R.id.action_cameraFragment_to_galleryPlayerFragment, bundle);
                }
                AppCameraFragment.isRecording = false;
                CameraFragmentBinding cameraFragmentBinding = fragment.binding;
                View controlsView;
                if (cameraFragmentBinding != null) {
                    controlsView = cameraFragmentBinding.stopRecordingBtn;
                } else {
                    controlsView = null;
                }
                if (controlsView != null) {
                    // 8 is View.GONE, so the stop button is removed from the layout, not just made
                    // transparent.
                    controlsView.setVisibility(8);
                }
                CameraFragmentBinding cameraFragmentBinding2 = fragment.binding;
                if (cameraFragmentBinding2 != null) {
                    ImageView imageView = cameraFragmentBinding2.verticalPreviewImage;
                    if (imageView != null) {
                        // The last preview frame is dropped before resetCameraUi runs.
                        imageView.setImageBitmap(null);
                    }
                }
                fragment.resetCameraUi();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FinishRecordingAction(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((FinishRecordingAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public FinishRecordingAction(AppCameraFragment appCameraFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = appCameraFragment;
    }
}
