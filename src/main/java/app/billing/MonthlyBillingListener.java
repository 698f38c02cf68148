package app.billing;

import android.app.Activity;

import com.android.billingclient.api.SkuDetails;
import com.applovin.impl.sdk.l0_2;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import billing.BillingResponse;
import billing.BillingSetupListener;
import billing.ConnectionListener;
import billing.PurchasesListener;
import billing.SkuDetailsListener;

public final class MonthlyBillingListener implements PurchasesListener, BillingSetupListener, SkuDetailsListener, ConnectionListener {
    public final WeeklyTrialBilling manager;

    @Override
    public void onPurchasesResponse(BillingResponse responseCode, List purchases) {
        WeeklyTrialBilling this$0 = this.manager;
        this$0.getClass();
        if (responseCode.responseCode  != 0 || !this$0.handlePurchases(purchases)) {
            this$0.onNotPurchased();
            this$0.queryProductSkuForPurchase();
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResponse responseCode) {
        WeeklyTrialBilling this$0 = this.manager;
        this$0.getClass();
        if (responseCode.responseCode  == 0) {
            this$0.onPurchased();
        }
    }

    /* -------------------------------------- QUERY INAPP SUBS PURCHASED DATA -------------------------------------- */

    @Override
    public void onConnectionResult(BillingResponse responseCode) {
        WeeklyTrialBilling this$0 = this.manager;
        this$0.getClass();
        if (responseCode.responseCode  == 0 && !this$0.isClientMissing()) {
            MonthlyBillingListener listener = new MonthlyBillingListener(this$0);
            this$0.billingClient.queryPurchases("subs", listener);
        }
    }

    /* -------------------------------------- QUERY SUBS PRICE DATA -------------------------------------- */

    @Override
    public void onSkuDetailsResponse(BillingResponse responseCode, ArrayList skuDetails) {
        WeeklyTrialBilling this$0 = this.manager;
        this$0.getClass();
        if (responseCode.responseCode  != 0 || skuDetails == null || skuDetails.size() <= 0) {
            return;
        }
        SkuDetails monthlyProduct = null;
        Iterator iterator = skuDetails.iterator();
        Activity activity = this$0.activity;
        while (true) {
            boolean hasNext = iterator.hasNext();
            if (hasNext) {
                SkuDetails temp = (SkuDetails) iterator.next();
                if (temp != null && temp.b.optString("productId").equals(activity.getString(R.string.remove_monthly))) {
                    monthlyProduct = temp;
                    break;
                }
            } else {
                break;
            }
        }
        l0_2 extraBuilder = new l0_2(25, this$0, monthlyProduct);
        activity.runOnUiThread(extraBuilder);
    }

    public MonthlyBillingListener(WeeklyTrialBilling manager) {
        this.manager = manager;
    }
}
