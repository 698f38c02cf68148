/*
 * Tracks whether the device counts as locked and sends each change to every registered live web
 * view as setDeviceLockState with locked or unlocked.
 */
package app.visibility;

import androidx.lifecycle.b1_2;

import java.lang.ref.WeakReference;
import java.util.Collections;

import app.bridge.WebViewBridge;
import app.tracking.TrackedView;

public final class DeviceLockTracker
{
    public static final DeviceLockTracker INSTANCE = new DeviceLockTracker();

    public boolean locked = false;
    public boolean lockedPending = false;
    public WeakReference viewRef;

    public final void updateLockState(boolean locked, boolean pending)
    {
        // Only the combined flag matters: with both false, updateLockState(false, true) sends
        // locked, but a later (true, false) returns here and leaves the fields unchanged.
        if ((locked || pending) == (this.lockedPending || this.locked))
            return;
        this.locked = locked;
        this.lockedPending = pending;

        for (TrackedView trackedView : Collections.unmodifiableCollection(TrackedViewRegistry.INSTANCE.entries))
        {
            WebViewBridge bridge = trackedView.bridge;
            
            boolean locked2 = (locked || pending) != false;

            if (bridge.webViewRef.get() != null)
            {
                b1_2.q.k(bridge.getWebView(), "setDeviceLockState", locked2 ? "locked" : "unlocked");
            }
        }
    }
}
