package app.billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.widget.z_2;
import androidx.work.w_2;
import billing.AcknowledgeParamsBuilder;
import billing.AdResponse;
import billing.AdResponseItem;
import billing.BillingClient;
import billing.BillingFlowParams;
import billing.BillingResult;
import billing.ProductParamsBuilder;
import billing.PurchasesListener;
import billing.QueryProductsParamsBuilder;
import billing.QueryPurchaseHistoryParamsBuilder;
import builders.BillingFlowParamsBuilder;
import builders.ConsentRunnable;
import details.ProductDetailsRequest;
import markers.ConstructorMarker;
import params.PendingPurchasesParams;
import params.PurchaseQueryParams;
import app.prefs.AppPrefs;
import requests.ProductDetailsRequestBuilder;
import runtime.Intrinsics;
import utils.BillingUtils;

public final class WeeklyTrialBilling implements PurchasesListener {

    public final Activity activity;
    public final BillingClient billingClient;
    public final AppPrefs preferences;
    public final Object callback;
    public final int mode;

    // Mode 0: lifetime in-app product
    public WeeklyTrialBilling(Activity activity, SelectionCallbacks callbacks) {
        this.mode = 0;
        this.activity = activity;
        this.callback = callbacks;

        this.preferences = AppPrefs.getInstance(activity);

        PendingPurchasesParams pendingPurchasesParams = new PendingPurchasesParams(false);
        if (!pendingPurchasesParams.enabledForOneTimeProducts) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        BillingClient billingClient = new BillingClient(pendingPurchasesParams, activity, this);

        this.billingClient = billingClient;

        if (!billingClient.isReady()) {
            billingClient.startConnection(new SharedPrefsUtil(this, 0));
        }
    }

    // Mode 1: monthly subscription
    public WeeklyTrialBilling(Activity activity, BillingEvents billingEvents) {
        this.mode = 1;
        this.activity = activity;
        this.callback = billingEvents;

        this.preferences = AppPrefs.getInstance(activity);

        PendingPurchasesParams pendingPurchasesParams = new PendingPurchasesParams(false);
        if (!pendingPurchasesParams.enabledForOneTimeProducts) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        BillingClient billingClient = new BillingClient(pendingPurchasesParams, activity, this);

        this.billingClient = billingClient;

        if (!billingClient.isReady()) {
            billingClient.startConnection(new SharedPrefsUtil(this, 2));
        }
    }

    // Mode 2: weekly trial subscription
    public WeeklyTrialBilling(Activity activity, OfferEventListener offerEventListener) {
        this.mode = 2;
        this.activity = activity;
        this.callback = offerEventListener;

        PendingPurchasesParams pendingPurchasesParams = new PendingPurchasesParams(false);
        if (!pendingPurchasesParams.enabledForOneTimeProducts) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        this.billingClient = new BillingClient(pendingPurchasesParams, activity, this);

        this.preferences = AppPrefs.getInstance(activity);
        this.billingClient.startConnection(new SharedPrefsUtil(this, 5));
    }

    public final boolean isClientMissing() {
        switch (this.mode) {
            case 0:
                return this.billingClient == null;
            case 1:
                return this.billingClient == null;
            default:
                return this.billingClient == null;
        }
    }

    public final void acknowledgePurchase(Purchase purchase) {
        switch (this.mode) {
            case 0: {
                AcknowledgeParamsBuilder builder = new AcknowledgeParamsBuilder();
                builder.value = purchase.getPurchaseToken();
                PurchaseQueryParams params = builder.build();

                if (!isClientMissing()) {
                    this.billingClient.acknowledgePurchase(params, new EventNameBuilder(this));
                    return;
                }
                return;
            }
            case 1: {
                AcknowledgeParamsBuilder builder = new AcknowledgeParamsBuilder();
                builder.value = purchase.getPurchaseToken();
                PurchaseQueryParams params = builder.build();

                if (!isClientMissing()) {
                    this.billingClient.acknowledgePurchase(params, new MonthlyBillingListener(this));
                    return;
                }
                return;
            }
            case 2: {
                StringBuilder sb = new StringBuilder("acknowledgedPurchase: ");
                sb.append("Weekly");
                Log.i("WeeklyTrialPurchase", sb.toString());

                AcknowledgeParamsBuilder builder = new AcknowledgeParamsBuilder();
                builder.value = purchase.getPurchaseToken();
                PurchaseQueryParams params = builder.build();

                if (!isClientMissing() && this.billingClient != null) {
                    this.billingClient.acknowledgePurchase(params, new NavController(this));
                    return;
                }
                return;
            }
            default:
        }
    }

