/*
 * Passes the state of the lifetime helper to its OfferSelectionListener: mode 0 calls
 * onYearlySelected, and any other mode calls onYearlyDeselected.
 */
package app.billing;

/** UI runnable of the lifetime helper (WeeklyTrialBilling mode 0): 0 purchased, else not purchased. */
public final class NativeAdViews implements Runnable {
    public final int mode;
    public final WeeklyTrialBilling manager;

    public NativeAdViews(WeeklyTrialBilling manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public void run() {
        // The callback is read at run time. When it is null, nothing is called.
        OfferSelectionListener callback = (OfferSelectionListener) manager.callback;
        if (callback == null) {
            return;
        }
        if (this.mode == 0) {
            callback.onYearlySelected();
        } else {
            callback.onYearlyDeselected();
        }
    }
}
