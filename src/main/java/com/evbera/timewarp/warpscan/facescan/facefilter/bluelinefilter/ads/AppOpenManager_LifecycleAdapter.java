package com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ads;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Adapter for AppOpenManager's lifecycle methods.
 */
public class AppOpenManager_LifecycleAdapter {
    public final AppOpenManager receiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.receiver = receiver;
    }

    /**
     * Only ON_START and ON_PAUSE are routed, and onAny calls are ignored. With a logger, a method
     * runs only if logger.a accepts its name. Without a logger, it always runs.
     */
    public final void callMethods(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        int type = logger != null ? 1 : 0;

        if (onAny) return;
        {
            if (event == Lifecycle.Event.ON_START) {
                if (type == 0 || logger.a("onStart")) {
                    receiver.onStart();
                }
                return;
            }
        }
        {
            if (event == Lifecycle.Event.ON_PAUSE) {
                if (type == 0 || logger.a("onPause")) {
                    receiver.onPause();
                }
                return;
            }
        }
    }
}
