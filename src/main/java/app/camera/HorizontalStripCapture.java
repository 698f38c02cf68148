/*
 * Runs one step of a horizontal scan. Each call moves the fragment's frameCount forward by a
 * preference-derived step, cuts the given frame at that offset and merges the cut with the overlay
 * from earlier steps. While the offset stays within the frame width, resultBitmap is built from
 * the overlay with f_2.e and f_2.u receives 44. Once the offset passes the width, the cut uses the
 * full width, the overlay itself becomes the result, capture and recording are stopped, and f_2.u
 * receives 44 then 55. All progress lives on the fragment and its static flags, so each run
 * depends on the ones before it.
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
 * Same scan as the vertical one but along the width, cutting strips with f_2.h fitted to the
 * preview's width and height (recordWidth, recordHeight) and building the composite with f_2.e.
 */
public final class HorizontalStripCapture extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Frame fixed at construction and carried over by create; it may be null.
    */
   public final Bitmap bitmap;
   /**
    * Holds frameCount, overlayBitmap, resultBitmap and recordWidth/recordHeight across runs.
    */
   public final AppCameraFragment fragment;

   public HorizontalStripCapture(AppCameraFragment appCameraFragment, Bitmap bitmap, Continuation continuation) {
      super(2, continuation);
      this.fragment = appCameraFragment;
      this.bitmap = bitmap;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new HorizontalStripCapture(this.fragment, this.bitmap, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      HorizontalStripCapture task = (HorizontalStripCapture) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   // Advances the scan line across the frame and stores the captured strip.
   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      AppCameraFragment cameraFragment = this.fragment;
      Bitmap source = this.bitmap;
      // A null bitmap does nothing except clear isCaptureStarted below.
      if (source != null) {
         try {
            int width = source.getWidth();
            AppPrefs prefs = cameraFragment.prefHelper;
            if (prefs == null) {
               Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
               throw null;
            }

            int step = f_2.j(prefs) + 2;
            // Example: frameCount 10 and a step of 5 (f_2.j returning 3) give offset 15.
            int offset = cameraFragment.frameCount + step;
            // Stored before the bound check, so once past the width every later call takes the
            // finishing branch until frameCount is reset.
            cameraFragment.frameCount = offset;
            // Equality still counts as in range: with width 1080, offset 1080 takes this branch
            // and the next step goes past.
            if (offset <= width) {
               Bitmap strip = f_2.h(source, offset, cameraFragment.recordWidth, cameraFragment.recordHeight);
               Bitmap previous = cameraFragment.overlayBitmap;
               Bitmap combined;
               if (previous == null) {
                  // With no previous strip the new strip is cut a second time at frameCount,
                  // which already equals offset.
                  combined = f_2.h(strip, cameraFragment.frameCount, cameraFragment.recordWidth, cameraFragment.recordHeight);
               } else {
                  // Merge order is new strip first, earlier overlay second.
                  combined = f_2.c(strip, previous);
               }

               // overlayBitmap keeps the merged bitmap, and resultBitmap gets the f_2.e output
               // made from it.
               cameraFragment.overlayBitmap = combined;
               Activity activity = cameraFragment.mActivity;
               if (activity == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                  throw null;
               }

               cameraFragment.resultBitmap = f_2.e(combined, activity);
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
                  // The recorded frame merges the full source frame with the composite, in that
                  // order.
                  Bitmap frame = f_2.c(source, composite);
                  ScreenRecorder recorder = cameraFragment.screenRecorder;
                  if (recorder != null) {
                     recorder.drawFrame(frame);
                  }
               }
            } else {
               // Cuts at width rather than offset, so an overshoot such as offset 1085 on width
               // 1080 is clamped.
               Bitmap strip = f_2.h(source, width, cameraFragment.recordWidth, cameraFragment.recordHeight);
               Bitmap previous = cameraFragment.overlayBitmap;
               Bitmap combined;
               if (previous == null) {
                  combined = f_2.h(strip, width, cameraFragment.recordWidth, cameraFragment.recordHeight);
               } else {
                  combined = f_2.c(strip, previous);
               }

               cameraFragment.overlayBitmap = combined;
               // Unlike the in-range branch, the result is the merged overlay itself, without
               // f_2.e.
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
