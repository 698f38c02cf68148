/*
 * Records when the app comes back to the foreground. While listening is on, it hands that time to
 * the publisher of each active tracked view. Only a switch from background to foreground stamps a
 * time, but every call stores the new flag.
 */
package app.foreground;

import common.DateProvider;

import java.util.Collection;
import java.util.Date;

import publisher.StatePublisher;

import tracking.TrackedView;

import app.visibility.LifecycleStateTracker;

public final class ForegroundTracker implements ForegroundListener {
    public static final ForegroundTracker INSTANCE = new ForegroundTracker(new LifecycleStateTracker(1));
    public Date lastChangeDate;
    public boolean listening;
    public final DateProvider clock = new DateProvider(27);
    public boolean foreground = false;

    public ForegroundTracker(LifecycleStateTracker lifecycleStateTracker) {
        this.state = lifecycleStateTracker;
    }

    public final LifecycleStateTracker state;

    @Override
    public final void setForeground(boolean z) {
        // For example, the calls true, true, false, true stamp a time on the first and fourth
        // calls only, because on the second call foreground is already set.
        if (!this.foreground && z) {
            Date date = new Date();
            Date date2 = this.lastChangeDate;
            // The new time is kept only if it is strictly later than the stored one, so two
            // switches within the same millisecond keep the first stamp.
            if (date2 == null || date.after(date2)) {
                this.lastChangeDate = date;
                if (this.listening) {
                    for (TrackedView trackedView : (Collection<TrackedView>) ViewRegistry.INSTANCE.getActiveItems()) {
                        StatePublisher statePublisher = trackedView.publisher;
                        Date date3 = this.lastChangeDate;
                        // Each publisher gets its own clone, so changing one copy leaves
                        // lastChangeDate and the other publishers' copies untouched.
                        statePublisher.setLastActivity(date3 != null ? (Date) date3.clone() : null);
                    }
                }
            }
        }
        this.foreground = z;
    }
}
