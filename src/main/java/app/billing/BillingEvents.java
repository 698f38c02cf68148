/*
 * Callback contract for purchase outcomes and for loaded subscription details, which may be null.
 */
package app.billing;

import androidx.annotation.Nullable;

import com.android.billingclient.api.SkuDetails;

public interface BillingEvents {
    void onNotPurchased2();

    void onPurchased2();

    void onSkuDetailsLoaded(@Nullable SkuDetails skuDetails);
}
