/*
 * Acts as the single listener for a legacy subscription flow driven by a WeeklyTrialBilling
 * manager. A successful setup triggers a subscriptions purchase query. If that query fails or
 * finds no handled purchase, the app is marked not purchased and product details are requested.
 * The details reply is searched for the monthly product and passed on through the UI thread, and a
 * successful acknowledgement reports a purchase. Each callback only reads and calls into the
 * shared manager, so all state lives there.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.SkuDetails;
import com.applovin.impl.sdk.l0_2;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetailsResponseListener;

public final class MonthlyBillingListener implements PurchasesResponseListener, AcknowledgePurchaseResponseListener, SkuDetailsResponseListener, BillingClientStateListener {
    public final WeeklyTrialBilling manager;

    @Override
    public void onQueryPurchasesResponse(BillingResult responseCode, List purchases) {
        WeeklyTrialBilling this$0 = this.manager;
        this$0.getClass();
        // An error code and a list that handlePurchases rejects lead to the same fallback; the ||
        // short-circuits, so handlePurchases is not called when the code is non-zero.
        if (responseCode.getResponseCode() != 0 || !this$0.handlePurchases(purchases)) {
            this$0.onNotPurchased();
            this$0.queryProductSkuForPurchase();
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult responseCode) {
        WeeklyTrialBilling this$0 = this.manager;
        this$0.getClass();
        if (responseCode.getResponseCode() == 0) {
            this$0.onPurchased();
        }
    }

    /* -------------------------------------- QUERY INAPP SUBS PURCHASED DATA -------------------------------------- */

    @Override
    public void onBillingSetupFinished(BillingResult responseCode) {
        WeeklyTrialBilling this$0 = this.manager;
        this$0.getClass();
        // The purchase query runs only after a successful setup with a client present, and a fresh
        // listener on the same manager receives its result.
        if (responseCode.getResponseCode() == 0 && !this$0.isClientMissing()) {
            MonthlyBillingListener listener = new MonthlyBillingListener(this$0);
            this$0.billingClient.queryPurchasesAsync("subs", listener);
        }
    }

    /* -------------------------------------- QUERY SUBS PRICE DATA -------------------------------------- */

    @Override
    public void onSkuDetailsResponse(BillingResult responseCode, List skuDetails) {
        WeeklyTrialBilling this$0 = this.manager;
        this$0.getClass();
        // Error codes, a null list and an empty list all return without posting anything to the
        // UI.
        if (responseCode.getResponseCode() != 0 || skuDetails == null || skuDetails.size() <= 0) {
            return;
        }
        SkuDetails monthlyProduct = null;
        Iterator iterator = skuDetails.iterator();
        Activity activity = this$0.activity;
        while (true) {
            boolean hasNext = iterator.hasNext();
            if (hasNext) {
                SkuDetails temp = (SkuDetails) iterator.next();
                // The first entry whose SKU equals the monthly product string wins. Null entries
                // are skipped, and if none matches the value stays null but is still posted.
                if (temp != null && temp.getSku().equals(activity.getString(R.string.remove_monthly))) {
                    monthlyProduct = temp;
                    break;
                }
            } else {
                break;
            }
        }
        // The runnable built from code 25, the manager and the matching product is executed on the
        // activity's UI thread.
        l0_2 extraBuilder = new l0_2(25, this$0, monthlyProduct);
        activity.runOnUiThread(extraBuilder);
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    public MonthlyBillingListener(WeeklyTrialBilling manager) {
        this.manager = manager;
    }
}
