/*
 * Works out once, at construction, whether Firebase data collection is on by default. A flag in a
 * SharedPreferences file named after the persistence key comes first, then the manifest meta-data
 * entry, and true when neither is present. The result is fixed in a final field and never re-read.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class DataCollectionConfig {
    public final boolean dataCollectionEnabled;

    public DataCollectionConfig(Context context, String persistenceKey) {
        SharedPreferences sharedPreferences;
        ApplicationInfo appInfo;
        // From API 24 a device-protected storage context is used, so the prefs file can be read
        // before the user unlocks the device; older versions use the given context.
        Context appContext = Build.VERSION.SDK_INT >= 24 ? ContextCompat.createDeviceProtectedStorageContext(context) : context;
        this.context = appContext;
        boolean prefsEnabled = true;
        sharedPreferences = appContext.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, 0);
        // A stored preference wins over the manifest meta-data default.
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            prefsEnabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager pm = appContext.getPackageManager();
                // Flag 128 is PackageManager.GET_META_DATA, without which metaData is null. A
                // NameNotFoundException is ignored and leaves the default of true.
                if (pm != null && (appInfo = pm.getApplicationInfo(appContext.getPackageName(), 128)) != null && appInfo.metaData != null && appInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                    prefsEnabled = appInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        this.dataCollectionEnabled = prefsEnabled;
    }

    /**
     * On API 24 and up this is the device-protected context, not the one passed in.
     */
    public final Context context;
}
