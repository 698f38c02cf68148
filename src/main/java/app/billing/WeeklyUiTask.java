package app.billing;

/** UI runnable of the weekly trial helper (WeeklyTrialBilling mode 2): 0 purchased, else not purchased. */
public final class WeeklyUiTask implements Runnable {
    public final int mode;
    public final WeeklyTrialBilling manager;

    public WeeklyUiTask(WeeklyTrialBilling manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public void run() {
        OfferEventListener callback = (OfferEventListener) manager.callback;
        if (callback == null) {
            return;
        }
        if (this.mode == 0) {
            callback.onWeeklySelected();
        } else {
            callback.onWeeklyDeselected();
        }
    }
}
