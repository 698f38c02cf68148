/*
 * Wraps a Play Billing client for a single product, chosen by mode, which is fixed by the
 * constructor used. Modes 0 and 1 use the older SkuDetails calls, and mode 2 uses the
 * product-details API. Every method except purchaseProduct switches on mode, so an instance only
 * touches its own product id, product type and listener classes. checkPurchaseHistory and
 * onPurchasesUpdated feed purchase lists into handlePurchases, which ends in onPurchased or
 * acknowledgePurchase. onPurchased and onNotPurchased write the purchased flag to AppPrefs and
 * post a task to the activity's UI thread. queryProductSkuForPurchase fetches details for a
 * purchase flow, and the flow's result returns through onPurchasesUpdated.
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
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

import java.util.ArrayList;
import java.util.List;

import app.prefs.AppPrefs;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WeeklyTrialBilling implements PurchasesUpdatedListener {

    public final Activity activity;
    public final BillingClient billingClient;
    public final AppPrefs preferences;
    /**
     * Holds an OfferSelectionListener, a BillingEvents or an OfferEventListener, depending on the
     * constructor. Only mode 2 casts it back, in onPurchasesUpdated.
     */
    public final Object callback;
    /**
     * Always 0, 1 or 2, since each constructor sets it once, so the default branches of the
     * switches are never taken.
     */
    public final int mode;

    // Mode 0: lifetime in-app product
    public WeeklyTrialBilling(Activity activity, OfferSelectionListener callbacks) {
        // Mode 0 queries and acknowledges with "inapp" product types and EventNameBuilder
        // listeners.
        this.mode = 0;
        this.activity = activity;
        this.callback = callbacks;

        this.preferences = AppPrefs.getInstance(activity);

        // Pending one-time purchases are enabled, so purchase lists can contain pending items.
        // handlePurchases passes over them because it accepts only state 1.
        PendingPurchasesParams pendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
        // This instance is registered as the PurchasesUpdatedListener, so results of any launched
        // purchase flow arrive in onPurchasesUpdated.
        BillingClient billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases(pendingPurchasesParams).build();

        this.billingClient = billingClient;

        // Connection runs asynchronously through a SharedPrefsUtil listener built with 0. Later
        // methods do not wait for it; isBillingReady reports whether it has completed.
        if (!billingClient.isReady()) {
            billingClient.startConnection(new SharedPrefsUtil(this, 0));
        }
    }

    // Mode 1: monthly subscription
    public WeeklyTrialBilling(Activity activity, BillingEvents billingEvents) {
        // Mode 1 works like mode 0, but with "subs" types and MonthlyBillingListener callbacks,
        // and the connection listener is built with 2.
        this.mode = 1;
        this.activity = activity;
        this.callback = billingEvents;

        this.preferences = AppPrefs.getInstance(activity);

        PendingPurchasesParams pendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
        BillingClient billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases(pendingPurchasesParams).build();

        this.billingClient = billingClient;

        if (!billingClient.isReady()) {
            billingClient.startConnection(new SharedPrefsUtil(this, 2));
        }
    }

    // Mode 2: weekly trial subscription
    public WeeklyTrialBilling(Activity activity, OfferEventListener offerEventListener) {
        // Mode 2 uses "subs" types, NavController listeners and the product-details query. It
        // builds the client before reading preferences.
        this.mode = 2;
        this.activity = activity;
        this.callback = offerEventListener;

        PendingPurchasesParams pendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
        this.billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases(pendingPurchasesParams).build();

        this.preferences = AppPrefs.getInstance(activity);
        // Unlike modes 0 and 1, the connection is started without first checking isReady.
        this.billingClient.startConnection(new SharedPrefsUtil(this, 5));
    }

    /**
     * All three branches run the same null test. billingClient is final and set in every
     * constructor, so this is true only if the builder returned null.
     */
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

    /**
     * Builds acknowledge params from the purchase token and sends them with a mode-specific
     * listener: EventNameBuilder, MonthlyBillingListener or NavController. Nothing is sent when
     * the client is missing.
     */
    public final void acknowledgePurchase(Purchase purchase) {
        switch (this.mode) {
            case 0: {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

                if (!isClientMissing()) {
                    this.billingClient.acknowledgePurchase(params, new EventNameBuilder(this));
                    return;
                }
                return;
            }
            case 1: {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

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

                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

                if (!isClientMissing() && this.billingClient != null) {
                    this.billingClient.acknowledgePurchase(params, new NavController(this));
                    return;
                }
                return;
            }
            default:
        }
    }

    /**
     * Stores false on the calling thread, then posts the mode's task class with argument 1 to the
     * activity's UI thread. Modes 0 and 1 use NativeAdViews and BillingCallbackRunnable, and mode
     * 2 uses WeeklyUiTask.
     */
    public final void onNotPurchased() {
        switch (this.mode) {
            case 0:
                this.preferences.setAppPurchased(false);
                Activity activity = this.activity;
                activity.runOnUiThread(new NativeAdViews(this, 1));
                return;
            case 1:
                this.preferences.setAppPurchased(false);
                this.activity.runOnUiThread(new BillingCallbackRunnable(this, 1));
                return;
            case 2:
                StringBuilder sb = new StringBuilder("appNotPurchased: ");
                sb.append("Weekly");
                Log.i("WeeklyTrialPurchase", sb.toString());

                AppPrefs prefs = this.preferences;
                // Only mode 2 null-checks preferences before writing. The UI task is posted
                // whether or not the write happened.
                if (prefs != null) {
                    prefs.setAppPurchased(false);
                }
                this.activity.runOnUiThread(new WeeklyUiTask(this, 1));
                return;
            default:
        }
    }

    /**
     * Mirrors onNotPurchased: it stores true and posts the same per-mode task class, but with
     * argument 0 instead of 1.
     */
    public final void onPurchased() {
        switch (this.mode) {
            case 0:
                this.preferences.setAppPurchased(true);
                this.activity.runOnUiThread(new NativeAdViews(this, 0));
                return;
            case 1:
                this.preferences.setAppPurchased(true);
                this.activity.runOnUiThread(new BillingCallbackRunnable(this, 0));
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

    /**
     * Asks for purchases currently owned of the mode's type, "inapp" for mode 0 and "subs"
     * otherwise. The reply goes to the same listener class that acknowledgePurchase uses for that
     * mode. Mode 2 uses the QueryPurchasesParams overload, while modes 0 and 1 pass the type
     * string directly.
     */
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
                    QueryPurchasesParams purchaseHistoryParamsList = QueryPurchasesParams.newBuilder().setProductType("subs").build();
                    if (this.billingClient != null) {
                        NavController runnable = new NavController(this);
                        this.billingClient.queryPurchasesAsync(purchaseHistoryParamsList, runnable);
                    }
                    return;
                }
                return;
            default:
        }
    }

    /**
     * Returns false both when the client is missing and when its connection has not finished. The
     * trailing return covers every fall-through.
     */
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

    /**
     * Finds the first purchase in state 1 (PURCHASED) whose products include the mode's id from
     * resources. An acknowledged match calls onPurchased, and an unacknowledged one goes to
     * acknowledgePurchase. Either way it returns true and ignores later entries. Null, empty or
     * unmatched lists return false without touching prefs or UI. Example: in mode 1, a list
     * holding a pending monthly purchase (state 2) and a purchased lifetime one returns false,
     * because neither passes both tests.
     */
    public final boolean handlePurchases(List list) {
        switch (this.mode) {
            case 0:
                if (list != null && list.size() > 0) {
                    for (Object item : list) {
                        Purchase purchase = (Purchase) item;
                        // A purchase can list several product ids. It matches if any of them
                        // equals the resource string, which is fetched again for each element.
                        if (purchase.getPurchaseState() == 1 && purchase.getProducts().contains(this.activity.getString(R.string.remove_lifetime))) {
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
                        if (purchase.getPurchaseState() == 1 && purchase.getProducts().contains(this.activity.getString(R.string.remove_monthly))) {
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
                // Applies the same checks as modes 0 and 1, using an early return for null or
                // empty lists.
                if (list == null || list.isEmpty()) {
                    return false;
                }
                for (Object item : list) {
                    Purchase purchase = (Purchase) item;
                    if (purchase.getPurchaseState() == 1 && purchase.getProducts().contains(this.activity.getString(R.string.remove_weekly_trial))) {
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

    /**
     * Starts the purchase UI from a SkuDetails with identical code in every mode, and does nothing
     * without a client. The outcome comes back through onPurchasesUpdated, not as a return value.
     */
    public final void launchPurchaseFlow(SkuDetails skuDetails) {
        switch (this.mode) {
            case 0:
                if (!isClientMissing()) {
                    BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                    this.billingClient.launchBillingFlow(this.activity, params);
                }
                return;
            case 1:
                if (!isClientMissing()) {
                    BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                    this.billingClient.launchBillingFlow(this.activity, params);
                }
                return;
            case 2:
                if (!isClientMissing()) {
                    BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                    this.billingClient.launchBillingFlow(this.activity, params);
                }
                return;
            default:
        }
    }

    /**
     * Purchase path for the ProductDetails type that mode 2's query requests. It ignores mode and
     * always logs "Weekly". Null details or a missing client skip the flow entirely.
     */
    public final void purchaseProduct(ProductDetails adResponse) {
        BillingFlowParams billingFlowParams;
        StringBuilder sb = new StringBuilder("purchaseProduct: ");
        sb.append("Weekly");
        Log.i("WeeklyTrialPurchase", sb.toString());

        if (!isClientMissing() && adResponse != null) {
            BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
            paramsBuilder.setProductDetails(adResponse);

            List list = adResponse.getSubscriptionOfferDetails();
            String currentOfferToken = null;

            // Uses the first subscription offer's token. Details without an offer list, as for
            // one-time products, leave the token null, and it becomes an empty string before
            // setOfferToken.
            if (list != null) {
                ProductDetails.SubscriptionOfferDetails firstOffer = (ProductDetails.SubscriptionOfferDetails) list.get(0);
                if (firstOffer != null) {
                    currentOfferToken = firstOffer.getOfferToken();
                }
            }
            if (currentOfferToken == null) {
                currentOfferToken = "";
            }
            paramsBuilder.setOfferToken(currentOfferToken);

            BillingFlowParams.ProductDetailsParams productDetailsParams = paramsBuilder.build();
            List productDetailsParamsList = CollectionsKt.listOf(productDetailsParams);

            // The single-element list from listOf is copied into an ArrayList before being handed
            // to the flow builder.
            ArrayList list2 = new ArrayList(productDetailsParamsList);
            billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(list2).build();

            BillingClient client = this.billingClient;
            if (client != null) {
                client.launchBillingFlow(this.activity, billingFlowParams);
            }
        }
    }

    /**
     * Requests details for the mode's single product id. Modes 0 and 1 use querySkuDetailsAsync
     * with "inapp" and "subs" types, and mode 2 uses queryProductDetailsAsync with one "subs"
     * product. Replies go to the same per-mode listener classes as the other client calls.
     */
    public final void queryProductSkuForPurchase() {
        switch (this.mode) {
            case 0:
                if (!isClientMissing()) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(this.activity.getString(R.string.remove_lifetime));

                    ArrayList<String> items = new ArrayList<>(list);
                    SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(items).setType("inapp").build();

                    this.billingClient.querySkuDetailsAsync(params, new EventNameBuilder(this));
                    return;
                }
                return;
            case 1:
                if (!isClientMissing()) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(this.activity.getString(R.string.remove_monthly));

                    ArrayList<String> currentItems = new ArrayList<>(list);
                    SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(currentItems).setType("subs").build();

                    this.billingClient.querySkuDetailsAsync(params, new MonthlyBillingListener(this));
                    return;
                }
                return;
            case 2:
                StringBuilder sb = new StringBuilder("queryProductSkuForPurchase : ");
                sb.append("Weekly");
                Log.i("WeeklyTrialPurchase", sb.toString());

                if (!isClientMissing()) {
                    QueryProductDetailsParams.Product.Builder productParams = QueryProductDetailsParams.Product.newBuilder();
                    productParams.setProductType("subs");
                    // The product id comes from the same resource string that handlePurchases
                    // matches in mode 2.
                    productParams.setProductId(this.activity.getString(R.string.remove_weekly_trial));

                    List productDetailsParamsList = CollectionsKt.listOf(productParams.build());

                    QueryProductDetailsParams.Builder requestBuilder = QueryProductDetailsParams.newBuilder();
                    requestBuilder.setProductList(productDetailsParamsList);

                    QueryProductDetailsParams request = requestBuilder.build();
                    if (this.billingClient != null) {
                        this.billingClient.queryProductDetailsAsync(request, new NavController(this));
                    }
                    return;
                }
                return;
            default:
        }
    }

    /**
     * Receives the result of every purchase flow launched on this client. Any non-OK code,
     * including a user cancel, is dropped without calling onNotPurchased or any listener.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        switch (this.mode) {
            case 0:
                int responseCode = billingResult.getResponseCode();
                if (responseCode == 0) {
                    handlePurchases(purchases);
                    return;
                }
                return;
            case 1:
                int code1 = billingResult.getResponseCode();
                if (code1 == 0) {
                    handlePurchases(purchases);
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                Log.i("WeeklyTrialPurchase", "onPurchasesUpdated: ");
                int code2 = billingResult.getResponseCode();
                // Mode 2 also skips a null purchases list, which the listener signature allows.
                // Modes 0 and 1 pass null on, and handlePurchases returns false for it.
                if (code2 == 0 && purchases != null) {
                    handlePurchases(purchases);
                    // Only the return value of this second handlePurchases call decides whether
                    // the OfferEventListener gets onPurchaseCompleted. A null callback skips the
                    // notification.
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
