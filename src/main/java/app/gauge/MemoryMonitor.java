/*
 * Captures device memory information once, at construction. The constructor fetches the
 * ActivityManager system service and fills a MemoryInfo with its current values, keeping the
 * runtime and context alongside. The class initializer only obtains the shared PerfLogger.
 */
package app.gauge;

import android.app.ActivityManager;
import android.content.Context;

import logging.PerfLogger;

public final class MemoryMonitor {
    public final Context context;
    public final ActivityManager mActivityManager;
    public final ActivityManager.MemoryInfo mMemoryInfo;
    public final Runtime mRuntime;

    static {
        PerfLogger.getInstance();
    }

    public MemoryMonitor(Context context) {
        Runtime runtime = Runtime.getRuntime();
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        this.mRuntime = runtime;
        this.context = context;
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        this.mActivityManager = activityManager;
        this.mMemoryInfo = memoryInfo;
        activityManager.getMemoryInfo(memoryInfo);
    }
}
