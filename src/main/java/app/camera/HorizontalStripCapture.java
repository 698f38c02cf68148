package app.camera;

import android.app.Activity;
import android.graphics.Bitmap;

import app.prefs.AppPrefs;
import app.prefs.ScreenRecorder;

import bc.g_2;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment;

import f6.a_2;

import gc.p_2;

import qc.v_2;

import wb.t_2;

import zb.d_2;

import b7.b_2;

import androidx.camera.extensions.internal.sessionprocessor.f_2;

/**
 * Same scan as the vertical one but along the width, cutting strips with f_2.h at frameHeight and
 * frameWidth and building the composite with f_2.e.
 */
public final class HorizontalStripCapture extends g_2 implements p_2 {
   public final Bitmap bitmap;
   public final AppCameraFragment fragment;

   public HorizontalStripCapture(AppCameraFragment appCameraFragment, Bitmap bitmap, d_2 continuation) {
      super(2, continuation);
      this.fragment = appCameraFragment;
      this.bitmap = bitmap;
   }

   @Override
   public final d_2 d(Object value, d_2 continuation) {
      return new HorizontalStripCapture(this.fragment, this.bitmap, continuation);
   }

   @Override
   public final Object e(Object scope, Object continuation) {
      HorizontalStripCapture task = (HorizontalStripCapture) this.d((v_2) scope, (d_2) continuation);
      t_2 unit = t_2.a;
      task.j(unit);
      return unit;
   }

   // Advances the scan line across the frame and stores the captured strip.
   @Override
   public final Object j(Object result) {
      b_2.v0(result);
      AppCameraFragment cameraFragment = this.fragment;
      Bitmap source = this.bitmap;
      // A null bitmap does nothing except clear isProcessing below.
      if (source != null) {
         try {
            int width = source.getWidth();
            AppPrefs prefs = cameraFragment.prefHelper;
            if (prefs == null) {
               a_2.A("prefHelper");
               throw null;
            }

            // The step is always 2 more than f_2.j(prefs). Example: width 720 and a return of 1
            // give step 3, so calls 1 to 240 reach offsets 3 to 720 and call 241 reaches 723 and
            // finishes.
            int step = f_2.j(prefs) + 2;
            int offset = cameraFragment.stripOffset + step;
            // Stored before the bound check, so once past the width every later call takes the
            // finishing branch until stripOffset is reset.
            cameraFragment.stripOffset = offset;
            if (offset <= width) {
               Bitmap strip = f_2.h(source, offset, cameraFragment.frameHeight, cameraFragment.frameWidth);
               Bitmap previous = cameraFragment.stripBitmap;
               Bitmap combined;
               if (previous == null) {
                  // With no previous strip the new strip is cut a second time at stripOffset,
                  // which already equals offset.
                  combined = f_2.h(strip, cameraFragment.stripOffset, cameraFragment.frameHeight, cameraFragment.frameWidth);
               } else {
                  combined = f_2.c(strip, previous);
               }

               cameraFragment.stripBitmap = combined;
               Activity activity = cameraFragment.activity;
               if (activity == null) {
                  a_2.A("mActivity");
                  throw null;
               }

               cameraFragment.compositeBitmap = f_2.e(combined, activity);
               Activity currentActivity = cameraFragment.activity;
               if (currentActivity == null) {
                  a_2.A("mActivity");
                  throw null;
               }

               f_2.u(currentActivity, 44);
               if (AppCameraFragment.isVideoSessionActive) {
                  Bitmap composite = cameraFragment.compositeBitmap;
                  a_2.f(composite);
                  Bitmap frame = f_2.c(source, composite);
                  ScreenRecorder recorder = cameraFragment.screenRecorder;
                  if (recorder != null) {
                     recorder.drawFrame(frame);
                  }
               }
            } else {
               // The last strip is cut at the full width, not at the overshooting offset.
               Bitmap strip = f_2.h(source, width, cameraFragment.frameHeight, cameraFragment.frameWidth);
               Bitmap previous = cameraFragment.stripBitmap;
               Bitmap combined;
               if (previous == null) {
                  combined = f_2.h(strip, width, cameraFragment.frameHeight, cameraFragment.frameWidth);
               } else {
                  combined = f_2.c(strip, previous);
               }

               cameraFragment.stripBitmap = combined;
               cameraFragment.compositeBitmap = combined;
               Activity activity = cameraFragment.activity;
               if (activity == null) {
                  a_2.A("mActivity");
                  throw null;
               }

               f_2.u(activity, 44);
               // Recording is marked off even when no video session is active.
               AppCameraFragment.isVideoRecording = false;
               if (AppCameraFragment.isVideoSessionActive) {
                  // Cleared before the recorder stops, so the final frame and stopRecording run
                  // once per session.
                  AppCameraFragment.isVideoSessionActive = false;
                  Bitmap composite = cameraFragment.compositeBitmap;
                  a_2.f(composite);
                  Bitmap frame = f_2.c(source, composite);
                  ScreenRecorder recorder = cameraFragment.screenRecorder;
                  if (recorder != null) {
                     recorder.drawFrame(frame);
                  }

                  ScreenRecorder currentRecorder = cameraFragment.screenRecorder;
                  if (currentRecorder != null) {
                     currentRecorder.stopRecording();
                  }
               }

               Activity currentActivity = cameraFragment.activity;
               if (currentActivity == null) {
                  a_2.A("mActivity");
                  throw null;
               }

               // Code 44 follows every update; 55 follows it only when the scan finishes.
               f_2.u(currentActivity, 55);
            }
         } catch (Exception exception) {
            exception.printStackTrace();
         }
      }

      // Runs for a null bitmap and after any caught Exception, as well as on success.
      cameraFragment.isProcessing = false;
      return t_2.a;
   }
}
