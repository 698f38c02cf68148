/*
 * Selects a plan on a FragmentPremiumTwoBinding layout when a plan card is tapped. The
 * constructor's id picks plan type 2, 1 or 3, which is stored in the fragment's premiumType and
 * passed with the binding to AppUtils.highlightPlanTwo. A tap on the plan that is already selected
 * changes nothing.
 */
package app.billing;

import android.app.Activity;
import android.view.View;

import com.bumptech.glide.AppUtils;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.premium.DashboardPremiumFragment;

import app.player.binding.FragmentPremiumTwoBinding;
import kotlin.jvm.internal.Intrinsics;

/** Plan card taps on DashboardPremiumFragment: 0 monthly (plan 2), 1 lifetime (plan 1), 2 weekly (plan 3). */
public final class PremiumPurchaseClickListener implements View.OnClickListener {
    /**
     * The layout binding that highlightPlanTwo receives along with the chosen plan type.
     */
    public final FragmentPremiumTwoBinding option;
    /**
     * Maps 0 to plan 2 and 1 to plan 1. Every other value maps to plan 3.
     */
    public final int id;
    public final DashboardPremiumFragment manager;

    @Override
    public void onClick(View view) {
        DashboardPremiumFragment this$0 = this.manager;
        FragmentPremiumTwoBinding option = this.option;
        switch (this.id) {
            case 0: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // premiumType is checked before it is written, so highlightPlanTwo runs only on an
                // actual change of plan.
                if (this$0.premiumType != 2) {
                    this$0.premiumType = 2;
                    Activity activity = this$0.hostActivity;
                    // If hostActivity was never set, this throws
                    // UninitializedPropertyAccessException with premiumType already updated, and
                    // the throw null that follows never runs.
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
                if (this$0.premiumType != 1) {
                    this$0.premiumType = 1;
                    Activity activity = this$0.hostActivity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    AppUtils.highlightPlanTwo(activity, 1, option);
                }
                break;
            }
            // Example: id 5 with premiumType 2 falls through to here, sets premiumType to 3 and
            // highlights plan 3.
            default: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (this$0.premiumType != 3) {
                    this$0.premiumType = 3;
                    Activity activity = this$0.hostActivity;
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
     * The id is stored unvalidated, because onClick treats any unknown value as the weekly plan.
     */
    public PremiumPurchaseClickListener(DashboardPremiumFragment dashboardPremiumFragment, FragmentPremiumTwoBinding premiumBinding, int i) {
        this.id = i;
        this.manager = dashboardPremiumFragment;
        this.option = premiumBinding;
    }
}
