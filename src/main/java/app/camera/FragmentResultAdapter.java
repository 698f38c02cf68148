package app.camera;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.b1_2;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.MelvaNiaPlayerFragment;

import f6.a_2;

import gc.p_2;

import hc.j_2;

import q.s0_2;

import qc.e1_2;
import qc.v0_2;
import qc.k_2;

import vc.w_2;

import wb.t_2;

import zb.f_2;
import zb.g_2;

/**
 * kind picks the behaviour: 0 and 1 handle fragment results for target, and any other kind folds
 * coroutine context elements against the context held by target as uc.t_2.
 */
public final class FragmentResultAdapter extends j_2 implements p_2 {
   public final int kind;
   public final Object target;

   public FragmentResultAdapter(Object target, int kind) {
      super(2);
      this.kind = kind;
      this.target = target;
   }

   public final void onFragmentResult(Bundle bundle, String requestKey) {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
      // Kind 0 expects target to be an AppCameraFragment; a missing key yields false.
      case 0:
         a_2.i(requestKey, "<anonymous parameter 0>");
         a_2.i(bundle, "bundle");
         ((AppCameraFragment)target).premiumBackForFilter = bundle.getBoolean("PREMIUM_BACK_FOR_FILTER_POPUP_KEY");
         break;
      // Any other kind expects a MelvaNiaPlayerFragment. Missing keys yield false, empty
      // strings and 0.
      default:
         a_2.i(requestKey, "<anonymous parameter 0>");
         a_2.i(bundle, "bundle");
         MelvaNiaPlayerFragment fragment = (MelvaNiaPlayerFragment)target;
         fragment.hasAudio = bundle.getBoolean("BACK_SELECT");
         String path = bundle.getString("BACK_SELECT_PATH", "");
         a_2.h(path, "bundle.getString(\"BACK_SELECT_PATH\", \"\")");
         fragment.audioPath = path;
         String name = bundle.getString("BACK_SELECT_NAME", "");
         a_2.h(name, "bundle.getString(\"BACK_SELECT_NAME\", \"\")");
         fragment.audioName = name;
         fragment.savedPosition = bundle.getLong("BACK_SELECT_DURATION", 0L);
         // The fields are set first because setupViews and the b1_2 constructor read them.
         fragment.setupViews();
         Activity activity = fragment.activity;
         if (activity != null) {
            new b1_2(activity, fragment.audioPath, fragment.getArgs().label, fragment.savedPosition, fragment);
            return;
         }

         a_2.A("mActivity");
         throw null;
      }

   }

   @Override
   public final Object e(Object first, Object second) {
      t_2 unit = t_2.a;
      switch(this.kind) {
      case 0: {
         String requestKey = (String)first;
         // Arguments arrive as request key then bundle and are passed in reverse order.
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
         f_2 element = (f_2)second;
         g_2 key = element.getKey();
         f_2 collectElement = ((uc.t_2)this.target).e.k(key);
         if (key == s0_2.b) {
            v0_2 collectJob = (v0_2)collectElement;
            v0_2 emissionJob = (v0_2)element;

            // Walk up the parent chain of scoped jobs until the collector's job is reached.
            while (true) {
               if (emissionJob == null) {
                  break;
               }

               // A job that is not w_2 ends the walk and is compared as it is.
               if (emissionJob == collectJob || !(emissionJob instanceof w_2)) {
                  break;
               }

               e1_2 scopedJob = (e1_2)emissionJob;
               k_2 parentHandle = (k_2)e1_2.b.get(scopedJob);
               if (parentHandle != null) {
                  emissionJob = parentHandle.getParent();
                  continue;
               }

               // Without a parent handle the walk ends at null, which matches only a null
               // collector job.
               emissionJob = null;
            }

            if (emissionJob != collectJob) {
               throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                       + emissionJob + ", expected child of " + collectJob
                       + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                       .toString());
            }

            // A matching job adds one only when the collector's context holds a job.
            return collectJob != null ? count + 1 : count;
         }

         if (element != collectElement) {
            // A mismatch drops the count to Integer.MIN_VALUE, so later increments of one per
            // element keep it negative.
            count = Integer.MIN_VALUE;
         } else {
            count++;
         }

         return count;
      }
      }
   }
}
