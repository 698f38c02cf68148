/*
 * One Function2 whose behaviour is fixed by kind at construction. Kinds 0 and 1 pass a request key
 * and a Bundle to onFragmentResult. Kind 0 copies one flag into an AppCameraFragment. Kind 1 falls
 * to the default branch, which copies an audio selection into a MelvaNiaPlayerFragment, rebuilds
 * its UI and constructs b1_2. Any other kind is a fold step over coroutine context elements. It
 * takes a running count and one element, returning the count plus one on a match or
 * Integer.MIN_VALUE on a mismatch, and throws when a Job belongs to another coroutine.
 */
package app.camera;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.b1_2;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.MelvaNiaPlayerFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.ChildHandle;

import kotlinx.coroutines.internal.ScopeCoroutine;

import kotlin.Unit;

import kotlin.coroutines.CoroutineContext;

/**
 * kind picks the behaviour: 0 and 1 handle fragment results for target, and any other kind folds
 * coroutine context elements against the collect context of target, a flow SafeCollector.
 */
public final class FragmentResultAdapter extends Lambda implements Function2 {
   /**
    * 0 or 1 selects fragment-result handling; every other value selects the context fold in
    * invoke.
    */
   public final int kind;
   /**
    * Cast on each use to the type the kind needs, so a mismatched kind and target fail with
    * ClassCastException.
    */
   public final Object target;

   public FragmentResultAdapter(Object target, int kind) {
      super(2);
      this.kind = kind;
      this.target = target;
   }

   /**
    * Parameters come in (bundle, key) order, the reverse of invoke's (key, bundle); requestKey is
    * null-checked but never read.
    */
   public final void onFragmentResult(Bundle bundle, String requestKey) {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 0:
         // Kind 0 only checks its arguments and copies the popup flag, which reads false when the
         // key is absent.
         Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
         Intrinsics.checkNotNullParameter(bundle, "bundle");
         ((AppCameraFragment)target).filterPopupShown = bundle.getBoolean("PREMIUM_BACK_FOR_FILTER_POPUP_KEY");
         break;
      // Any other kind expects a MelvaNiaPlayerFragment. Missing keys yield false, empty
      // strings and 0.
      default:
         Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
         Intrinsics.checkNotNullParameter(bundle, "bundle");
         MelvaNiaPlayerFragment fragment = (MelvaNiaPlayerFragment)target;
         fragment.isAudioSelected = bundle.getBoolean("BACK_SELECT");
         String path = bundle.getString("BACK_SELECT_PATH", "");
         Intrinsics.checkNotNullExpressionValue(path, "bundle.getString(\"BACK_SELECT_PATH\", \"\")");
         fragment.selectedAudioPath = path;
         String name = bundle.getString("BACK_SELECT_NAME", "");
         Intrinsics.checkNotNullExpressionValue(name, "bundle.getString(\"BACK_SELECT_NAME\", \"\")");
         fragment.selectedAudioTitle = name;
         fragment.selectedAudioDurationMs = bundle.getLong("BACK_SELECT_DURATION", 0L);
         // The fields are set first because setupUi and the b1_2 constructor read them.
         fragment.setupUi();
         Activity activity = fragment.mActivity;
         if (activity != null) {
            // The b1_2 instance is built only for what its constructor does; the reference is
            // discarded.
            new b1_2(activity, fragment.selectedAudioPath, fragment.getArgs().filePath, fragment.selectedAudioDurationMs, fragment);
            return;
         }

         // A null mActivity is reported as an uninitialized lateinit property; the throw null
         // after it is never reached.
         Intrinsics.throwUninitializedPropertyAccessException("mActivity");
         throw null;
      }

   }

   @Override
   public final Object invoke(Object first, Object second) {
      Unit unit = Unit.INSTANCE;
      switch(this.kind) {
      case 0: {
         String requestKey = (String)first;
         this.onFragmentResult((Bundle)second, requestKey);
         return unit;
      }
      case 1: {
         String requestKey = (String)first;
         this.onFragmentResult((Bundle)second, requestKey);
         return unit;
      }
      default: {
         // Counts matching context elements and rejects emissions from another coroutine.
         int count = ((Number)first).intValue();
         CoroutineContext.Element element = (CoroutineContext.Element)second;
         CoroutineContext.Key key = element.getKey();
         // Same key looked up in the collector's context; null when that context holds no such
         // element.
         CoroutineContext.Element collectElement = ((kotlinx.coroutines.flow.internal.SafeCollector)this.target).collectContext.get(key);
         // For Job, a match means the emitting job, or one of its ScopeCoroutine ancestors, is the
         // collector's job.
         if (key == Job.Key) {
            Job collectJob = (Job)collectElement;
            Job emissionJob = (Job)element;

            // Walk up the parent chain of scoped jobs until the collector's job is reached.
            while (true) {
               if (emissionJob == null) {
                  break;
               }

               // A job that is not a ScopeCoroutine ends the walk and is compared as it is.
               if (emissionJob == collectJob || !(emissionJob instanceof ScopeCoroutine)) {
                  break;
               }

               JobSupport scopedJob = (JobSupport)emissionJob;
               // A ScopeCoroutine with no parent handle ends the walk at null, which then matches
               // only a collector with no job.
               ChildHandle parentHandle = scopedJob.getParentHandle$kotlinx_coroutines_core();
               if (parentHandle != null) {
                  emissionJob = parentHandle.getParent();
                  continue;
               }

               emissionJob = null;
            }

            // Example: an emission from a launched child job, which is not a ScopeCoroutine, stops
            // the walk at that job, differs from collectJob and throws.
            if (emissionJob != collectJob) {
               throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                       + emissionJob + ", expected child of " + collectJob
                       + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                       .toString());
            }

            // A matched Job adds one, except when both jobs are null, which leaves the count
            // unchanged.
            return collectJob != null ? count + 1 : count;
         }

         // Other elements must be the very same instance. One mismatch sets MIN_VALUE, and later
         // matches only add to that, for example MIN_VALUE + 1, so the total stays far below any
         // real element count.
         if (element != collectElement) {
            count = Integer.MIN_VALUE;
         } else {
            count++;
         }

         return count;
      }
      }
   }
}
