package app.billing;

import androidx.annotation.Nullable;

import billing.AdResponse;

public interface WeeklyPurchaseCallback {
    void onNotPurchased();

    void onProductDetails(@Nullable AdResponse details);

    void onPurchased();

    void onPurchasesUpdated();
}
