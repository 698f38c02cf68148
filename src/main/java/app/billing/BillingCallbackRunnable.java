/*
 * Forwards a purchase outcome from a WeeklyTrialBilling manager to its callback when run: mode 0
 * reports a purchase, and any other mode reports none.
 */
package app.billing;

public final class BillingCallbackRunnable implements Runnable {
    public final int mode;
    public final WeeklyTrialBilling manager;

    @Override
    public void run() {
        // In either branch the callback is read from the manager at run time and cast to
        // BillingEvents, and a null callback makes the run do nothing.
        switch (this.mode) {
            case 0:
                BillingEvents callback = (BillingEvents) manager.callback;
                if (callback != null) {
                    callback.onPurchased2();
                    break;
                }
                break;
            default:
                BillingEvents callback2 = (BillingEvents) manager.callback;
                if (callback2 != null) {
                    callback2.onNotPurchased2();
                    break;
                }
                break;
        }
    }

    public BillingCallbackRunnable(WeeklyTrialBilling weeklyTrialBilling, int i) {
        this.mode = i;
        this.manager = weeklyTrialBilling;
    }
}
