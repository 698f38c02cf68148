package com.applovin.impl.adview.activity.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.FeedbackHelper;

import callback.PlayerCallback;

import checks.NullChecks;

import com.applovin.impl.sdk.SdkInstance;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.mVideoEditor.mAudiWave.WaveformSeekBar;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.MelvaNiaPlayerFragment;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.setting.AppSettingsFragment;

import dialogbinding.DialogBinding;

import dialogs.AlertDialogBase;
import dialogs.AlertDialogHost;

import holders.AlertDialogHolder;
import holders.CountdownState;

import modal.ModalDialog;

import app.player.binding.MelvaNiaPlayerBinding;

// One click listener shared by several dialogs; {@code type} selects which action runs.
public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Field mapping is crossed: receiver goes to second and context to first, matching the casts
     * in onClick. Any type other than 0, 1 or 2 runs the default branch.
     */
    public DialogClickListener(Object receiver, Object context, Object dialog, int type) {
        this.type = type;
        this.second = receiver;
        this.first = context;
        this.third = dialog;
    }

    /**
     * Always type 2: the audio-permission dialog's button that opens app settings.
     */
    public DialogClickListener(Activity activity, ActivityResultLauncher requestPermission, Dialog dialog) {
        this.type = 2;
        this.first = activity;
        this.second = requestPermission;
        this.third = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch (type) {
            case 0:
                // Casts run before any null check; a null field passes its cast and is handled, or
                // not, by handleClick.
                ForegroundListener.handleClick((ForegroundListener) second, (Activity) first, (SdkInstance) third, view);
                return;
            case 1:
                PlayerCallback listener = (PlayerCallback) second;
                DialogBinding binding = (DialogBinding) first;
                AlertDialogBase dialog = (ModalDialog) third;
                NullChecks.checkParameter(listener, "$listener");
                NullChecks.checkParameter(binding, "$binding");
                NullChecks.checkParameter(dialog, "$dialog");
                // Progress is read only for the log below; playback restarts from 0 regardless.
                long progress = (long) ((WaveformSeekBar) binding.seekBar).getProgress();
                MelvaNiaPlayerFragment melvaNiaPlayerFragment = (MelvaNiaPlayerFragment) listener;
                try {
                    // Removing pending posts of the ticker stops it running while playback is
                    // reset.
                    Handler handler = melvaNiaPlayerFragment.handler;
                    if (handler != null) {
                        handler.removeCallbacks(melvaNiaPlayerFragment.progressTicker);
                    }
                    melvaNiaPlayerFragment.isPaused = true;
                    MelvaNiaPlayerBinding galleryPlayBinding = melvaNiaPlayerFragment.binding;
                    if (galleryPlayBinding != null) {
                        VideoView videoView = galleryPlayBinding.videoView;
                        if (videoView != null) {
                            // The binding and view are re-read for each step; if either is null
                            // that step is skipped without error.
                            videoView.seekTo(0);
                        }
                    }
                    MelvaNiaPlayerBinding galleryPlayBinding2 = melvaNiaPlayerFragment.binding;
                    if (galleryPlayBinding2 != null) {
                        VideoView videoView2 = galleryPlayBinding2.videoView;
                        if (videoView2 != null) {
                            videoView2.start();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d("dkasfhisdyaf7sdaf", "startDuration: " + progress);
                dialog.dismiss();
                return;
            case 2:
                Activity activity = (Activity) first;
                ActivityResultLauncher requestPermission = (ActivityResultLauncher) second;
                Dialog dialog2 = (Dialog) third;
                NullChecks.checkParameter(activity, "$activity");
                NullChecks.checkParameter(requestPermission, "$requestPermission");
                NullChecks.checkParameter(dialog2, "$dialog");
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, "Please allow audio permission", 0).show();
                Intent intent = new Intent();
                // Opens this app's details page in system settings, where the user grants the
                // permission; the result returns through the launcher.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                requestPermission.launch(intent);
                dialog2.dismiss();
                return;
            default:
                CountdownState selectedStars = (CountdownState) second;
                AppSettingsFragment settingsFragment = (AppSettingsFragment) first;
                AlertDialogHolder alertDialog = (AlertDialogHolder) third;
                int zero = AppSettingsFragment.ZERO;
                NullChecks.checkParameter(selectedStars, "$selectedStars");
                NullChecks.checkParameter(settingsFragment, "this$0");
                NullChecks.checkParameter(alertDialog, "$alertDialog");
                // Ratings of 3 or less, including 0, open feedback; 4 and above open the store
                // listing.
                if (selectedStars.value <= 3) {
                    Activity activity2 = settingsFragment.activity;
                    if (activity2 == null) {
                        // If throwUninitialized returns, the following throw null still ends with
                        // a NullPointerException.
                        NullChecks.throwUninitialized("mActivity");
                        throw null;
                    }
                    FeedbackHelper.openFeedback(activity2);
                } else {
                    Activity activity3 = settingsFragment.activity;
                    if (activity3 == null) {
                        NullChecks.throwUninitialized("mActivity");
                        throw null;
                    }
                    String uri = "market://details?id=" + activity3.getPackageName();
                    Activity activity4 = settingsFragment.activity;
                    if (activity4 == null) {
                        NullChecks.throwUninitialized("mActivity");
                        throw null;
                    }
                    NullChecks.checkParameter(uri, "uri");
                    // With no app for the market scheme, startActivity throws; this is printed and
                    // the dialog is still dismissed.
                    try {
                        activity4.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uri)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // When the holder has no dialog, nothing is dismissed.
                AlertDialogBase alertDialogHost = (AlertDialogHost) alertDialog.dialog;
                if (alertDialogHost != null) {
                    alertDialogHost.dismiss();
                    return;
                }
                return;
        }
    }
}
