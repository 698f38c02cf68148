package com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.utils;

import android.content.Context;

import androidx.lifecycle.b1_2;

import java.io.File;

/** Shares a saved photo or video through the system chooser. */
public final class ShareUtils {
    private ShareUtils() {
    }

    // The MIME type follows the file's name (video/mp4 or image/jpeg) in b1_2.b0.
    public static void doShareMedia(Context context, File file, boolean isImage) {
        b1_2.b0(context, file);
    }
}
