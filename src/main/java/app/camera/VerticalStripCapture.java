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
 * Coroutine body that advances a downward scan by one step per call, growing stripBitmap and
 * refreshing compositeBitmap, and finishes once the offset passes the bitmap height.
 */
public final class VerticalStripCapture extends g_2 implements p_2 {
   public final Bitmap bitmap;
   public final AppCameraFragment fragment;

   public VerticalStripCapture(AppCameraFragment appCameraFragment, Bitmap bitmap, d_2 continuation) {
      super(2, continuation);
      this.fragment = appCameraFragment;
      this.bitmap = bitmap;
   }

   @Override
   public final d_2 d(Object value, d_2 continuation) {
      return new VerticalStripCapture(this.fragment, this.bitmap, continuation);
   }

   @Override
   public final Object e(Object scope, Object continuation) {
      VerticalStripCapture task = (VerticalStripCapture) this.d((v_2) scope, (d_2) continuation);
      t_2 unit = t_2.a;
      task.j(unit);
      return unit;
   }

   // Advances the scan line down the frame and stores the captured strip.
   @Override
   public final Object j(Object result) {
      b_2.v0(result);
      AppCameraFragment cameraFragment = this.fragment;
      Bitmap source = this.bitmap;
      // A null bitmap does nothing except clear isProcessing below.
      if (source != null) {
         try {
            int height = source.getHeight();
            AppPrefs prefs = cameraFragment.prefHelper;
            if (prefs == null) {
               a_2.A("prefHelper");
               throw null;
            }

            // The step is always 2 more than f_2.j(prefs). Example: if that returns 0 and height
            // is 100, calls 1 to 50 reach offsets 2 to 100 and take the strip branch; call 51
            // reaches 102 and finishes.
            int step = f_2.j(prefs) + 2;
            int offset = cameraFragment.stripOffset + step;
            // Stored before the bound check, so once past the height every later call takes the
            // finishing branch until stripOffset is reset.
            cameraFragment.stripOffset = offset;
            if (offset <= height) {
               Bitmap strip = f_2.l(source, offset);
               Bitmap previous = cameraFragment.stripBitmap;
               if (previous != null) {
                  strip = f_2.c(strip, previous);
               }

               cameraFragment.stripBitmap = strip;
               Activity activity = cameraFragment.activity;
               if (activity == null) {
                  a_2.A("mActivity");
                  throw null;
               }

               cameraFragment.compositeBitmap = f_2.f(strip, activity);
               Activity currentActivity = cameraFragment.activity;
               if (currentActivity == null) {
                  a_2.A("mActivity");
                  throw null;
               }

               f_2.u(currentActivity, 44);
               // Recording frames are drawn only while a video session is active.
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
               // The last strip is cut at the full height, not at the overshooting offset.
               Bitmap strip = f_2.l(source, height);
               Bitmap previous = cameraFragment.stripBitmap;
               Bitmap combined;
               if (previous == null) {
                  combined = f_2.l(strip, height);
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
