package app.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.player.binding.CameraFragmentBinding;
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
 * Coroutine body that grows compositeBuffer from fullBitmap while photoModeLayout is visible and
 * sends a dashboard broadcast on every call with a non-null fullBitmap.
 */
public final class HorizontalCompositeBroadcast extends g_2 implements p_2 {
   public final AppCameraFragment fragment;

   public HorizontalCompositeBroadcast(AppCameraFragment appCameraFragment, d_2 continuation) {
      super(2, continuation);
      this.fragment = appCameraFragment;
   }

   @Override
   public final d_2 d(Object value, d_2 continuation) {
      return new HorizontalCompositeBroadcast(this.fragment, continuation);
   }

   @Override
   public final Object e(Object scope, Object continuation) {
      HorizontalCompositeBroadcast task = (HorizontalCompositeBroadcast) this.d((v_2) scope, (d_2) continuation);
      t_2 unit = t_2.a;
      task.j(unit);
      return unit;
   }

   // Updates the composite while the photo mode layout is shown, then notifies the dashboard.
   @Override
   public final Object j(Object result) {
      b_2.v0(result);
      AppCameraFragment cameraFragment = this.fragment;
      Bitmap fullBitmap = cameraFragment.fullBitmap;
      if (fullBitmap != null) {
         try {
            AppPrefs prefs = cameraFragment.prefHelper;
            if (prefs == null) {
               a_2.A("prefHelper");
               throw null;
            }

            int step = f_2.j(prefs) + 2;
            CameraFragmentBinding binding = cameraFragment.binding;
            View layout;
            boolean visible;
            // A missing binding or layout counts as hidden, and the buffer is then left as it was.
            if (binding != null && (layout = binding.photoModeLayout) != null && layout.getVisibility() == View.VISIBLE) {
               visible = true;
            } else {
               visible = false;
            }

            if (visible) {
               // The previous buffer is passed in and the result replaces it on the fragment.
               Bitmap buffer = cameraFragment.compositeBuffer = f_2.y(fullBitmap, cameraFragment.compositeBuffer, step);
               if (AppCameraFragment.isVideoSessionActive) {
                  Bitmap frame = Bitmap.createBitmap(fullBitmap.getWidth(), fullBitmap.getHeight(),
                          Bitmap.Config.ARGB_8888);
                  a_2.h(frame, "createBitmap(fullBitmap.\u2026 Bitmap.Config.ARGB_8888)");
                  Canvas canvas = new Canvas(frame);
                  canvas.drawBitmap(fullBitmap, 0.0F, 0.0F, null);
                  // The buffer starts at half the frame width, integer-divided: a frame 1081
                  // pixels wide places it at x 540. Anything past the right edge is clipped.
                  canvas.drawBitmap(buffer, fullBitmap.getWidth() / 2, 0.0F, null);
                  ScreenRecorder recorder = cameraFragment.screenRecorder;
                  if (recorder != null) {
                     recorder.drawFrame(frame);
                  }
               }
            }

            Context context = cameraFragment.activity;
            if (context == null) {
               a_2.A("mActivity");
               throw null;
            }

            // Sent whether or not the layout is visible.
            Intent intent = new Intent("DASHBOARD_BROADCAST");
            intent.putExtra("DASHBOARD_BROADCAST_CODE", 66);
            context.sendBroadcast(intent);
         } catch (Exception exception) {
            exception.printStackTrace();
         }
      }

      // Cleared also when fullBitmap is null or an Exception is caught.
      cameraFragment.isProcessing = false;
      return t_2.a;
   }
}
