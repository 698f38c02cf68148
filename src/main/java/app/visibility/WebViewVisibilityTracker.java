/*
 * A mode 0 tracker shared as one instance. It tells every registered live web view whether the app
 * is foregrounded or backgrounded, and counts the app as foreground while any active tracked view
 * has window focus.
 */
package app.visibility;

import android.view.View;

import androidx.lifecycle.b1_2;

import java.util.Collections;

import app.bridge.WebViewBridge;
import app.tracking.TrackedView;

public final class WebViewVisibilityTracker extends LifecycleStateTracker
{
    public static final WebViewVisibilityTracker INSTANCE = new WebViewVisibilityTracker();

    public WebViewVisibilityTracker()
    {
        super(0);
    }

    @Override
    public final void onStateChanged(boolean visible)
    {
        for (TrackedView view : Collections.unmodifiableCollection(TrackedViewRegistry.INSTANCE.entries))
        {
            WebViewBridge bridge = view.bridge;

            if (bridge.webViewRef.get() != null)
            {
                b1_2.q.k(bridge.getWebView(), "setState", visible ? "foregrounded" : "backgrounded", bridge.tag);
            }
        }
    }

    @Override
    public final boolean hasFocusedWindow()
    {
        for (TrackedView view : TrackedViewRegistry.INSTANCE.getActiveEntries())
        {
            View webView = (android.view.View) view.viewRef.get();

            // One focused active view is enough for isInForeground to report true, even when the
            // process importance is not foreground.
            if (webView != null && webView.hasWindowFocus())
                return true;
        }

        return false;
    }
}
