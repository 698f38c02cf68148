/*
 * Posted to the UI thread by WeeklyPurchase.grantAccess and revokeAccess in mode 1, it tells the
 * WeeklyPurchaseCallback the outcome: mode 0 calls onPurchased, and any other mode calls
 * onNotPurchased.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

public final class WeeklyPurchaseRunnable implements Runnable {
    public final int mode;
    public final WeeklyPurchase purchaseManager;

    @Override
    public final void run() {
        int mode = this.mode;
        WeeklyPurchase purchaseManager = this.purchaseManager;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(purchaseManager, "this$0");
                // The listener is cast without a type check, which holds for managers built with a
                // WeeklyPurchaseCallback. A null listener makes the run a no-op.
                WeeklyPurchaseCallback weeklyPurchaseCallback = (WeeklyPurchaseCallback) purchaseManager.listener;
                if (weeklyPurchaseCallback != null) {
                    weeklyPurchaseCallback.onPurchased();
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(purchaseManager, "this$0");
                WeeklyPurchaseCallback weeklyPurchaseCallback2 = (WeeklyPurchaseCallback) purchaseManager.listener;
                if (weeklyPurchaseCallback2 != null) {
                    weeklyPurchaseCallback2.onNotPurchased();
                    break;
                }
                break;
        }
    }

    public WeeklyPurchaseRunnable(WeeklyPurchase weeklyPurchase, int i) {
        this.mode = i;
        this.purchaseManager = weeklyPurchase;
    }
}
