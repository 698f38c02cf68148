package app.camera;

import android.widget.ImageView;

import app.player.binding.CameraFragmentBinding;

import bc.g_2;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment;

import gc.p_2;

import wb.t_2;

import x.k_2;
import x.m_2;

import zb.d_2;

import b7.b_2;

/**
 * Coroutine body that syncs the flash button icon and the torch with one boolean state; each call
 * to d makes a fresh instance carrying that state.
 */
public final class FlashToggleTask extends g_2 implements p_2 {
   public boolean flashOn;
   public final AppCameraFragment fragment;

   public FlashToggleTask(AppCameraFragment appCameraFragment, d_2 continuation) {
      super(2, continuation);
      this.fragment = appCameraFragment;
   }

   // Creates a new instance bound to the given flash state.
   @Override
   public final d_2 d(Object value, d_2 continuation) {
      FlashToggleTask task = new FlashToggleTask(fragment, continuation);
      // A null value throws NullPointerException on unboxing, and a non-Boolean throws
      // ClassCastException.
      task.flashOn = (Boolean) value;
      return task;
   }

   /**
    * Builds a fresh instance through d, runs its body at once with t_2.a, and returns t_2.a.
    */
   @Override
   public final Object e(Object value, Object continuation) {
      boolean enabled = (Boolean) value;
      FlashToggleTask task = (FlashToggleTask) this.d(enabled, (d_2) continuation);
      t_2 unit = t_2.a;
      task.j(unit);
      return unit;
   }

   // Updates the flash icon and the torch to match the requested state.
   @Override
   public final Object j(Object result) {
      AppCameraFragment cameraFragment = this.fragment;
      b_2.v0(result);
      boolean enabled = this.flashOn;

      try {
         // On only when the fragment's isFlashOn and the requested state are both true; every
         // other combination takes the off branch.
         if (cameraFragment.isFlashOn && enabled) {
            CameraFragmentBinding binding = cameraFragment.binding;
            k_2 camera = cameraFragment.nativeAd;
            // The icon and the torch are each skipped on their own null, so one can change without
            // the other.
            if (binding != null) {
               ImageView flashButton = binding.flashButton;
               if (flashButton != null) {
                  flashButton.setImageResource(R.drawable.icon_flash_on);
               }
            }

            if (camera != null) {
               m_2 control = camera.a();
               if (control != null) {
                  control.g(true);
               }
            }
         } else {
            CameraFragmentBinding binding = cameraFragment.binding;
            k_2 camera = cameraFragment.nativeAd;
            if (binding != null) {
               ImageView flashButton = binding.flashButton;
               if (flashButton != null) {
                  flashButton.setImageResource(R.drawable.icon_camera_flash);
               }
            }

            if (camera != null) {
               m_2 control = camera.a();
               if (control != null) {
                  control.g(false);
               }
            }
         }
      } catch (Exception exception) {
         // Any failure falls back to the off icon and torch, whatever state was requested.
         exception.printStackTrace();
         CameraFragmentBinding binding = cameraFragment.binding;
         k_2 camera = cameraFragment.nativeAd;
         if (binding != null) {
            ImageView flashButton = binding.flashButton;
            if (flashButton != null) {
               flashButton.setImageResource(R.drawable.icon_camera_flash);
            }
         }

         if (camera != null) {
            m_2 control = camera.a();
            if (control != null) {
               control.g(false);
            }
         }
      }

      return t_2.a;
   }
}
