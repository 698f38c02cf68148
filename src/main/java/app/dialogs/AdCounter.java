package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.annotation.Nullable;

import com.android.billingclient.api.ProductDetails;
import com.applovin.impl.a.a.c_2;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.billing.WeeklyPurchase;
import app.billing.WeeklyPurchaseCallback;
import app.dashboard.ClickHandler;
import app.listeners.ProgressListener;

/**
 * The save-purchase dialog, shown in place of a save while shownCount stays under the pref SavePurchaseDialogCounter:
 * it offers the weekly plan ("Go premium", c_2 kind 7, once the product details are in) or saves as a direct tap
 * would ("Continue", ClickHandler kind 4).
 */
public final class AdCounter implements WeeklyPurchaseCallback {
    /** How many times the dialog was shown since the splash. */
    public static int shownCount;

    public final Dialog dialog;
    public final WeeklyPurchase weeklyPurchase;
    public ProductDetails skuDetails;

    public AdCounter(Activity activity, ProgressListener listener) {
        View view = activity.getLayoutInflater().inflate(R.layout.save_purchase_dialog, null);
        view.findViewById(R.id.savePurchaseBuy).setOnClickListener(new c_2(this, 7));
        view.findViewById(R.id.savePurchaseContinue).setOnClickListener(new ClickHandler(4, listener, this));
        dialog = new MaterialAlertDialogBuilder(activity).setView(view).create();
        dialog.show();
        weeklyPurchase = new WeeklyPurchase(activity, this);
    }

    @Override
    public void onProductDetails(@Nullable ProductDetails details) {
        skuDetails = details;
    }

    @Override
    public void onPurchased() {
        dialog.dismiss();
    }

    @Override
    public void onNotPurchased() {
    }

    @Override
    public void onPurchasesUpdated() {
    }
}
