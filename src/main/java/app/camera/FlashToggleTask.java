/*
 * Coroutine body that sets the flash button icon and the camera torch to one requested state, for
 * the fragment given at construction. invoke builds a fresh instance through create, which copies
 * its Boolean argument into flashOn, and runs that instance's invokeSuspend at once with Unit.
 * invokeSuspend reads the fragment's binding and camera, skips whichever is null, and applies the
 * on or off state. Any exception falls back to the off icon and a disabled torch.
 */
package app.camera;

import android.widget.ImageView;

import app.player.binding.CameraFragmentBinding;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

public final class FlashToggleTask extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Requested state, written only by create; an instance made directly by the constructor keeps
    * false.
    */
   public boolean flashOn;
   /**
    * Fragment whose isBackCamera, binding and camera are read on each run; every instance made by
    * create shares it.
    */
   public final AppCameraFragment fragment;

   public FlashToggleTask(AppCameraFragment appCameraFragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = appCameraFragment;
   }

   // Creates a new instance bound to the given flash state.
   @Override
   public final Continuation create(Object value, Continuation continuation) {
      FlashToggleTask task = new FlashToggleTask(fragment, continuation);
      // Unboxing cast: a non-Boolean value throws ClassCastException, and a null throws
      // NullPointerException.
      task.flashOn = (Boolean) value;
      return task;
   }

   /**
    * Builds a fresh instance through create, runs its body at once with Unit, and returns Unit.
    */
   @Override
   public final Object invoke(Object value, Object continuation) {
      boolean enabled = (Boolean) value;
      // The fresh copy carries the state, so this instance's own flashOn is left untouched.
      FlashToggleTask task = (FlashToggleTask) this.create(enabled, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   // Updates the flash icon and the torch to match the requested state.
   @Override
   public final Object invokeSuspend(Object result) {
      AppCameraFragment cameraFragment = this.fragment;
      // Rethrows only if the resumed value is a failed Result; invoke passes Unit, so it never
      // throws on that path.
      ResultKt.throwOnFailure(result);
      boolean enabled = this.flashOn;

      try {
         // On only when the back camera is in use and the requested state are both true; every
         // other combination takes the off branch.
         if (cameraFragment.isBackCamera && enabled) {
            CameraFragmentBinding binding = cameraFragment.binding;
            Camera camera = cameraFragment.camera;
            // Binding and button are null-checked separately from the camera, so the torch is
            // still updated when the view is gone.
            if (binding != null) {
               ImageView flashButton = binding.flashButton;
               if (flashButton != null) {
                  flashButton.setImageResource(R.drawable.icon_flash_on);
               }
            }

            if (camera != null) {
               CameraControl control = camera.getCameraControl();
               if (control != null) {
                  control.enableTorch(true);
               }
            }
         } else {
            CameraFragmentBinding binding = cameraFragment.binding;
            Camera camera = cameraFragment.camera;
            if (binding != null) {
               ImageView flashButton = binding.flashButton;
               if (flashButton != null) {
                  flashButton.setImageResource(R.drawable.icon_camera_flash);
               }
            }

            if (camera != null) {
               CameraControl control = camera.getCameraControl();
               if (control != null) {
                  control.enableTorch(false);
               }
            }
         }
      } catch (Exception exception) {
         // The fallback repeats the off branch, so the UI ends up showing flash off; exceptions
         // thrown inside this block are not caught.
         exception.printStackTrace();
         CameraFragmentBinding binding = cameraFragment.binding;
         Camera camera = cameraFragment.camera;
         if (binding != null) {
            ImageView flashButton = binding.flashButton;
            if (flashButton != null) {
               flashButton.setImageResource(R.drawable.icon_camera_flash);
            }
         }

         if (camera != null) {
            CameraControl control = camera.getCameraControl();
            if (control != null) {
               control.enableTorch(false);
            }
         }
      }

      return Unit.INSTANCE;
   }
}
