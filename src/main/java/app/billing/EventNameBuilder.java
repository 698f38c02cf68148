/*
 * Handles three Play Billing responses for the lifetime helper. If a purchases query fails, or
 * handlePurchases rejects its list, the helper is marked not purchased and the product is loaded.
 * An acknowledged purchase reports success. Loaded product details are searched for the lifetime
 * product id, and the match goes to the callback on the UI thread.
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

/** Listener group of the lifetime helper (WeeklyTrialBilling mode 0). */
public final class EventNameBuilder implements PurchasesResponseListener, AcknowledgePurchaseResponseListener, SkuDetailsResponseListener {
    public final WeeklyTrialBilling manager;

    public EventNameBuilder(WeeklyTrialBilling manager) {
        this.manager = manager;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List purchases) {
        // A nonzero code short-circuits the check, so handlePurchases only sees the list from a
        // successful query.
        if (result.getResponseCode() != 0 || !manager.handlePurchases(purchases)) {
            manager.onNotPurchased();
            manager.queryProductSkuForPurchase();
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        if (result.getResponseCode() == 0) {
            manager.onPurchased();
        }
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List skuDetails) {
        // On an error, a null list or an empty list, the callback is never called. A list with no
        // matching entry still sends null.
        if (result.getResponseCode() != 0 || skuDetails == null || skuDetails.isEmpty()) {
            return;
        }
        Activity activity = manager.activity;
        SkuDetails lifetime = null;
        for (Object item : skuDetails) {
            SkuDetails details = (SkuDetails) item;
            if (details != null && details.getSku().equals(activity.getString(R.string.remove_lifetime))) {
                lifetime = details;
                break;
            }
        }
        SkuDetails found = lifetime;
        // found is a final copy the lambda can capture. The callback is read when the UI thread
        // runs the lambda, so a callback cleared in the meantime is skipped.
        activity.runOnUiThread(() -> {
            OfferSelectionListener callback = (OfferSelectionListener) manager.callback;
            if (callback != null) {
                callback.onLifetimeDetails(found);
            }
        });
    }
}
