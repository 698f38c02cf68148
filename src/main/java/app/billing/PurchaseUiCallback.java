package app.billing;

import billing.AdResponse;

public interface PurchaseUiCallback {
    void onPurchaseCancelled();

    void onPurchaseRestored();

    void onProductDetails2(AdResponse value);

    void onReset();
}
