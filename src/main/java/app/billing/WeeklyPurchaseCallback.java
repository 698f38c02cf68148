/*
 * Receives purchase state, completed-flow updates and loaded product details, which may be null.
 */
package app.billing;

import androidx.annotation.Nullable;

import com.android.billingclient.api.ProductDetails;

public interface WeeklyPurchaseCallback {
    void onNotPurchased();

    void onProductDetails(@Nullable ProductDetails details);

    void onPurchased();

    void onPurchasesUpdated();
}
