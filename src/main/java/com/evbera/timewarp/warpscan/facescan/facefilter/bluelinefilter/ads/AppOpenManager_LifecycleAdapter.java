package com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Adapter for AppOpenManager's lifecycle methods. The lifecycle library finds it by name when the
 * manager is added as an observer of the process lifecycle, and calls callMethods on each event.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager receiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.receiver = receiver;
    }

    /**
     * Only ON_START and ON_PAUSE are routed, and onAny calls are ignored. With a logger, a method
     * runs only if the logger approves its name (once per event). Without a logger, it always runs.
     */
    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        int type = logger != null ? 1 : 0;

        if (onAny) return;
        {
            if (event == Lifecycle.Event.ON_START) {
                if (type == 0 || logger.approveCall("onStart", 1)) {
                    receiver.onStart();
                }
                return;
            }
        }
        {
            if (event == Lifecycle.Event.ON_PAUSE) {
                if (type == 0 || logger.approveCall("onPause", 1)) {
                    receiver.onPause();
                }
                return;
            }
        }
    }
}
