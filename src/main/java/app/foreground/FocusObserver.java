/*
 * Relays foreground and background changes to web views and reports whether any tracked view has
 * window focus. On a state change it walks every TrackedView in the registry's full list, not just
 * the active ones. For each entry whose web view is still reachable, it publishes a setState
 * message with the session id through JsBridge. The focus check looks only at the registry's
 * active items.
 */
package app.foreground;

import android.view.View;

import bridge.JsBridge;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import publisher.StatePublisher;

import tracking.TrackedView;

import app.visibility.LifecycleStateTracker;

public final class FocusObserver extends LifecycleStateTracker {
    public static final FocusObserver INSTANCE = new FocusObserver();

    public FocusObserver() {
        super(1);
    }

    @Override
    public final void onStateChanged(boolean z) {
        for (TrackedView trackedView : (Collection<TrackedView>) Collections.unmodifiableCollection(ViewRegistry.INSTANCE.allItems)) {
            StatePublisher statePublisher = trackedView.publisher;
            // Skips entries whose referenced web view is gone, so no message is sent for a view
            // that no longer exists.
            if (statePublisher.webViewRef.get() != null) {
                JsBridge.INSTANCE.publish(statePublisher.getWebView(), "setState", z ? "foregrounded" : "backgrounded", statePublisher.sessionId);
            }
        }
    }

    @Override
    public final boolean hasFocusedWindow() {
        Iterator it = ViewRegistry.INSTANCE.getActiveItems().iterator();
        while (it.hasNext()) {
            Object obj = ((TrackedView) it.next()).viewRef.get();
            // Stops at the first live view that has window focus. An empty active list, or one
            // whose references have all cleared, yields false.
            if (obj != null && ((View) obj).hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }
}
