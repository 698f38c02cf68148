/*
 * Receives three Play Billing responses for WeeklyPurchase and turns them into calls on it. A
 * purchases query that fails, or that handlePurchases rejects, first runs revokeAccess and then
 * querySkuForPurchase. A successful acknowledgement calls grantAccess. SKU details are searched
 * for the remove_weekly id, and the match goes to the manager's ConsentListener on the UI thread.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

import java.util.List;

/** Listener group of the weekly subscription helper (WeeklyPurchase mode 2). */
public final class ConsentPurchaseListener implements PurchasesResponseListener, AcknowledgePurchaseResponseListener, SkuDetailsResponseListener {
    public final WeeklyPurchase manager;

    public ConsentPurchaseListener(WeeklyPurchase manager) {
        this.manager = manager;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List purchases) {
        // Code 0 is the billing library's OK code. Any other code, or a false result from
        // handlePurchases, leads to the revoke and re-query.
        if (result.getResponseCode() != 0 || !manager.handlePurchases(purchases)) {
            manager.revokeAccess();
            manager.querySkuForPurchase();
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        // A failed acknowledgement does nothing here, so no access is granted.
        if (result.getResponseCode() == 0) {
            manager.grantAccess();
        }
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List skuDetails) {
        // An error or an empty list returns early, and the listener is not called at all.
        if (result.getResponseCode() != 0 || skuDetails == null || skuDetails.isEmpty()) {
            return;
        }
        Activity activity = manager.activity;
        SkuDetails weekly = null;
        for (Object item : skuDetails) {
            SkuDetails details = (SkuDetails) item;
            if (details != null && details.getSku().equals(activity.getString(R.string.remove_weekly))) {
                weekly = details;
                break;
            }
        }
        // weekly is reassigned in the loop, so it is copied to a final local that the lambda can
        // capture.
        SkuDetails found = weekly;
        activity.runOnUiThread(() -> {
            ConsentListener callback = (ConsentListener) manager.listener;
            if (callback != null) {
                // found may be null when no entry matches remove_weekly, which is why the callback
                // takes a nullable value.
                callback.onSubscriptionDetails(found);
            }
        });
    }
}
