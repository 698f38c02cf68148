package app.billing;

import android.app.Activity;
import android.util.Log;

import androidx.appcompat.widget.z_2;
import androidx.work.w_2;

import com.android.billingclient.api.Purchase;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import billing.AdResponse;
import billing.AdResponseItem;
import billing.BillingFlowParams;
import billing.BillingResponse;
import billing.ParamsHolder;
import billing.PlayBillingClient;
import billing.ProductBuilder;
import billing.PurchaseUpdateListener;
import billing.QueryParamsBuilder;
import billing.SkuQueryBuilder;
import collections.ListUtils;
import common.BillingFlowParamsBuilder;
import common.ConsentRunnable;
import events.EventNameBuilder;
import params.BillingParams;
import params.PendingPurchasesConfig;
import app.prefs.AppPrefs;
import productlist.ProductListBuilder;
import query.ProductDetailsQuery;
import runtime.Intrinsics;

public final class WeeklyPurchase implements PurchaseUpdateListener {
    public final Object listener;

    public final PlayBillingClient billingClient;

    public WeeklyPurchase(Activity activity, WeeklyPurchaseCallback listener) {
        super();
        this.mode = 1;
        this.activity = activity;
        this.listener = listener;
        PendingPurchasesConfig params30 = new PendingPurchasesConfig(false);
        if (!params30.oneTimeProductsEnabled) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        this.billingClient = new PlayBillingClient(params30, activity, this);

        billingClient.startConnection(new SharedPrefsUtil(this,3));
    }

    public WeeklyPurchase(Activity activity, PurchaseUiCallback listener) {
        super();
        this.mode = 0;
        this.activity = activity;
        this.listener = listener;


        PendingPurchasesConfig param2 = new PendingPurchasesConfig(false);
        if (!param2.oneTimeProductsEnabled) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        this.billingClient = new PlayBillingClient(param2, activity, this);

        (billingClient).startConnection(new SharedPrefsUtil(this,1));
    }

    public final Activity activity;
    public final int mode;

    @Override
    public final void onPurchasesUpdated(BillingResponse billingResult, List purchases) {

        switch (mode) {
            case 1: {
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                Log.i("WeeklyPurchase", "onPurchasesUpdated: ");
                if (billingResult.responseCode  == 0) {
                    if (purchases != null) {
                        handlePurchases(purchases);
                        boolean value = handlePurchases(purchases);
                        if (value) {

                            Log.i("WeeklyPurchase", "Purchases Weekly");
                            WeeklyPurchaseCallback callback = (WeeklyPurchaseCallback) this.listener;
                            if (callback != null) {
                                callback.onPurchasesUpdated();
                            }
                        }
                    }
                }
                break;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                Log.i("WeeklyPurchase", "onPurchasesUpdated: ");
                if ((billingResult.responseCode  == 0) &&
                        (purchases != null)) {
                    handlePurchases(purchases);

                    if (handlePurchases(purchases)) {

                        Log.i("WeeklyPurchase", "Purchases Weekly");


                        PurchaseUiCallback uiCallback = (PurchaseUiCallback) this.listener;
                        if (uiCallback != null) {
                            uiCallback.onReset();
                        }

                    }
                }
                break;
            }
            default:
                if (billingResult.responseCode == 0) {
                    handlePurchases(purchases);
                }
        }
    }

