package app.billing;

import androidx.annotation.Nullable;

import com.android.billingclient.api.ProductDetails;

/** Callbacks of the weekly trial helper (WeeklyTrialBilling mode 2). */
public interface OfferEventListener {
    void onProductDetailsLoaded(@Nullable ProductDetails details);

    void onWeeklySelected();

    void onWeeklyDeselected();

    void onPurchaseCompleted();
}