    public final void onNotPurchased() {
        switch (this.mode) {
            case 0:
                this.preferences.setAppPurchased(false);
                Activity activity = this.activity;
                activity.runOnUiThread(new NativeAdViews(this, 1));
                return;
            case 1:
                this.preferences.setAppPurchased(false);
                this.activity.runOnUiThread(new MonthlyUiTask(this, 1));
                return;
            case 2:
                StringBuilder sb = new StringBuilder("appNotPurchased: ");
                sb.append("Weekly");
                Log.i("WeeklyTrialPurchase", sb.toString());

                AppPrefs prefs = this.preferences;
                if (prefs != null) {
                    prefs.setAppPurchased(false);
                }
                this.activity.runOnUiThread(new WeeklyUiTask(this, 1));
                return;
            default:
        }
    }

    public final void onPurchased() {
        switch (this.mode) {
            case 0:
                this.preferences.setAppPurchased(true);
                this.activity.runOnUiThread(new NativeAdViews(this, 0));
                return;
            case 1:
                this.preferences.setAppPurchased(true);
                this.activity.runOnUiThread(new MonthlyUiTask(this, 0));
                return;
            case 2:
                StringBuilder sb = new StringBuilder("appPurchased: ");
                sb.append("Weekly");
                Log.i("WeeklyTrialPurchase", sb.toString());

                AppPrefs prefs = this.preferences;
                if (prefs != null) {
                    prefs.setAppPurchased(true);
                }
                this.activity.runOnUiThread(new WeeklyUiTask(this, 0));
                return;
            default:
        }
    }

    public final void checkPurchaseHistory() {
        switch (this.mode) {
            case 0:
                if (!isClientMissing()) {
                    this.billingClient.queryPurchasesAsync("inapp", new EventNameBuilder(this));
                    return;
                }
                return;
            case 1:
                if (!isClientMissing()) {
                    this.billingClient.queryPurchasesAsync("subs", new MonthlyBillingListener(this));
                    return;
                }
                return;
            case 2:
                Log.i("WeeklyTrialPurchase", "checkProductPurchaseHistory: " + "Weekly");
                if (!isClientMissing()) {
                    QueryPurchaseHistoryParamsBuilder queryPurchaseHistoryParamsBuilder = new QueryPurchaseHistoryParamsBuilder(0);
                    queryPurchaseHistoryParamsBuilder.productType = "subs";
                    AcknowledgeParamsBuilder purchaseHistoryParamsList = queryPurchaseHistoryParamsBuilder.build();

                    PurchaseQueryParams purchaseQueryParams = new PurchaseQueryParams(2);
                    purchaseQueryParams.productType = "subs";
                    QueryPurchaseHistoryParamsBuilder queryPurchaseHistoryParams = purchaseQueryParams.build();
                    if (this.billingClient != null) {
                        ConsentRunnable runnable = new ConsentRunnable(26, this, queryPurchaseHistoryParams);
                        this.billingClient.queryPurchasesAsync(purchaseHistoryParamsList.value, runnable);
                    }
                    return;
                }
                return;
            default:
        }
    }

    public final boolean isBillingReady() {
        switch (this.mode) {
            case 0:
                if (!isClientMissing()) {
                    return this.billingClient.isReady();
                }
                break;
            case 1:
                if (!isClientMissing()) {
                    return this.billingClient.isReady();
                }
                break;
            case 2:
                if (!isClientMissing() && this.billingClient != null) {
                    return this.billingClient.isReady();
                }
                break;
            default:
        }
        return false;
    }

    public final boolean handlePurchases(List list) {
        switch (this.mode) {
            case 0:
                if (list != null && list.size() > 0) {
                    for (Object item : list) {
                        Purchase purchase = (Purchase) item;
                        if (purchase.getPurchaseState() == 1 && purchase.d().contains(this.activity.getString(R.string.remove_lifetime))) {
                            if (purchase.isAcknowledged()) {
                                onPurchased();
                                return true;
                            } else {
                                acknowledgePurchase(purchase);
                                return true;
                            }
                        }
                    }
                }
                return false;
            case 1:
                if (list != null && list.size() > 0) {
                    for (Object item : list) {
                        Purchase purchase = (Purchase) item;
                        if (purchase.getPurchaseState() == 1 && purchase.d().contains(this.activity.getString(R.string.remove_monthly))) {
                            if (purchase.isAcknowledged()) {
                                onPurchased();
                                return true;
                            } else {
                                acknowledgePurchase(purchase);
                                return true;
                            }
                        }
                    }
                }
                return false;
            case 2:
                if (list == null || list.isEmpty()) {
                    return false;
                }
                for (Object item : list) {
                    Purchase purchase = (Purchase) item;
                    if (purchase.getPurchaseState() == 1 && purchase.d().contains(this.activity.getString(R.string.remove_weekly_trial))) {
                        if (purchase.isAcknowledged()) {
                            onPurchased();
                            return true;
                        } else {
                            acknowledgePurchase(purchase);
                            return true;
                        }
                    }
                }
                return false;
            default:
                return false;
        }
    }

