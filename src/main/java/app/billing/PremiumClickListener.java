package app.billing;

import android.view.View;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.premium.DashboardPremiumFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Close and continue taps on DashboardPremiumFragment, a pair of codes per layout: 0/1 layout
 * four, 2/3 layout three, 4/5 layout one, 6/7 layout two. Even codes close; odd codes buy, the
 * trial layouts (1, 3) the weekly trial, the plan layouts (5, 7) the selected plan.
 */
public final class PremiumClickListener implements View.OnClickListener {
    public final int id;
    public final DashboardPremiumFragment manager;

    public PremiumClickListener(DashboardPremiumFragment manager, int id) {
        this.id = id;
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        DashboardPremiumFragment this$0 = this.manager;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        switch (this.id) {
            case 1:
            case 3:
                this$0.retryPurchaseFlow(view);
                break;
            case 5:
            case 7:
                this$0.launchPurchaseFlow(view);
                break;
            default:
                this$0.closeWithResult();
                break;
        }
    }
}
