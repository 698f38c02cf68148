package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

/**
 * "Open settings" of the audio-permission dialog: launches this app's settings page through
 * launcher (its result re-checks the permission), then closes the dialog.
 */
public final class m_2 implements View.OnClickListener {
    public final Activity activity;
    public final ActivityResultLauncher launcher;
    public final Dialog dialog;

    public m_2(Activity activity, ActivityResultLauncher launcher, Dialog dialog) {
        this.activity = activity;
        this.launcher = launcher;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
        this.launcher.launch(intent);
        this.dialog.dismiss();
    }
}
