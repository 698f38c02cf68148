/*
 * Routes a click to one of three dialog actions, chosen by the int type fixed at construction:
 * restarting a player's video from the start, sending the user to this app's system settings page,
 * or acting on a star rating. Both constructors fill the same three untyped Object fields. onClick
 * casts them back to the types its branch expects, so a listener built with mismatched objects
 * fails with ClassCastException on click. Each branch null-checks its three objects, performs its
 * action and then dismisses the dialog it was given.
 */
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
import androidx.lifecycle.b1_2;

import app.listeners.PlayerListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.mVideoEditor.mAudiWave.WaveformSeekBar;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.MelvaNiaPlayerFragment;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.setting.AppSettingsFragment;

import app.dialog.DialogBinding;

import databinding.FragmentGallerySavedPlayerBinding;

// One click listener shared by several dialogs; {@code type} selects which action runs.
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it is final, so one listener always runs the same action.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Field mapping is crossed: receiver goes to second and context to first, matching the casts
     * in onClick. Any type other than 1 or 2 runs the default branch (kind 0, AppLovin's, is out of the build).
     */
    public DialogClickListener(Object receiver, Object context, Object dialog, int type) {
        this.type = type;
        this.second = receiver;
        this.first = context;
        this.third = dialog;
    }

    /**
     * Shorthand for the permission dialog: it fixes type 2 and puts the activity in first and the
     * launcher in second, the slots case 2 reads.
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
        // Casts run before the null checks, so a null field passes its cast. It then makes
        // checkNotNullParameter throw NullPointerException, and the dialog is not dismissed.
        switch (type) {
            /* Library code merged into this class by R8 (a click handler of the AppLovin SDK), kept out of the build:
               it needs AppLovin internals that no served artifact has, and no AppLovin SDK is part of this build.
            case 0:
                // Casts run before any null check; a null field passes its cast and is handled, or
                // not, by handleClick.
                ForegroundListener.handleClick((ForegroundListener) second, (Activity) first, (SdkInstance) third, view);
                return;
            */
            case 1:
                PlayerListener listener = (PlayerListener) second;
                DialogBinding binding = (DialogBinding) first;
                Dialog dialog = (Dialog) third;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The seek bar value is truncated to a long before the try, so it is logged even
                // if the player steps below fail.
                long progress = (long) ((WaveformSeekBar) binding.waveformSeekBar).getProgress();
                // The listener must be a MelvaNiaPlayerFragment; any other PlayerListener throws
                // ClassCastException here, outside the try.
                MelvaNiaPlayerFragment melvaNiaPlayerFragment = (MelvaNiaPlayerFragment) listener;
                try {
                    Handler handler = melvaNiaPlayerFragment.getHandler();
                    if (handler != null) {
                        // Removes the pending progress-update runnable before playback is
                        // restarted.
                        handler.removeCallbacks(melvaNiaPlayerFragment.getUpdateProgress());
                    }
                    melvaNiaPlayerFragment.isAudioSelected = true;
                    FragmentGallerySavedPlayerBinding galleryPlayBinding = melvaNiaPlayerFragment.getBinding();
                    if (galleryPlayBinding != null) {
                        VideoView videoView = galleryPlayBinding.videoView;
                        if (videoView != null) {
                            // Seeking to 0 and then starting restarts the video from its
                            // beginning; each step is skipped when the binding or its view is
                            // null.
                            videoView.seekTo(0);
                        }
                    }
                    FragmentGallerySavedPlayerBinding galleryPlayBinding2 = melvaNiaPlayerFragment.getBinding();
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
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(requestPermission, "$requestPermission");
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, "Please allow audio permission", 0).show();
                Intent intent = new Intent();
                // Targets this app's details page in system settings, where the user can grant the
                // audio permission by hand; the launcher hands the outcome to whatever callback it
                // was registered with.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                requestPermission.launch(intent);
                dialog2.dismiss();
                return;
            default:
                // The refs are read at click time, so they give the rating and dialog as they are
                // now, not as they were when the listener was built.
                Ref.IntRef selectedStars = (Ref.IntRef) second;
                AppSettingsFragment settingsFragment = (AppSettingsFragment) first;
                Ref.ObjectRef alertDialog = (Ref.ObjectRef) third;
                int zero = AppSettingsFragment.ZERO;
                Intrinsics.checkNotNullParameter(selectedStars, "$selectedStars");
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                if (selectedStars.element <= 3) {
                    Activity activity2 = settingsFragment.mActivity;
                    if (activity2 == null) {
                        // A null mActivity throws UninitializedPropertyAccessException before any
                        // action runs and before the dismissal.
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                    b1_2.H(activity2);
                } else {
                    Activity activity3 = settingsFragment.mActivity;
                    if (activity3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                    String uri = "market://details?id=" + activity3.getPackageName();
                    Activity activity4 = settingsFragment.mActivity;
                    if (activity4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter(uri, "uri");
                    // If no app handles the market URI, startActivity throws
                    // ActivityNotFoundException. It is printed and swallowed, so the rating dialog
                    // is still dismissed.
                    try {
                        activity4.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uri)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The ref may still hold null if no dialog was ever assigned to it; then nothing
                // is dismissed.
                Dialog alertDialogHost = (Dialog) alertDialog.element;
                if (alertDialogHost != null) {
                    alertDialogHost.dismiss();
                    return;
                }
                return;
        }
    }
}
