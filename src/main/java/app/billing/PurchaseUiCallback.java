/*
 * Receiver for billing outcomes: restored or cancelled purchases, fetched product details, and a
 * reset.
 */
package app.billing;

import com.android.billingclient.api.ProductDetails;

public interface PurchaseUiCallback {
    void onPurchaseCancelled();

    void onPurchaseRestored();

    void onProductDetails2(ProductDetails value);

    void onReset();
}
