package app.billing;

import androidx.annotation.Nullable;

import com.android.billingclient.api.SkuDetails;

/** Callbacks of the weekly subscription helper (WeeklyPurchase mode 2). */
public interface ConsentListener {
    void onSubscriptionDetails(@Nullable SkuDetails details);

    void onMonthlySelected();

    void onMonthlyDeselected();
}
