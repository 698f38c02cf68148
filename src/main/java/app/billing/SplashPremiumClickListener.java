/*
 * Routes clicks on the splash premium screen to one of three fragment actions, picked by the id
 * fixed at construction. Several ids share each action, so one class serves the close, buy and
 * restore buttons of more than one layout.
 */
package app.billing;

import android.view.View;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.premium.SplashPremiumFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SplashPremiumClickListener implements View.OnClickListener {
    /**
     * Selects the action and is never changed after construction.
     */
    public final int id;
    public final SplashPremiumFragment manager;

    @Override
    public void onClick(View view) {
        SplashPremiumFragment this$0 = this.manager;
        // Ids 0, 2, 4 and 6 close the screen, and ids 1 and 3 start a purchase with the clicked
        // view. Id 5 and any other id restore purchases.
        switch (this.id) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.closePremium();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Kotlin's checkNotNullExpressionValue throws if the clicked view is null, so a
                // purchase or restore never starts without a view.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                this$0.startPendingPurchase(view);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.closePremium();
                break;
            case 3:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                this$0.startPendingPurchase(view);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.closePremium();
                break;
            case 5:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                this$0.restorePurchase(view);
                break;
            case 6:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.closePremium();
                break;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                this$0.restorePurchase(view);
                break;
        }
    }

    public SplashPremiumClickListener(SplashPremiumFragment manager, int id) {
        this.id = id;
        this.manager = manager;
    }
}
