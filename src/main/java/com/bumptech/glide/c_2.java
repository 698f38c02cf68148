package com.bumptech.glide;

import android.Manifest;
import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.b1_2;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * The app's own helpers that the obfuscated build merged into a class under Glide's package (not Glide
 * code): the NavController of a fragment, and the camera permissions.
 */
public final class c_2 {

    /** What the camera needs: the camera, and the microphone for videos. */
    public static final String[] cameraPermissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private c_2() {
    }

    /** The NavController of the NavHost that holds the fragment. */
    public static NavController T(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    /** True when the camera permissions are granted. */
    public static boolean K(Context context) {
        return b1_2.s(context, cameraPermissions);
    }

    /** Asks for the camera permissions through the launcher (a RequestMultiplePermissions launcher). */
    public static void k0(Context context, ActivityResultLauncher launcher) {
        launcher.launch(cameraPermissions);
    }
}
