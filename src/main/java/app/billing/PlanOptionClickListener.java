/*
 * Handles plan-selection taps for the second premium layout. Each listener is bound to one of
 * three ids; a tap writes the matching plan number into the fragment's shared selectedPlan and
 * calls AppUtils.highlightPlanTwo with the FragmentPremiumTwoBinding to mark the chosen option.
 * Apart from the binding type and the highlight method, it uses the same mapping as
 * PlanChoiceClickListener.
 */
package app.billing;

import android.app.Activity;
import android.view.View;

import com.bumptech.glide.AppUtils;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.premium.SplashPremiumFragment;

import app.player.binding.FragmentPremiumTwoBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PlanOptionClickListener implements View.OnClickListener {
    public final FragmentPremiumTwoBinding option;
    public final int id;
    public final SplashPremiumFragment manager;

    @Override
    public void onClick(View view) {
        SplashPremiumFragment this$0 = this.manager;
        FragmentPremiumTwoBinding option = this.option;
        // Mapping: id 0 gives plan 2, id 1 gives plan 1, and any other id gives plan 3. A repeat
        // tap on the current plan is ignored, so the highlight runs only when the selection
        // changes.
        switch (this.id) {
            case 0: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (this$0.selectedPlan != 2) {
                    this$0.selectedPlan = 2;
                    Activity activity = this$0.activity;
                    // selectedPlan is updated before this check, so if the activity is still unset
                    // the new plan is kept but the exception stops the highlight.
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    AppUtils.highlightPlanTwo(activity, 2, option);
                }
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (this$0.selectedPlan != 1) {
                    this$0.selectedPlan = 1;
                    Activity activity = this$0.activity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    AppUtils.highlightPlanTwo(activity, 1, option);
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (this$0.selectedPlan != 3) {
                    this$0.selectedPlan = 3;
                    Activity activity = this$0.activity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    AppUtils.highlightPlanTwo(activity, 3, option);
                }
                break;
            }
        }
    }

    /**
     * The id is fixed here and never changes, so each listener always selects the same plan.
     */
    public PlanOptionClickListener(SplashPremiumFragment splashPremiumFragment, FragmentPremiumTwoBinding fragmentPremiumTwoBinding, int i) {
        this.id = i;
        this.manager = splashPremiumFragment;
        this.option = fragmentPremiumTwoBinding;
    }
}
