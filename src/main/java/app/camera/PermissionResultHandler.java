/*
 * Handles activity and permission results for the camera fragment, the index given at construction
 * choosing the branch. Index 0 refreshes the camera on any result; indexes 1, 2 and others ignore
 * the result value and recheck the permission with CameraPermissions.isGranted, saving the capture
 * when it is granted. When it is not granted, indexes 1 and 2 pass the video save launcher to
 * b1_2.d0, while the default branch uses a stored setPermissionDenied preference to choose between
 * d0 and c0.
 */
package app.camera;

import android.app.Activity;

import androidx.lifecycle.b1_2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;
import app.prefs.AppPrefs;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment;

import java.util.Map;

/**
 * Index 0 starts the camera whatever the result. Other indexes run saveCapture when K
 * returns true for the activity; otherwise they hand a launcher to d0 or c0.
 */
public final class PermissionResultHandler implements ActivityResultCallback {
    // Selects which result callback of the camera fragment this instance acts as.
    public final int index;
    /**
     * The fragment whose mActivity, prefHelper and launchers are read on each result.
     */
    public final AppCameraFragment fragment;

    public PermissionResultHandler(AppCameraFragment appCameraFragment, int index) {
        this.index = index;
        this.fragment = appCameraFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int which = this.index;
        AppCameraFragment appCameraFragment = this.fragment;
        switch (which) {
            // The ActivityResult is not inspected; result code and data do not affect the outcome.
            case 0:
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(appCameraFragment, "this$0");
                appCameraFragment.refreshCamera();
                return;
            case 1:
                ActivityResult result2 = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(appCameraFragment, "this$0");
                // Each unset lateinit property read in this method throws Kotlin's
                // uninitialized-property exception.
                Activity activity = appCameraFragment.mActivity;
                if (activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                boolean granted = CameraPermissions.isGranted(activity);
                if (granted) {
                    appCameraFragment.saveCapture();
                    return;
                }
                Activity activity2 = appCameraFragment.mActivity;
                if (activity2 != null) {
                    b1_2.d0(activity2, appCameraFragment.getVideoSaveLauncher());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
            // The per-permission map from the multiple-permission contract is not read; only the
            // current grant state matters.
            case 2:
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(appCameraFragment, "this$0");
                Activity activity3 = appCameraFragment.mActivity;
                if (activity3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                boolean granted2 = CameraPermissions.isGranted(activity3);
                if (granted2) {
                    appCameraFragment.saveCapture();
                    return;
                }
                Activity activity4 = appCameraFragment.mActivity;
                if (activity4 != null) {
                    b1_2.d0(activity4, appCameraFragment.getVideoSaveLauncher());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
            // Covers every index besides 0, 1 and 2.
            default:
                Map map2 = (Map) obj;
                Intrinsics.checkNotNullParameter(appCameraFragment, "this$0");
                Activity activity5 = appCameraFragment.mActivity;
                if (activity5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                boolean granted3 = CameraPermissions.isGranted(activity5);
                if (granted3) {
                    appCameraFragment.saveCapture();
                    return;
                }
                AppPrefs appPrefs = appCameraFragment.prefHelper;
                if (appPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                    throw null;
                }
                // Worked case: the first denial finds the flag false, stores true and calls c0
                // with the storage permission launcher; every later denial finds true and calls d0
                // with the video save launcher.
                if (appPrefs.prefs.getBoolean("setPermissionDenied", false)) {
                    Activity activity6 = appCameraFragment.mActivity;
                    if (activity6 != null) {
                        b1_2.d0(activity6, appCameraFragment.getVideoSaveLauncher());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                }
                AppPrefs appPrefs2 = appCameraFragment.prefHelper;
                if (appPrefs2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                    throw null;
                }
                // apply writes to disk asynchronously, but the in-memory preference already reads
                // true on the next result; nothing in this class sets it back to false.
                appPrefs2.prefs.edit().putBoolean("setPermissionDenied", true).apply();
                Activity activity7 = appCameraFragment.mActivity;
                if (activity7 != null) {
                    b1_2.c0(activity7, appCameraFragment.getStoragePermissionLauncher());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
        }
    }
}
