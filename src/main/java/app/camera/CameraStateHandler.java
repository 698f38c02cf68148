/*
 * Reacts to camera fragment observations, with the index chosen at construction deciding what each
 * call to invoke does. Index 0 takes a file listing and shows the first file, or a default
 * drawable, in the gallery icon; index 5 takes a back-press string; every other index unwraps an
 * Event of Boolean through handleEvent. handleEvent drives navigation to the gallery or effects
 * screens, starts capture with an optional countdown, stops capture or refreshes the camera,
 * reading and clearing the view model's pendingAction and the fragment's static capture flags.
 */
package app.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.player.binding.CameraFragmentBinding;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import app.player.viewmodel.EmptyResult;
import app.player.viewmodel.Event;
import app.player.viewmodel.FileModel;
import app.player.viewmodel.FilesResponse;
import app.player.viewmodel.FilesResult;
import app.player.viewmodel.FilesResultBase;

import com.google.android.material.imageview.ShapeableImageView;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment;

import java.io.File;
import java.util.List;

public final class CameraStateHandler extends Lambda implements Function1 {
    // Selects which observer of the camera fragment this instance acts as.
    public final int index;
    public final AppCameraFragment fragment;

    public CameraStateHandler(AppCameraFragment appCameraFragment, int index) {
        // Arity 1: invoke takes one observed value.
        super(1);
        this.index = index;
        this.fragment = appCameraFragment;
    }

