/*
 * Receives three asynchronous Play Billing replies for a mode 1 WeeklyPurchase and feeds each back
 * into that manager. A purchases reply either ends once handlePurchases settles a purchased item,
 * or falls back to revokeAccess followed by a product-details query. A details reply is searched
 * for the weekly dialog product and handed to the UI thread, and a successful acknowledgement
 * grants access. Nothing is kept here beyond the manager reference.
 */
package app.billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.applovin.impl.sdk.l0_2;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import kotlin.jvm.internal.Intrinsics;

public final class WeeklyPurchaseListener implements AcknowledgePurchaseResponseListener, ProductDetailsResponseListener, PurchasesResponseListener {
    public final WeeklyPurchase manager;

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        WeeklyPurchase this$0 = this.manager;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Any non-zero code leaves access and preferences unchanged.
        if (billingResult.getResponseCode() == 0) {
            this$0.grantAccess();
        }
    }

    /* -------------------------------------- QUERY INAPP SUBS PURCHASED DATA -------------------------------------- */

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        WeeklyPurchase this$0 = this.manager;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "result");
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        if (billingResult.getResponseCode() == 0) {
            Log.i("WeeklyPurchase", "queryPurchasesAsync responseCode: Weekly " + purchases);
            Iterator iterator = purchases.iterator();
            // The loop stops at the first item in PURCHASED state for which handlePurchases, given
            // the whole list, returns true. Reaching the end without that, including on an empty
            // list, revokes access and asks for product details. For example, one purchased item
            // of another product makes handlePurchases return false, so the loop runs out and
            // access is revoked.
            while (true) {
                if (iterator.hasNext()) {
                    Purchase purchase = (Purchase) iterator.next();
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && this$0.handlePurchases(purchases)) {
                        break;
                    }
                } else {
                    this$0.revokeAccess();
                    this$0.querySkuForPurchase();
                    break;
                }
            }
        } else {
            // A failed query takes the same fallback as a list with no handled purchase.
            this$0.revokeAccess();
            this$0.querySkuForPurchase();
        }
    }

    /* -------------------------------------- QUERY SUBS PRICE DATA -------------------------------------- */

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List skuDetailsList) {
        WeeklyPurchase this$0 = this.manager;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // A failed query returns before anything is posted to the UI thread.
        if (billingResult.getResponseCode() != 0) {
            return;
        }
        // Stays null when no product id equals remove_weekly_dialog, and the null is still passed
        // on with code 26 to the UI-thread runnable.
        Object skuDetails = null;
        for (Object item : skuDetailsList) {
            ProductDetails temp = (ProductDetails) item;
            Activity activity = this$0.activity;
            if (!Intrinsics.areEqual(temp.getProductId(), activity.getString(R.string.remove_weekly_dialog))) {
            } else {
                skuDetails = item;
                break;
            }
        }
        skuDetails = (ProductDetails) skuDetails;

        l0_2 extraBuilder = new l0_2(26, this$0, skuDetails);
        this$0.activity.runOnUiThread(extraBuilder);
    }

    public WeeklyPurchaseListener(WeeklyPurchase manager) {
        this.manager = manager;
    }
}
