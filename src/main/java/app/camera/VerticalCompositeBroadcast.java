/*
 * Refreshes the vertical preview's second-half buffer from the fragment's current full frame with
 * f_2.x. While recording, it also feeds a stacked frame to the screen recorder, then sends the
 * dashboard broadcast with code 66. invoke creates a fresh copy bound to the same fragment and
 * runs it at once; the scope argument is unused. Each run ends by clearing the fragment's
 * isCaptureStarted flag.
 */
package app.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.player.binding.CameraFragmentBinding;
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
 * Coroutine body that grows secondHalfBitmap from fullBitmap while waterFallPreviewImage is visible and
 * sends a dashboard broadcast on every call with a non-null fullBitmap.
 */
public final class VerticalCompositeBroadcast extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Supplies fullBitmap, secondHalfBitmap, prefHelper, binding, mActivity and screenRecorder on
    * each run.
    */
   public final AppCameraFragment fragment;

   public VerticalCompositeBroadcast(AppCameraFragment appCameraFragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = appCameraFragment;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The value argument is ignored; only the fragment is carried into the new instance.
      return new VerticalCompositeBroadcast(this.fragment, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      VerticalCompositeBroadcast task = (VerticalCompositeBroadcast) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   // Updates the composite while the video mode layout is shown, then notifies the dashboard.
   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      AppCameraFragment cameraFragment = this.fragment;
      // Read once into a local, so the buffer update and the recorded frame use the same bitmap
      // even if the field is replaced meanwhile.
      Bitmap fullBitmap = cameraFragment.fullBitmap;
      if (fullBitmap != null) {
         try {
            AppPrefs prefs = cameraFragment.prefHelper;
            // The thrown UninitializedPropertyAccessException is swallowed by the catch below, so
            // no broadcast is sent on that run.
            if (prefs == null) {
               Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
               throw null;
            }

            int step = f_2.j(prefs) + 2;
            CameraFragmentBinding binding = cameraFragment.binding;
            View layout;
            boolean visible;
            // A null binding or layout counts as hidden: the buffer update is skipped, but the
            // broadcast is still sent.
            if (binding != null && (layout = binding.waterFallPreviewImage) != null && layout.getVisibility() == View.VISIBLE) {
               visible = true;
            } else {
               visible = false;
            }

            if (visible) {
               // The returned bitmap is stored back into the fragment and also kept locally for
               // drawing.
               Bitmap buffer = cameraFragment.secondHalfBitmap = f_2.x(fullBitmap, cameraFragment.secondHalfBitmap, step);
               if (AppCameraFragment.isRecording) {
                  Bitmap frame = Bitmap.createBitmap(fullBitmap.getWidth(), fullBitmap.getHeight(),
                          Bitmap.Config.ARGB_8888);
                  Intrinsics.checkNotNullExpressionValue(frame, "createBitmap(fullBitmap.\u2026 Bitmap.Config.ARGB_8888)");
                  Canvas canvas = new Canvas(frame);
                  canvas.drawBitmap(fullBitmap, 0.0F, 0.0F, null);
                  // The buffer is drawn from half the height, using integer division (height 1921
                  // gives y = 960), below the full frame drawn at the origin.
                  canvas.drawBitmap(buffer, 0.0F, fullBitmap.getHeight() / 2, null);
                  ScreenRecorder recorder = cameraFragment.screenRecorder;
                  if (recorder != null) {
                     recorder.drawFrame(frame);
                  }
               }
            }

            // Reached only when no step above threw, so any earlier exception skips the broadcast.
            Context context = cameraFragment.mActivity;
            if (context == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mActivity");
               throw null;
            }

            Intent intent = new Intent("DASHBOARD_BROADCAST");
            intent.putExtra("DASHBOARD_BROADCAST_CODE", 66);
            context.sendBroadcast(intent);
         } catch (Exception exception) {
            exception.printStackTrace();
         }
      }

      // Cleared on every path, including a null fullBitmap and a caught exception.
      cameraFragment.isCaptureStarted = false;
      return Unit.INSTANCE;
   }
}