    /**
     * Each branch reads the event content once through getContentIfNotHandled and does nothing
     * when it is null.
     */
    public final void handleEvent(Event event) {
        int which = this.index;
        AppCameraFragment appCameraFragment = this.fragment;
        switch (which) {
            // Index 1 navigates up only when the content is TRUE.
            case 1: {
                Boolean content = (Boolean) event.getContentIfNotHandled();
                if (content != null && content) {
                    NavHostFragment.findNavController(appCameraFragment).navigateUp();
                }
                return;
            }
            case 2: {
                Boolean content = (Boolean) event.getContentIfNotHandled();
                if (content != null && content) {
                    // The labeled block lets a matching navigation skip the later action checks
                    // while still reaching the pendingAction reset at the end.
                    pending: {
                        // Navigation is only attempted while the current destination is the camera
                        // screen; otherwise the checks fall through to the next action.
                        if (Intrinsics.areEqual(appCameraFragment.getViewModel().pendingAction, "gallery")) {
                            NavDestination destination = NavHostFragment.findNavController(appCameraFragment).getCurrentDestination();
                            if (destination != null && destination.getId() == R.id.cameraFragment) {
                                // The camera-opened event is set to FALSE synchronously before
                                // leaving the camera screen.
                                appCameraFragment.getViewModel().cameraOpenedLiveData.setValue(new Event(Boolean.FALSE));
                                NavHostFragment.findNavController(appCameraFragment)
                                        .navigate(R.id.action_cameraFragment_to_galleryFragment, null);
                                break pending;
                            }
                        }
                        if (Intrinsics.areEqual(appCameraFragment.getViewModel().pendingAction, "effects")) {
                            NavDestination destination = NavHostFragment.findNavController(appCameraFragment).getCurrentDestination();
                            if (destination != null && destination.getId() == R.id.cameraFragment) {
                                appCameraFragment.getViewModel().cameraOpenedLiveData.setValue(new Event(Boolean.FALSE));
                                NavHostFragment.findNavController(appCameraFragment)
                                        .navigate(R.id.action_cameraFragment_to_effectsFragment, null);
                                break pending;
                            }
                        }
                        // A pending capture posts TRUE to renameResult instead of navigating;
                        // postValue delivers it on the main thread later.
                        if (Intrinsics.areEqual(appCameraFragment.getViewModel().pendingAction, "captureBtn")) {
                            NavDestination destination = NavHostFragment.findNavController(appCameraFragment).getCurrentDestination();
                            if (destination != null && destination.getId() == R.id.cameraFragment) {
                                appCameraFragment.getViewModel().renameResult.postValue(new Event(Boolean.TRUE));
                            }
                        }
                    }
                    // Cleared whenever the content is TRUE, even when no action matched or the
                    // destination was not the camera, so each pending action is acted on at most
                    // once.
                    appCameraFragment.getViewModel().pendingAction = "";
                }
                return;
            }
            // Any non-null content, TRUE or FALSE, starts the capture flow.
            case 3: {
                Boolean content = (Boolean) event.getContentIfNotHandled();
                if (content != null) {
                    content.booleanValue();
                    try {
                        // The toolbar, bottom bar, native ad, capture button and gallery icon are
                        // hidden before capture or countdown begins.
                        CameraFragmentBinding cameraFragmentBinding = appCameraFragment.binding;
                        View view = cameraFragmentBinding != null ? cameraFragmentBinding.toolbar : null;
                        if (view != null) {
                            view.setVisibility(8);
                        }
                        View view2 = cameraFragmentBinding != null ? cameraFragmentBinding.customBottomAppBarLayout : null;
                        if (view2 != null) {
                            view2.setVisibility(8);
                        }
                        View view3 = cameraFragmentBinding != null ? cameraFragmentBinding.nativeAdConstLayout : null;
                        if (view3 != null) {
                            view3.setVisibility(8);
                        }
                        ImageView imageView = cameraFragmentBinding != null ? cameraFragmentBinding.captureBtn : null;
                        if (imageView != null) {
                            imageView.setVisibility(8);
                        }
                        View view4 = cameraFragmentBinding != null ? cameraFragmentBinding.iconView : null;
                        if (view4 != null) {
                            view4.setVisibility(8);
                        }
                        // The shared static flag is reset before a new countdown may start.
                        AppCameraFragment.isCountdownRunning = false;
                        // A null timer mode makes this string switch throw, which the catch below
                        // prints, leaving the views hidden.
                        switch ((String) appCameraFragment.getViewModel().timerMode.getValue()) {
                            case "SIMPLE": {
                                CameraFragmentBinding cameraFragmentBinding2 = appCameraFragment.binding;
                                View view5 = cameraFragmentBinding2 != null ? cameraFragmentBinding2.timerContainer : null;
                                if (view5 != null) {
                                    view5.setVisibility(8);
                                }
                                // SIMPLE hides the timer display and captures at once.
                                appCameraFragment.startCapture();
                                break;
                            }
                            case "FIVE":
                                // FIVE, TEEN and THREE pass 6000, 11000 and 4000 to
                                // startCaptureCountdown; any other mode hides the views without
                                // starting capture.
                                AppCameraFragment.startCaptureCountdown(appCameraFragment, 6000);
                                break;
                            case "TEEN":
                                AppCameraFragment.startCaptureCountdown(appCameraFragment, 11000);
                                break;
                            case "THREE":
                                AppCameraFragment.startCaptureCountdown(appCameraFragment, 4000);
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 4: {
                Boolean content = (Boolean) event.getContentIfNotHandled();
                if (content != null) {
                    // Any non-null content, TRUE or FALSE, triggers stopCapture.
                    content.booleanValue();
                    appCameraFragment.stopCapture();
                }
                return;
            }
            // Reached for any index other than 1 to 4; from invoke this means an index below 0 or
            // above 5; TRUE content refreshes the camera.
            default: {
                Boolean content = (Boolean) event.getContentIfNotHandled();
                if (content != null && content) {
                    appCameraFragment.refreshCamera();
                }
                return;
            }
        }
    }

    /**
     * Always returns Unit; the cast of obj must match the index, so an observer wired to the wrong
     * index fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int which = this.index;
        AppCameraFragment appCameraFragment = this.fragment;
        ShapeableImageView view = null;
        switch (which) {
            case 0:
                FilesResultBase filesResultBase = (FilesResultBase) obj;
                // Only a FilesResult with non-null data and an EmptyResult change the icon; other
                // result types are ignored.
                if (filesResultBase instanceof FilesResult) {
                    FilesResponse filesResponse = (FilesResponse) filesResultBase.data;
                    if (filesResponse != null) {
                        List list = filesResponse.files;
                        // The first entry of the list is loaded, so the list's order decides which
                        // file appears in the icon.
                        if (!list.isEmpty()) {
                            Context context2 = appCameraFragment.mContext;
                            // An unset context throws Kotlin's uninitialized-property exception
                            // rather than a NullPointerException.
                            if (context2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                throw null;
                            }
                            com.bumptech.glide.RequestManager e = Glide.with(context2);
                            File file = ((FileModel) list.get(0)).file;
                            e.getClass();
                            com.bumptech.glide.RequestBuilder<Drawable> a7 = e.load(file);
                            CameraFragmentBinding cameraFragmentBinding = appCameraFragment.binding;
                            if (cameraFragmentBinding != null) {
                                view = cameraFragmentBinding.iconView;
                            }
                            // Throws when the binding is gone, since the load needs a target view.
                            Intrinsics.checkNotNull(view);
                            a7.into(view);
                        } else {
                            // An empty file list sets the default gallery drawable directly,
                            // without Glide.
                            CameraFragmentBinding cameraFragmentBinding2 = appCameraFragment.binding;
                            if (cameraFragmentBinding2 != null) {
                                AppCompatImageView imageView = cameraFragmentBinding2.iconView;
                                if (imageView != null) {
                                    imageView.setImageResource(R.drawable.gallery_ic_db);
                                }
                            }
                        }
                    }
                } else if (filesResultBase instanceof EmptyResult) {
                    Context context3 = appCameraFragment.mContext;
                    if (context3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    com.bumptech.glide.RequestManager e10 = Glide.with(context3);
                    Integer num = R.drawable.gallery_ic_db;
                    e10.getClass();
                    // Here the default drawable goes through Glide with center crop, unlike the
                    // empty-list case.
                    com.bumptech.glide.RequestBuilder<Drawable> requestBuilder2 = e10.load(num).centerCrop();
                    CameraFragmentBinding cameraFragmentBinding3 = appCameraFragment.binding;
                    if (cameraFragmentBinding3 != null) {
                        view = cameraFragmentBinding3.iconView;
                    }
                    Intrinsics.checkNotNull(view);
                    requestBuilder2.into(view);
                }
                return unit;
            case 1:
                handleEvent((Event) obj);
                return unit;
            case 2:
                handleEvent((Event) obj);
                return unit;
            case 3:
                handleEvent((Event) obj);
                return unit;
            case 4:
                handleEvent((Event) obj);
                return unit;
            case 5:
                // Only the exact string CAMERA_BACK_PRESSED is acted on; any other string is
                // ignored.
                if (Intrinsics.areEqual((String) obj, "CAMERA_BACK_PRESSED")) {
                    // Flags are checked in order: recording stops and resets, a saved image shows
                    // the cancel dialog, capturing stops and resets, and otherwise the UI resets
                    // and onAdDismissed runs.
                    if (AppCameraFragment.isRecording) {
                        appCameraFragment.stopCapture();
                        appCameraFragment.resetCameraUi();
                    } else if (AppCameraFragment.isImageSaved) {
                        Activity activity = appCameraFragment.mActivity;
                        if (activity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            throw null;
                        }
                        appCameraFragment.showCancelDialog(activity);
                    } else if (AppCameraFragment.isCapturing) {
                        appCameraFragment.stopCapture();
                        appCameraFragment.resetCameraUi();
                    } else {
                        appCameraFragment.resetCameraUi();
                        appCameraFragment.onAdDismissed();
                    }
                }
                return unit;
            default:
                handleEvent((Event) obj);
                return unit;
        }
    }
}