    public final void acknowledgePurchase(
        Purchase purchase
    ) {

        switch (mode) {
            case 1: {
                Log.i("WeeklyPurchase", "acknowledgedPurchase: Weekly");
                final ParamsHolder params2 = new ParamsHolder();
                params2.value = (purchase.getPurchaseToken());
                BillingParams acknowledgeParams = params2.build();
                boolean value = isBillingClientNull();
                if (!value && billingClient != null) {
                    billingClient.acknowledgePurchase(acknowledgeParams, new


                        WeeklyPurchaseListener(this));
                }
                break;
            }
            case 0: {
                Log.i("WeeklyPurchase", "acknowledgedPurchase: Weekly");
                final ParamsHolder params1 = new ParamsHolder();
                params1.value = purchase.getPurchaseToken();
                final BillingParams acknowledgePurchaseParams = params1.build();
                boolean value = isBillingClientNull();
                if (!value && billingClient != null) {
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, new PurchaseCallbacks(this));
                }
                break;
            }
            default: {
                final ParamsHolder params = new ParamsHolder();
                params.value = purchase.getPurchaseToken();
                final BillingParams acknowledgeParams = params.build();
                boolean result = isBillingClientNull();
                if (!result) {
                    billingClient.acknowledgePurchase(acknowledgeParams, new ConsentPurchaseListener(this));
                }
            }
        }
    }

    public final void revokeAccess() {

        switch (mode) {
            case 1: {
                Log.i("WeeklyPurchase", "appNotPurchased: Weekly");
                AppPrefs.getInstance(activity).setAppPurchased(false);
                activity.runOnUiThread(new WeeklyPurchaseRunnable(this, 1));
                break;
            }
            case 0: {
                Log.i("WeeklyPurchase", "appNotPurchased: Weekly");
                AppPrefs.getInstance(activity).setAppPurchased(false);
                activity.runOnUiThread(new DelayedCallback(this, 1));
                break;
            }
            default:
                AppPrefs.getInstance(activity).setAppPurchased(false);
                activity.runOnUiThread(new ConsentPurchaseRunnable(this, 1));
        }
    }

    public final void grantAccess() {

        switch (mode) {
            case 1: {
                Log.i("WeeklyPurchase", "appPurchased: Weekly");
                AppPrefs.getInstance(activity).setAppPurchased(true);
                activity.runOnUiThread(new WeeklyPurchaseRunnable(this, 0));
                break;
            }
            case 0: {
                Log.i("WeeklyPurchase", "appPurchased: Weekly");
                AppPrefs.getInstance(activity).setAppPurchased(true);
                activity.runOnUiThread(new DelayedCallback(this, 0));
                break;
            }
            default:
                AppPrefs.getInstance(activity).setAppPurchased(true);
                activity.runOnUiThread(new ConsentPurchaseRunnable(this, 0));
        }
    }

    public final void checkPurchaseHistory() {

        switch (mode) {
            case 1: {
                Log.i("WeeklyPurchase", "checkProductPurchaseHistory: Weekly");
                if (!isBillingClientNull()) {
                    QueryParamsBuilder typeBuilder = new QueryParamsBuilder(0);
                    typeBuilder.productType = "subs";
                    ParamsHolder queryPurchasesParams = typeBuilder.build();

                    BillingParams historyBuilder = new BillingParams(2);
                    historyBuilder.productType = "subs";
                    QueryParamsBuilder queryParams = historyBuilder.toQueryParams();
                    if (billingClient != null) {
                        ConsentRunnable callback = new ConsentRunnable(25, this, queryParams);
                        billingClient.queryPurchasesAsync(queryPurchasesParams.value, callback);
                    }
                }
                break;
            }
            case 0: {
                Log.i("WeeklyPurchase", "checkProductPurchaseHistory: Weekly");
                if (!isBillingClientNull()) {
                    QueryParamsBuilder typeBuilder = new QueryParamsBuilder(0);
                    typeBuilder.productType = "subs";
                    ParamsHolder queryPurchasesParams = typeBuilder.build();

                    BillingParams historyBuilder = new BillingParams(2);
                    historyBuilder.productType = "subs";
                    QueryParamsBuilder queryParams = historyBuilder.toQueryParams();
                    if (billingClient != null) {
                        ConsentRunnable callback = new ConsentRunnable(24, this, queryParams);
                        billingClient.queryPurchasesAsync(queryPurchasesParams.value, callback);
                    }
                }
                break;
            }
            default:
                if (!isBillingClientNull()) billingClient.queryPurchasesAsync("subs",
                        new ConsentPurchaseListener(this));
        }
    }

    public final boolean isBillingReady() {

        switch (mode) {
            case 1: {
                return !isBillingClientNull() && billingClient != null && billingClient.isReady();
            }
            case 0: {
                return !isBillingClientNull() && billingClient != null && billingClient.isReady();
            }
            default:
                return !this.isBillingClientNull() && this.billingClient.isReady();
        }
    }

    public final boolean handlePurchases(List purchases) {
        Iterator iterator;
        switch (mode) {
            case 1: {
                if ((purchases != null) && purchases.isEmpty() ^ true) {
                    iterator = purchases.iterator();
                    while (iterator.hasNext()) {
                        final Purchase purchase = (Purchase) iterator.next();
                        if ((purchase.getPurchaseState() == 1) &&
                                purchase.d().contains(activity.getString(R.string.remove_weekly_dialog))) {
                            if (purchase.isAcknowledged()) {
                                grantAccess();

                            } else {
                                acknowledgePurchase(purchase);
                            }
                            return true;
                        }
                    }
                    return false;
                }
                else {
                    return false;
                }
            }
            case 0: {
                if ((purchases != null) && purchases.isEmpty() ^ true) {
                    iterator = purchases.iterator();
                    while (iterator.hasNext()) {
                        final Purchase purchase = (Purchase) iterator.next();
                        if ((purchase.getPurchaseState() == 1) &&
                                purchase.d().contains(activity.getString(R.string.remove_monthly_dialog))) {
                            if (purchase.isAcknowledged()) {
                                grantAccess();

                            } else {
                                acknowledgePurchase(purchase);
                            }
                            return true;
                        }
                    }
                    return false;
                }
                else {

                    return false;
                }
            }
            default:
                if (purchases != null && purchases.size() > 0) {
                    iterator = purchases.iterator();
                    while (iterator.hasNext()) {
                        final Purchase purchase = (Purchase) iterator.next();
                        if (purchase.getPurchaseState() == 1 && purchase.d().contains(activity.getString(R.string.remove_weekly))) {
                            if (purchase.isAcknowledged()) {
                                grantAccess();

                                return true;
                            } else {
                                acknowledgePurchase(purchase);

                                return true;
                            }


                        }
                    }
                    return false;
                } else
                    return false;
        }
    }

    public final void launchPurchaseFlow(AdResponse productDetail) {

        switch (mode) {

            case 0: {
                Log.i("WeeklyPurchase", "purchaseProduct: Weekly");
                String str = "";
                if (!isBillingClientNull() && productDetail != null) {
                    final z_2 productBuilder = new z_2((EventNameBuilder) null);
                    productBuilder.C(productDetail);
                    List list = productDetail.offerDetails;
                    String productOfferToken;
                    if (list == null || (AdResponseItem) list.get(0) == null || (productOfferToken = ((AdResponseItem) list.get(0)).offerToken) == null) {
                        productOfferToken = str;
                    }
                    productBuilder.B(productOfferToken);
                    final List productDetailsParamsList = ListUtils.listOf(productBuilder.k());
                    BillingFlowParamsBuilder flowBuilder = new BillingFlowParamsBuilder();
                    flowBuilder.productDetailsParamsList = new ArrayList<>(productDetailsParamsList);
                    BillingFlowParams params10 = flowBuilder.build();
                    if (billingClient != null) {
                        billingClient.launchBillingFlow(activity, params10);
                    }
                }
                break;
            }
            default: {
                Log.i("WeeklyPurchase", "purchaseProduct: Weekly");
                String str = "";
                if (!isBillingClientNull() && productDetail != null) {
                    final z_2 productBuilder = new z_2((EventNameBuilder) null);
                    productBuilder.C(productDetail);
                    List list = productDetail.offerDetails;
                    String productOfferToken;
                    if (list == null || (AdResponseItem) list.get(0) == null || (productOfferToken = ((AdResponseItem) list.get(0)).offerToken) == null) {
                        productOfferToken = str;
                    }
                    productBuilder.B(productOfferToken);
                    final List productDetailsParamsList = ListUtils.listOf(productBuilder.k());
                    BillingFlowParamsBuilder flowBuilder = new BillingFlowParamsBuilder();
                    flowBuilder.productDetailsParamsList = new ArrayList<>(productDetailsParamsList);
                    BillingFlowParams params2 = flowBuilder.build();
                    if (billingClient != null) {
                        billingClient.launchBillingFlow(activity, params2);
                    }
                }
            }
        }
    }

    public final void querySkuForPurchase() {

        switch (mode) {
            case 1: {
                Log.i("WeeklyPurchase", "queryProductSkuForPurchase : Weekly");
                if (!isBillingClientNull()) {

                    final ProductBuilder productBuilder = new ProductBuilder(null);
                    productBuilder.productType = "subs";
                    productBuilder.productId = activity.getString(R.string.remove_weekly_dialog);
                    final List productList = ListUtils.listOf(productBuilder.build());
                    ProductListBuilder quer = new ProductListBuilder((w_2) null);
                    quer.setProductList(productList);
                    final ProductDetailsQuery n0 = new ProductDetailsQuery(quer);
                    if (billingClient != null) {
                        billingClient.queryProductDetailsAsync(n0, new WeeklyPurchaseListener(this));
                    }
                }
                break;
            }
            case 0: {
                Log.i("WeeklyPurchase", "queryProductSkuForPurchase : Weekly");
                if (!isBillingClientNull()) {

                    final ProductBuilder productBuilder = new ProductBuilder(null);
                    productBuilder.productType = "subs";
                    productBuilder.productId = activity.getString(R.string.remove_monthly_dialog);
                    final List productList = ListUtils.listOf(productBuilder.build());
                    ProductListBuilder quer = new ProductListBuilder((w_2) null);
                    quer.setProductList(productList);
                    final ProductDetailsQuery n0 = new ProductDetailsQuery(quer);
                    if (billingClient != null) {
                        billingClient.queryProductDetailsAsync(n0, new PurchaseCallbacks(this));
                    }

                }
                break;
            }
            default:
                if (!isBillingClientNull()) {
                    ArrayList skuList = new ArrayList<>();
                    skuList.add(activity.getString(R.string.remove_weekly));
                    SkuQueryBuilder params = new SkuQueryBuilder();
                    params.skuList = new ArrayList<>(skuList);
                    params.skuType = "subs";
                    billingClient.querySkuDetailsAsync(params.build(), new ConsentPurchaseListener(this));
                }
        }
    }

    public final boolean isBillingClientNull() {

        switch (mode) {
            case 1: {
                return this.billingClient == null;
            }
            case 0: {
                return this.billingClient == null;
            }
            default:
                return billingClient == null;
        }
    }

    public WeeklyPurchase(Activity activity, ConsentListener listener) {
        super();
        mode = 2;
        this.activity = activity;
        this.listener = listener;

        PendingPurchasesConfig param3 = new PendingPurchasesConfig(false);
        if (!param3.oneTimeProductsEnabled) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        this.billingClient = new PlayBillingClient(param3, activity, this);
        if (!this. billingClient.isReady()) {
            billingClient.startConnection(new SharedPrefsUtil(this,4));
        }
    }
}
