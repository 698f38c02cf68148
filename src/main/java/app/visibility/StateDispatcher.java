/*
 * Turns the tracker's visibility reports into a timestamp, which is pushed to every active tracked
 * view's bridge when the app becomes visible.
 */
package app.visibility;

import androidx.work.o_2;

import java.util.Date;

import app.tracking.TrackedView;

public final class StateDispatcher implements StateListener
{
    public static final StateDispatcher DEFAULT = new StateDispatcher(new LifecycleStateTracker(0));

    public final LifecycleStateTracker tracker;
    public Date lastNotified;
    public boolean lastState;
    public boolean active;
    public final o_2 limiter = new o_2(25);

    public StateDispatcher(LifecycleStateTracker tracker)
    {
        this.tracker = tracker;
    }

    @Override
    public final void onStateChanged(boolean reported)
    {
        if (!lastState && reported)
        {
            limiter.getClass();

            Date now = new Date();

            // Two rising edges within the same millisecond yield one update, since now must be
            // strictly after lastNotified.
            if (lastNotified == null || now.after(lastNotified))
            {
                lastNotified = now;

                if (active)
                    for (TrackedView view : TrackedViewRegistry.INSTANCE.getActiveEntries())
                        view.bridge.setLastNotified(lastNotified != null ? (Date) lastNotified.clone() : null);
            }
        }

        lastState = reported;
    }
}
