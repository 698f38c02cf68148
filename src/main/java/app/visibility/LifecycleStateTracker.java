/*
 * Derives one app foreground flag from activity lifecycle callbacks and reports changes to a
 * subclass hook and to a listener. An activity start sets the flag true at once, while a stop
 * recomputes it from the process importance or a focused window. updateForeground acts only when
 * the value actually flips. Callers must register the tracker on the Application and call start
 * before any changes are reported.
 */
package app.visibility;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.foreground.VisibilityListener;

public class LifecycleStateTracker implements Application.ActivityLifecycleCallbacks
{
    public boolean registered;
    public boolean foreground;
    public Object listener;
    /**
     * 0 requires listener to be a StateListener; any other value requires a VisibilityListener, or
     * the cast in updateForeground throws ClassCastException.
     */
    public final int mode;

    public LifecycleStateTracker(int mode)
    {
        this.mode = mode;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public final void onActivityStarted(Activity activity)
    {
        updateForeground(true);
    }

    @Override
    public final void onActivityResumed(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivityStopped(Activity activity)
    {
        // Stopping one activity does not mean the app is in the background, since another activity
        // may still be visible, so the state is measured here.
        updateForeground(isInForeground());
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {}

    public void onStateChanged(boolean visible)
        {}

    public final void updateForeground(boolean visible)
    {
        if (foreground != visible)
        {
            foreground = visible;

            // Before start, flips still update foreground but reach neither the hook nor the
            // listener.
            if (registered)
            {
                onStateChanged(visible);

                // mode 0 reports to a StateListener, every other mode to a VisibilityListener
                if (mode == 0)
                {
                    StateListener listener = (StateListener) this.listener;

                    if (listener != null)
                        listener.onStateChanged(visible);
                }
                else
                {
                    VisibilityListener listener = (VisibilityListener) this.listener;

                    if (listener != null)
                        listener.onVisibilityChanged(visible);
                }
            }
        }
    }

    public final boolean isInForeground()
    {
        return getProcessInfo().importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || hasFocusedWindow();
    }

    public boolean hasFocusedWindow()
    {
        return false;
    }

    public final ActivityManager.RunningAppProcessInfo getProcessInfo()
    {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();

        ActivityManager.getMyMemoryState(info);

        return info;
    }

    public final void register(Context context)
    {
        if (context instanceof Application)
            ((Application) context).registerActivityLifecycleCallbacks(this);
    }

    public final void start()
    {
        registered = true;
        // Only the hook sees this initial value; the listener is first called on the next flip.
        onStateChanged(foreground = isInForeground());
    }
}
