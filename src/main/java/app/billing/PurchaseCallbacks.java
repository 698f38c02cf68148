/*
 * Takes three asynchronous Play Billing results for one WeeklyPurchase and routes them back into
 * it through the shared owner reference. Acknowledge and product-details responses act only on an
 * OK code. A purchases query either has a purchased item accepted by owner.handlePurchases, or
 * falls back to revokeAccess followed by querySkuForPurchase.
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

public final class PurchaseCallbacks implements AcknowledgePurchaseResponseListener, ProductDetailsResponseListener, PurchasesResponseListener {

    public final WeeklyPurchase owner;

    public PurchaseCallbacks(WeeklyPurchase weeklyPurchase) {
        this.owner = weeklyPurchase;
    }

    /**
     * Code 0 is the billing OK response. A failed acknowledge is ignored here, so access is
     * neither granted nor revoked.
     */
    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        WeeklyPurchase owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");

        int code = billingResult.getResponseCode();
        if (code == 0) {
            owner.grantAccess();
        }
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List arrayList) {
        WeeklyPurchase owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int code = billingResult.getResponseCode();

        // A non-OK details response posts nothing to the UI thread, so no task runs for that
        // query.
        if (code == 0) {
            Iterator iterator = arrayList.iterator();

            Object adResponse1 = null;

            while (true) {
                if (iterator.hasNext()) {
                    Object next = iterator.next();
                    ProductDetails adResponse = (ProductDetails) next;
                    String productId = adResponse.getProductId();
                    Activity activity = owner.activity;
                    // The resource string is fetched again for every element. The first product
                    // whose id equals it is chosen, and any later duplicates are skipped.
                    String target = activity.getString(R.string.remove_monthly_dialog);

                    if (Intrinsics.areEqual(productId, target)) {
                        adResponse1 = next;
                        break;
                    }
                } else {
                    // No matching product; null is passed on
                    break;
                }
            }

            ProductDetails finalSelectedResponse = adResponse1 != null ? (ProductDetails) adResponse1 : null;

            // Hands owner and the chosen details, which are null when nothing matched, to a
            // Runnable built with the constant 24, then runs that task on the activity's UI
            // thread.
            Runnable task = new l0_2(24, owner, finalSelectedResponse);
            owner.activity.runOnUiThread(task);
        }
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        WeeklyPurchase owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "result");
        Intrinsics.checkNotNullParameter(purchases, "purchases");

        int code = billingResult.getResponseCode();
        // Any non-OK result is treated like owning nothing: access is revoked, then the product is
        // queried again.
        if (code != 0) {
            owner.revokeAccess();
            owner.querySkuForPurchase();
            return;
        }

        Log.i("WeeklyPurchase", "queryPurchasesAsync responseCode: Weekly " + purchases);

        boolean handled = false;
        Iterator iterator = purchases.iterator();

        while (true) {
            if (!iterator.hasNext()) {
                handled = false;
                break;
            }

            Object nextElement = iterator.next();
            Purchase purchaseObj = (Purchase) nextElement;

            // State 1 is PURCHASED. The whole list, not just this element, goes to
            // handlePurchases. If that returns false, scanning continues and handlePurchases is
            // called again for the next purchased element.
            if (purchaseObj.getPurchaseState() == 1) {
                if (owner.handlePurchases(purchases)) {
                    handled = true;
                    break;
                }
            }
        }

        // Reached when the list is empty, holds no purchased element, or handlePurchases returned
        // false every time.
        if (!handled) {
            owner.revokeAccess();
            owner.querySkuForPurchase();
        }
    }
}
