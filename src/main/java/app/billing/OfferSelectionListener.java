package app.billing;

import androidx.annotation.Nullable;

import com.android.billingclient.api.SkuDetails;

/** Callbacks of the lifetime in-app helper (WeeklyTrialBilling mode 0). */
public interface OfferSelectionListener {
    void onLifetimeDetails(@Nullable SkuDetails details);

    void onYearlySelected();

    void onYearlyDeselected();
}
