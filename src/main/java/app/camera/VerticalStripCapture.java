/*
 * Runs one step of a vertical scan. Each call moves the fragment's frameCount forward by a
 * preference-derived step, cuts the given frame at that offset with f_2.l and merges the cut with
 * the overlay from earlier steps. While the offset stays within the height, resultBitmap is built
 * with f_2.f and f_2.u receives 44. Past the height, the cut uses the full height, the overlay
 * becomes the result, capture and recording stop, and f_2.u receives 44 then 55. All progress
 * lives on the fragment and its static flags.
 */
package app.camera;

import android.app.Activity;
import android.graphics.Bitmap;

import app.prefs.AppPrefs;
import app.prefs.ScreenRecorder;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import androidx.camera.extensions.internal.sessionprocessor.f_2;

/**
 * Coroutine body that advances a downward scan by one step per call, growing overlayBitmap and
 * refreshing resultBitmap, and finishes once the offset passes the bitmap height.
 */
public final class VerticalStripCapture extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Frame fixed at construction and carried over by create; it may be null.
    */
   public final Bitmap bitmap;
   /**
    * Holds frameCount, overlayBitmap and resultBitmap across runs.
    */
   public final AppCameraFragment fragment;

   public VerticalStripCapture(AppCameraFragment appCameraFragment, Bitmap bitmap, Continuation continuation) {
      super(2, continuation);
      this.fragment = appCameraFragment;
      this.bitmap = bitmap;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new VerticalStripCapture(this.fragment, this.bitmap, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      VerticalStripCapture task = (VerticalStripCapture) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   // Advances the scan line down the frame and stores the captured strip.
   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      AppCameraFragment cameraFragment = this.fragment;
      Bitmap source = this.bitmap;
      // A null bitmap does nothing except clear isCaptureStarted below.
      if (source != null) {
         try {
            int height = source.getHeight();
            AppPrefs prefs = cameraFragment.prefHelper;
            if (prefs == null) {
               Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
               throw null;
            }

            int step = f_2.j(prefs) + 2;
            // Example: frameCount 20 and a step of 4 (f_2.j returning 2) give offset 24.
            int offset = cameraFragment.frameCount + step;
            // Stored before the bound check, so once past the height every later call takes the
            // finishing branch until frameCount is reset.
            cameraFragment.frameCount = offset;
            // Equality still counts as in range: with height 1920, offset 1920 takes this branch
            // and the next step goes past.
            if (offset <= height) {
               Bitmap strip = f_2.l(source, offset);
               Bitmap previous = cameraFragment.overlayBitmap;
               // A first step with no overlay keeps the single cut as is; later steps merge the
               // new cut first and the earlier overlay second.
               if (previous != null) {
                  strip = f_2.c(strip, previous);
               }

               cameraFragment.overlayBitmap = strip;
               Activity activity = cameraFragment.mActivity;
               if (activity == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                  throw null;
               }

               // overlayBitmap keeps the merged bitmap, and resultBitmap gets the f_2.f output
               // made from it.
               cameraFragment.resultBitmap = f_2.f(strip, activity);
               Activity currentActivity = cameraFragment.mActivity;
               if (currentActivity == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                  throw null;
               }

               f_2.u(currentActivity, 44);
               if (AppCameraFragment.isRecording) {
                  Bitmap composite = cameraFragment.resultBitmap;
                  // Throws NullPointerException if resultBitmap is null; the catch below swallows
                  // it, so the recorder gets no frame.
                  Intrinsics.checkNotNull(composite);
                  Bitmap frame = f_2.c(source, composite);
                  ScreenRecorder recorder = cameraFragment.screenRecorder;
                  if (recorder != null) {
                     recorder.drawFrame(frame);
                  }
               }
            } else {
               // Cuts at height rather than offset, so an overshoot such as offset 1925 on height
               // 1920 is clamped.
               Bitmap strip = f_2.l(source, height);
               Bitmap previous = cameraFragment.overlayBitmap;
               Bitmap combined;
               if (previous == null) {
                  // With no earlier overlay, the clamped cut is passed through f_2.l a second time
                  // at the same height.
                  combined = f_2.l(strip, height);
               } else {
                  combined = f_2.c(strip, previous);
               }

               cameraFragment.overlayBitmap = combined;
               // Unlike the in-range branch, the result is the merged overlay itself, without
               // f_2.f.
               cameraFragment.resultBitmap = combined;
               Activity activity = cameraFragment.mActivity;
               if (activity == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                  throw null;
               }

               f_2.u(activity, 44);
               // Cleared whether or not a recording is active.
               AppCameraFragment.isCapturing = false;
               if (AppCameraFragment.isRecording) {
                  // Cleared before the final frame is drawn, so this stop path runs at most once
                  // per recording.
                  AppCameraFragment.isRecording = false;
                  Bitmap composite = cameraFragment.resultBitmap;
                  Intrinsics.checkNotNull(composite);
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

               Activity currentActivity = cameraFragment.mActivity;
               if (currentActivity == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                  throw null;
               }

               // This branch sends 44 and then 55, while the in-range branch sends only 44.
               f_2.u(currentActivity, 55);
            }
         } catch (Exception exception) {
            exception.printStackTrace();
         }
      }

      // Reached after success, after a caught exception, and when the bitmap is null.
      cameraFragment.isCaptureStarted = false;
      return Unit.INSTANCE;
   }
}
