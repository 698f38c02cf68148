package app.billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * Connection listener of the billing helpers: once the client is set up, the owner checks its
 * product's purchases. Variants 0, 2, 5 belong to WeeklyTrialBilling, 1, 3, 4 to WeeklyPurchase.
 */
public final class SharedPrefsUtil implements BillingClientStateListener {
    public final Object owner;
    public final int variant;

    public SharedPrefsUtil(Object owner, int variant) {
        this.owner = owner;
        this.variant = variant;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() != 0) {
            return;
        }
        switch (this.variant) {
            case 0:
            case 2:
            case 5:
                ((WeeklyTrialBilling) this.owner).checkPurchaseHistory();
                break;
            default:
                ((WeeklyPurchase) this.owner).checkPurchaseHistory();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
