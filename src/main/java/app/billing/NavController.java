/*
 * Handles Play Billing responses for the weekly trial helper. If a purchases query fails, or
 * handlePurchases rejects its list, the helper is marked not purchased and the product is loaded.
 * An OK acknowledgement reports the purchase. The loaded product details are searched for the
 * weekly trial id, and the match goes to the callback on the UI thread.
 */
package app.billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

import java.util.List;

/** Listener group of the weekly trial helper (WeeklyTrialBilling mode 2). */
public final class NavController implements PurchasesResponseListener, AcknowledgePurchaseResponseListener, ProductDetailsResponseListener {
    public final WeeklyTrialBilling manager;

    public NavController(WeeklyTrialBilling manager) {
        this.manager = manager;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List purchases) {
        Log.i("WeeklyTrialPurchase", "queryPurchasesAsync responseCode: Weekly " + purchases);
        // handlePurchases runs only when the code is 0. A false result takes the same
        // not-purchased path as an error code.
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
    public void onProductDetailsResponse(BillingResult result, List productDetails) {
        // An empty but non-null list still reaches the UI callback, with null as the details.
        if (result.getResponseCode() != 0 || productDetails == null) {
            return;
        }
        Activity activity = manager.activity;
        ProductDetails trial = null;
        for (Object item : productDetails) {
            ProductDetails details = (ProductDetails) item;
            // The first entry whose id equals R.string.remove_weekly_trial wins, and later entries
            // are not checked.
            if (details.getProductId().equals(activity.getString(R.string.remove_weekly_trial))) {
                trial = details;
                break;
            }
        }
        ProductDetails found = trial;
        activity.runOnUiThread(() -> {
            OfferEventListener callback = (OfferEventListener) manager.callback;
            if (callback != null) {
                callback.onProductDetailsLoaded(found);
            }
        });
    }
}