    public final void launchPurchaseFlow(SkuDetails skuDetails) {
        switch (this.mode) {
            case 0:
                if (!isClientMissing()) {
                    BillingFlowParamsBuilder builder = new BillingFlowParamsBuilder();
                    ArrayList list = new ArrayList();
                    list.add(skuDetails);
                    builder.skuDetailsList = list;
                    BillingFlowParams params = builder.build();
                    this.billingClient.launchBillingFlow(this.activity, params);
                }
                return;
            case 1:
                if (!isClientMissing()) {
                    BillingFlowParamsBuilder builder = new BillingFlowParamsBuilder();
                    ArrayList list = new ArrayList();
                    list.add(skuDetails);
                    builder.skuDetailsList = list;
                    BillingFlowParams params = builder.build();
                    this.billingClient.launchBillingFlow(this.activity, params);
                }
                return;
            case 2:
                if (!isClientMissing()) {
                    BillingFlowParamsBuilder builder = new BillingFlowParamsBuilder();
                    ArrayList list = new ArrayList();
                    list.add(skuDetails);
                    builder.skuDetailsList = list;
                    BillingFlowParams params = builder.build();
                    this.billingClient.launchBillingFlow(this.activity, params);
                }
                return;
            default:
        }
    }

    public final void purchaseProduct(AdResponse adResponse) {
        BillingFlowParams billingFlowParams;
        StringBuilder sb = new StringBuilder("purchaseProduct: ");
        sb.append("Weekly");
        Log.i("WeeklyTrialPurchase", sb.toString());

        if (!isClientMissing() && adResponse != null) {
            z_2 paramsBuilder = new z_2((ConstructorMarker) null);
            paramsBuilder.C(adResponse);

            List list = adResponse.offerDetails;
            String currentOfferToken = null;

            if (list != null) {
                AdResponseItem firstOffer = (AdResponseItem) list.get(0);
                if (firstOffer != null) {
                    currentOfferToken = firstOffer.offerToken;
                }
            }
            if (currentOfferToken == null) {
                currentOfferToken = "";
            }
            paramsBuilder.B(currentOfferToken);

            Object productDetailsParams = paramsBuilder.k();
            List productDetailsParamsList = BillingUtils.createList(productDetailsParams);

            BillingFlowParamsBuilder builder = new BillingFlowParamsBuilder();
            ArrayList list2 = new ArrayList(productDetailsParamsList);
            builder.productDetailsParamsList = list2;
            billingFlowParams = builder.build();

            BillingClient client = this.billingClient;
            if (client != null) {
                client.launchBillingFlow(this.activity, billingFlowParams);
            }
        }
    }

    public final void queryProductSkuForPurchase() {
        switch (this.mode) {
            case 0:
                if (!isClientMissing()) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(this.activity.getString(R.string.remove_lifetime));

                    QueryProductsParamsBuilder builder = new QueryProductsParamsBuilder();
                    ArrayList<String> items = new ArrayList<>(list);
                    builder.skuList = items;
                    builder.productType = "inapp";

                    this.billingClient.querySkuDetailsAsync(builder.build(), new EventNameBuilder(this));
                    return;
                }
                return;
            case 1:
                if (!isClientMissing()) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(this.activity.getString(R.string.remove_monthly));

                    QueryProductsParamsBuilder builder = new QueryProductsParamsBuilder();
                    ArrayList<String> currentItems = new ArrayList<>(list);
                    builder.skuList = currentItems;
                    builder.productType = "subs";

                    this.billingClient.querySkuDetailsAsync(builder.build(), new MonthlyBillingListener(this));
                    return;
                }
                return;
            case 2:
                StringBuilder sb = new StringBuilder("queryProductSkuForPurchase : ");
                sb.append("Weekly");
                Log.i("WeeklyTrialPurchase", sb.toString());

                if (!isClientMissing()) {
                    ProductParamsBuilder productParams = new ProductParamsBuilder(null);
                    productParams.productType = "subs";
                    productParams.productId = this.activity.getString(R.string.remove_weekly_trial);

                    List productDetailsParamsList = BillingUtils.createList(productParams.build());

                    ProductDetailsRequestBuilder requestBuilder = new ProductDetailsRequestBuilder((w_2) null);
                    requestBuilder.setProductList(productDetailsParamsList);

                    ProductDetailsRequest request = new ProductDetailsRequest(requestBuilder);
                    if (this.billingClient != null) {
                        this.billingClient.queryProductDetailsAsync(request, new NavController(this));
                    }
                    return;
                }
                return;
            default:
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        switch (this.mode) {
            case 0:
                int responseCode = billingResult.responseCode;
                if (responseCode == 0) {
                    handlePurchases(purchases);
                    return;
                }
                return;
            case 1:
                int code1 = billingResult.responseCode;
                if (code1 == 0) {
                    handlePurchases(purchases);
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                Log.i("WeeklyTrialPurchase", "onPurchasesUpdated: ");
                int code2 = billingResult.responseCode;
                if (code2 == 0 && purchases != null) {
                    handlePurchases(purchases);
                    if (handlePurchases(purchases)) {
                        Log.i("WeeklyTrialPurchase", "Purchases Weekly");
                        OfferEventListener listener = (OfferEventListener) this.callback;
                        if (listener != null) {
                            listener.onPurchaseCompleted();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
        }
    }
}
