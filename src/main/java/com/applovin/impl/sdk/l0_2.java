package com.applovin.impl.sdk;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;

import app.billing.BillingEvents;
import app.billing.PurchaseUiCallback;
import app.billing.WeeklyPurchase;
import app.billing.WeeklyPurchaseCallback;
import app.billing.WeeklyTrialBilling;

/**
 * Runnables merged into one class that switches on kind. Kinds 24 to 26 hand the product details a
 * billing helper found to its listener on the UI thread: 24 monthly-dialog product
 * (WeeklyPurchase mode 0), 25 monthly product (WeeklyTrialBilling mode 1), 26 weekly-dialog product
 * (WeeklyPurchase mode 1).
 */
public final class l0_2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public l0_2(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 24: {
                PurchaseUiCallback callback = (PurchaseUiCallback) ((WeeklyPurchase) this.owner).listener;
                if (callback != null) {
                    callback.onProductDetails2((ProductDetails) this.value);
                }
                return;
            }
            case 25: {
                BillingEvents callback = (BillingEvents) ((WeeklyTrialBilling) this.owner).callback;
                if (callback != null) {
                    callback.onSkuDetailsLoaded((SkuDetails) this.value);
                }
                return;
            }
            case 26: {
                WeeklyPurchaseCallback callback = (WeeklyPurchaseCallback) ((WeeklyPurchase) this.owner).listener;
                if (callback != null) {
                    callback.onProductDetails((ProductDetails) this.value);
                }
                return;
            }
            case 22: {
                // The rename field (InputFocusListener): caret at the end, keyboard shown.
                android.widget.EditText input = (android.widget.EditText) this.value;
                input.setSelection(input.getText().length());
                android.view.inputmethod.InputMethodManager keyboard = (android.view.inputmethod.InputMethodManager)
                        ((android.app.Activity) this.owner).getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                if (keyboard != null) {
                    keyboard.showSoftInput(input, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
                }
                return;
            }
            default:
        }
    }
}
