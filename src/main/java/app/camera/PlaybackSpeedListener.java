/*
 * Maps the speed seek bar to a label and a saved preference for the camera fragment, and restarts
 * the fragment's speed bar timer when a touch begins or ends. Progress changes are ignored while
 * the fragment is not visible.
 */
package app.camera;

import android.widget.SeekBar;
import android.widget.TextView;

import app.player.binding.CameraFragmentBinding;
import app.prefs.AppPrefs;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackSpeedListener implements SeekBar.OnSeekBarChangeListener {
   public final AppCameraFragment fragment;

   public PlaybackSpeedListener(AppCameraFragment appCameraFragment) {
      this.fragment = appCameraFragment;
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      AppCameraFragment cameraFragment = this.fragment;
      // While hidden, neither the label nor the stored preference changes.
      if (cameraFragment.isVisible()) {
         CameraFragmentBinding binding = cameraFragment.binding;
         TextView label = null;
         if (binding != null) {
            label = binding.speedNumber;
         }

         if (label != null) {
            String speedText;
            // Progress 0 shows 0.5x, 1 shows 1x, and any other value, including 2, shows 1.5x.
            if (progress != 0) {
               if (progress != 1) {
                  speedText = "1.5x";
               } else {
                  speedText = "1x";
               }
            } else {
               speedText = "0.5x";
            }

            label.setText(speedText);
         }

         AppPrefs prefs = cameraFragment.prefHelper;
         if (prefs != null) {
            // The raw progress is stored, not the label text; a null prefHelper throws only after
            // the label has already been updated.
            prefs.setLineSpeed(progress);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
         }
      }
   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
      AppCameraFragment cameraFragment = this.fragment;
      // isSpeedBarShown is already true when updatePlaybackUi runs.
      cameraFragment.isSpeedBarShown = true;
      cameraFragment.startSpeedBarTimer();
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
      AppCameraFragment cameraFragment = this.fragment;
      // isSpeedBarShown is already false when updatePlaybackUi runs.
      cameraFragment.isSpeedBarShown = false;
      // Both touch edges restart the same timer; they differ only in the flag set just before.
      cameraFragment.startSpeedBarTimer();
   }
}
