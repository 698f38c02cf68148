/*
 * Runnable that, when run, reads the listener held by a WeeklyPurchase and tells it the purchase
 * was restored for mode 0 or cancelled for any other mode. A null listener makes the run do
 * nothing.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedCallback implements Runnable {

    /**
     * The listener is read from owner each time run executes, not when the task is built, so
     * whichever listener is set at run time gets notified.
     */
    public final WeeklyPurchase owner;
    public final int mode;

    public DelayedCallback(WeeklyPurchase weeklyPurchase, int i) {
        this.mode = i;
        this.owner = weeklyPurchase;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        WeeklyPurchase owner = this.owner;

        // 0 is posted by grantAccess (purchased), 1 by revokeAccess (not purchased).
        if (mode == 0) {
            Intrinsics.checkNotNullParameter(owner, "this$0");
            PurchaseUiCallback listener = (PurchaseUiCallback) owner.listener;
            if (listener != null) {
                listener.onPurchaseRestored();
            }
        } else {
            Intrinsics.checkNotNullParameter(owner, "this$0");
            PurchaseUiCallback listener = (PurchaseUiCallback) owner.listener;
            if (listener != null) {
                listener.onPurchaseCancelled();
            }
        }
    }
}
