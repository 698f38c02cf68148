/*
 * Coroutine body that shows a captured still for saving. It records the file path on the fragment
 * as outputPath, makes saveLayout visible and puts fragment.resultBitmap into saveImageViewer.
 * invoke makes a fresh instance through create and runs it at once. An exception in these steps is
 * printed and clears the static isCapturing flag; on success the flag keeps its value.
 */
package app.camera;

import android.view.View;
import android.widget.ImageView;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment;

import app.player.binding.CameraFragmentBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowPreviewAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;
    public final AppCameraFragment fragment;

    @Override
    public final Object invokeSuspend(Object result) {
        AppCameraFragment fragment = this.fragment;
        ResultKt.throwOnFailure(result);
        try {
            // outputPath is set first, so it holds the new path even if a later UI step throws.
            fragment.outputPath = this.path;
            CameraFragmentBinding cameraFragmentBinding = fragment.binding;
            View previewContainer;
            if (cameraFragmentBinding != null) {
                previewContainer = cameraFragmentBinding.saveLayout;
            } else {
                previewContainer = null;
            }
            if (previewContainer != null) {
                previewContainer.setVisibility(0);
            }
            CameraFragmentBinding cameraFragmentBinding2 = fragment.binding;
            if (cameraFragmentBinding2 != null) {
                ImageView imageView = cameraFragmentBinding2.saveImageViewer;
                if (imageView != null) {
                    // Shows whatever resultBitmap the fragment holds at this moment; this action
                    // never sets it.
                    imageView.setImageBitmap(fragment.resultBitmap);
                }
            }
        } catch (Exception e) {
            AppCameraFragment.isCapturing = false;
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowPreviewAction(this.fragment, this.path, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((ShowPreviewAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Keeps the fragment and the path so create can copy both into each new instance.
     */
    public ShowPreviewAction(AppCameraFragment appCameraFragment, String filePath, Continuation continuation) {
        super(2, continuation);
        this.fragment = appCameraFragment;
        this.path = filePath;
    }
}
