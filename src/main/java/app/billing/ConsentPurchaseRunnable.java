/*
 * Passes the state of a WeeklyPurchase to its listener: mode 0 calls onMonthlySelected, and any
 * other mode calls onMonthlyDeselected.
 */
package app.billing;

/** UI runnable of the weekly subscription helper (WeeklyPurchase mode 2): 0 purchased, else not purchased. */
public final class ConsentPurchaseRunnable implements Runnable {
    public final int mode;
    public final WeeklyPurchase manager;

    public ConsentPurchaseRunnable(WeeklyPurchase manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public void run() {
        // The listener is read when the runnable runs, not when it is built. If it is null by
        // then, nothing is called.
        ConsentListener callback = (ConsentListener) manager.listener;
        if (callback == null) {
            return;
        }
        if (this.mode == 0) {
            callback.onMonthlySelected();
        } else {
            callback.onMonthlyDeselected();
        }
    }
}
