/*
 * Wraps one Play Billing client for a subscription paywall in three variants, chosen by the
 * constructor. A WeeklyPurchaseCallback gives mode 1 and the weekly dialog product; a
 * PurchaseUiCallback gives mode 0 and the monthly dialog product; a ConsentListener gives mode 2
 * and the weekly product through the older SKU API. Every method switches on mode, so each variant
 * uses its own response listener and casts listener to its own callback type. Typical path:
 * connect, checkPurchaseHistory, then handlePurchases, which grants access, acknowledges first or
 * falls back to revokeAccess and querySkuForPurchase; launchPurchaseFlow buys, and
 * onPurchasesUpdated closes the loop.
 */
package app.billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.prefs.AppPrefs;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WeeklyPurchase implements PurchasesUpdatedListener {
    /**
     * Holds the callback given to the constructor; its real type depends on mode. Every cast below
     * relies on the pairing the constructors set up, and a mismatched cast would throw
     * ClassCastException.
     */
    public final Object listener;

    /**
     * Built once per instance with this object as its purchases-updated listener, so results of
     * any launched flow come back to onPurchasesUpdated.
     */
    public final BillingClient billingClient;

    /**
     * Mode 1 instance for the weekly dialog product. The connection starts immediately, and its
     * state listener is a SharedPrefsUtil given this manager and code 3.
     */
    public WeeklyPurchase(Activity activity, WeeklyPurchaseCallback listener) {
        super();
        this.mode = 1;
        this.activity = activity;
        this.listener = listener;
        // The Play Billing builder requires enablePendingPurchases before build(), here enabled
        // for one-time products.
        PendingPurchasesParams params30 = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
        this.billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases(params30).build();

        billingClient.startConnection(new SharedPrefsUtil(this,3));
    }

    /**
     * Mode 0 instance for the monthly dialog product. The client is built the same way, and the
     * connection listener gets code 1.
     */
    public WeeklyPurchase(Activity activity, PurchaseUiCallback listener) {
        super();
        this.mode = 0;
        this.activity = activity;
        this.listener = listener;


        PendingPurchasesParams param2 = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
        this.billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases(param2).build();

        (billingClient).startConnection(new SharedPrefsUtil(this,1));
    }

    /**
     * Both are fixed by the constructor. Mode picks the branch in every method, and activity
     * supplies product id strings, preferences access and the UI thread.
     */
    public final Activity activity;
    public final int mode;

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {

        // In modes 1 and 0, only a successful result with a non-null list reaches handlePurchases,
        // and the callback is told only when a matching purchased item was found. Mode 2 passes
        // any successful list, even null, to handlePurchases and notifies no callback.
        switch (mode) {
            case 1: {
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                Log.i("WeeklyPurchase", "onPurchasesUpdated: ");
                if (billingResult.getResponseCode() == 0) {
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
                if ((billingResult.getResponseCode() == 0) &&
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
                if (billingResult.getResponseCode() == 0) {
                    handlePurchases(purchases);
                }
        }
    }

    public final void acknowledgePurchase(
        Purchase purchase
    ) {

        // Builds acknowledge params from the purchase token and sends them with the mode's own
        // response listener. For mode 1, WeeklyPurchaseListener grants access only when the
        // acknowledgement returns code 0, so an unacknowledged purchase stays locked until then.
        switch (mode) {
            case 1: {
                Log.i("WeeklyPurchase", "acknowledgedPurchase: Weekly");
                AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                boolean value = isBillingClientNull();
                if (!value && billingClient != null) {
                    billingClient.acknowledgePurchase(acknowledgeParams, new


                        WeeklyPurchaseListener(this));
                }
                break;
            }
            case 0: {
                Log.i("WeeklyPurchase", "acknowledgedPurchase: Weekly");
                final AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                boolean value = isBillingClientNull();
                if (!value && billingClient != null) {
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, new PurchaseCallbacks(this));
                }
                break;
            }
            default: {
                final AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                boolean result = isBillingClientNull();
                // Mode 2 tests only isBillingClientNull before calling the client.
                if (!result) {
                    billingClient.acknowledgePurchase(acknowledgeParams, new ConsentPurchaseListener(this));
                }
            }
        }
    }

    public final void revokeAccess() {

        // Clears the purchased flag in AppPrefs at once, then posts the mode's runnable to the UI
        // thread. In mode 1, the runnable with code 1 calls onNotPurchased on the callback.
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

        // Stores the purchased flag before posting, so preferences are already set when the
        // UI-thread runnable reaches the callback. In mode 1, code 0 makes WeeklyPurchaseRunnable
        // call onPurchased.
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

        // Queries subscriptions only. In mode 1, WeeklyPurchaseListener receives the list and
        // either lets handlePurchases settle it or revokes access and requests product details.
        // Mode 2 uses the string overload of queryPurchasesAsync.
        switch (mode) {
            case 1: {
                Log.i("WeeklyPurchase", "checkProductPurchaseHistory: Weekly");
                if (!isBillingClientNull()) {
                    QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType("subs").build();
                    if (billingClient != null) {
                        WeeklyPurchaseListener callback = new WeeklyPurchaseListener(this);
                        billingClient.queryPurchasesAsync(queryPurchasesParams, callback);
                    }
                }
                break;
            }
            case 0: {
                Log.i("WeeklyPurchase", "checkProductPurchaseHistory: Weekly");
                if (!isBillingClientNull()) {
                    QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType("subs").build();
                    if (billingClient != null) {
                        PurchaseCallbacks callback = new PurchaseCallbacks(this);
                        billingClient.queryPurchasesAsync(queryPurchasesParams, callback);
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

        // True only with a client that reports itself ready. Modes 1 and 0 also test billingClient
        // for null directly, and the default branch relies on isBillingClientNull alone.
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

    /**
     * Returns true at the first purchase in state 1 (purchased) that lists the mode's product:
     * remove_weekly_dialog in mode 1, remove_monthly_dialog in mode 0 and remove_weekly in mode 2.
     * An acknowledged match grants access at once, while an unacknowledged one is acknowledged and
     * access waits for that reply. A null or empty list, or one with no match, returns false
     * without touching access and leaves any revoke to the caller.
     */
    public final boolean handlePurchases(List purchases) {
        Iterator iterator;
        switch (mode) {
            case 1: {
                // isEmpty() ^ true is a non-empty test. For example, with [weekly in another
                // state, weekly purchased but unacknowledged], the first item fails the state
                // check, the second is acknowledged, and the result is true.
                if ((purchases != null) && purchases.isEmpty() ^ true) {
                    iterator = purchases.iterator();
                    while (iterator.hasNext()) {
                        final Purchase purchase = (Purchase) iterator.next();
                        if ((purchase.getPurchaseState() == 1) &&
                                purchase.getProducts().contains(activity.getString(R.string.remove_weekly_dialog))) {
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
                                purchase.getProducts().contains(activity.getString(R.string.remove_monthly_dialog))) {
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
                        if (purchase.getPurchaseState() == 1 && purchase.getProducts().contains(activity.getString(R.string.remove_weekly))) {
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

    public final void launchPurchaseFlow(ProductDetails productDetail) {

        // Mode 0 and every other mode run the same steps, so modes 1 and 2 both take the default
        // branch.
        switch (mode) {

            case 0: {
                Log.i("WeeklyPurchase", "purchaseProduct: Weekly");
                String str = "";
                if (!isBillingClientNull() && productDetail != null) {
                    final BillingFlowParams.ProductDetailsParams.Builder productBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                    productBuilder.setProductDetails(productDetail);
                    List list = productDetail.getSubscriptionOfferDetails();
                    String productOfferToken;
                    // The offer token comes from the first subscription offer. A null offer list,
                    // a null first offer or a null token falls back to str.
                    if (list == null || (ProductDetails.SubscriptionOfferDetails) list.get(0) == null || (productOfferToken = ((ProductDetails.SubscriptionOfferDetails) list.get(0)).getOfferToken()) == null) {
                        productOfferToken = str;
                    }
                    productBuilder.setOfferToken(productOfferToken);
                    final List productDetailsParamsList = CollectionsKt.listOf(productBuilder.build());
                    BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                    // The one-element product list is copied into an ArrayList before it is set on
                    // the flow builder.
                    flowBuilder.setProductDetailsParamsList(new ArrayList<>(productDetailsParamsList));
                    BillingFlowParams params10 = flowBuilder.build();
                    if (billingClient != null) {
                        // The outcome of the flow is not returned here; it arrives later through
                        // onPurchasesUpdated.
                        billingClient.launchBillingFlow(activity, params10);
                    }
                }
                break;
            }
            default: {
                Log.i("WeeklyPurchase", "purchaseProduct: Weekly");
                String str = "";
                if (!isBillingClientNull() && productDetail != null) {
                    final BillingFlowParams.ProductDetailsParams.Builder productBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                    productBuilder.setProductDetails(productDetail);
                    List list = productDetail.getSubscriptionOfferDetails();
                    String productOfferToken;
                    if (list == null || (ProductDetails.SubscriptionOfferDetails) list.get(0) == null || (productOfferToken = ((ProductDetails.SubscriptionOfferDetails) list.get(0)).getOfferToken()) == null) {
                        productOfferToken = str;
                    }
                    productBuilder.setOfferToken(productOfferToken);
                    final List productDetailsParamsList = CollectionsKt.listOf(productBuilder.build());
                    BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                    flowBuilder.setProductDetailsParamsList(new ArrayList<>(productDetailsParamsList));
                    BillingFlowParams params2 = flowBuilder.build();
                    if (billingClient != null) {
                        billingClient.launchBillingFlow(activity, params2);
                    }
                }
            }
        }
    }

    public final void querySkuForPurchase() {

        // Requests details for the mode's single subscription product. In mode 1,
        // WeeklyPurchaseListener.onProductDetailsResponse picks the weekly dialog product from the
        // reply and posts it to the UI thread.
        switch (mode) {
            case 1: {
                Log.i("WeeklyPurchase", "queryProductSkuForPurchase : Weekly");
                if (!isBillingClientNull()) {

                    final QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                    productBuilder.setProductType("subs");
                    productBuilder.setProductId(activity.getString(R.string.remove_weekly_dialog));
                    final List productList = CollectionsKt.listOf(productBuilder.build());
                    QueryProductDetailsParams.Builder quer = QueryProductDetailsParams.newBuilder();
                    quer.setProductList(productList);
                    final QueryProductDetailsParams n0 = quer.build();
                    if (billingClient != null) {
                        billingClient.queryProductDetailsAsync(n0, new WeeklyPurchaseListener(this));
                    }
                }
                break;
            }
            case 0: {
                Log.i("WeeklyPurchase", "queryProductSkuForPurchase : Weekly");
                if (!isBillingClientNull()) {

                    final QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                    productBuilder.setProductType("subs");
                    productBuilder.setProductId(activity.getString(R.string.remove_monthly_dialog));
                    final List productList = CollectionsKt.listOf(productBuilder.build());
                    QueryProductDetailsParams.Builder quer = QueryProductDetailsParams.newBuilder();
                    quer.setProductList(productList);
                    final QueryProductDetailsParams n0 = quer.build();
                    if (billingClient != null) {
                        billingClient.queryProductDetailsAsync(n0, new PurchaseCallbacks(this));
                    }

                }
                break;
            }
            default:
                if (!isBillingClientNull()) {
                    // Mode 2 uses the older SKU-details query, with a one-element list holding
                    // remove_weekly.
                    ArrayList skuList = new ArrayList<>();
                    skuList.add(activity.getString(R.string.remove_weekly));
                    SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(new ArrayList<>(skuList)).setType("subs").build();
                    billingClient.querySkuDetailsAsync(params, new ConsentPurchaseListener(this));
                }
        }
    }

    public final boolean isBillingClientNull() {

        // All three branches return the same null test; the switch only mirrors the shape of the
        // other methods.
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

    /**
     * Mode 2 constructor for a ConsentListener. Unlike the others, it starts the connection only
     * when the new client does not report ready, and the connection listener gets code 4.
     */
    public WeeklyPurchase(Activity activity, ConsentListener listener) {
        super();
        mode = 2;
        this.activity = activity;
        this.listener = listener;

        PendingPurchasesParams param3 = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
        this.billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases(param3).build();
        if (!this. billingClient.isReady()) {
            billingClient.startConnection(new SharedPrefsUtil(this,4));
        }
    }
}
