/*
 * Thin static wrappers over single framework calls: a camera output configuration, notification
 * channels, broadcast receiver registration, bitmap color-space options and job constraints. Each
 * method makes one call or assignment and adds no API-level or null checks. Several of these
 * framework members exist only on newer Android releases, so callers are responsible for guarding
 * the platform level.
 */
package app.ads;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

import receivers.DashboardReceiver;

public abstract class PlatformApiHelper {

    public static OutputConfiguration createOutputConfiguration(Size size, Class<?> klass) {
        return new OutputConfiguration(size, klass);
    }

    public static NotificationChannel getFallbackChannel(NotificationManager notificationManager) {
        // Returns null when no channel with this id has been created.
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createFallbackChannel(String channelId) {
        // The channel id comes from the caller while the title is fixed, whereas
        // createNamedFallbackChannel fixes the id and takes the title.
        return new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createNamedFallbackChannel(String channelTitle) {
        // Uses the same id that getFallbackChannel looks up, so a channel made here is found
        // there.
        return new NotificationChannel("fcm_fallback_notification_channel", channelTitle, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void registerReceiverCompat(Activity activity, DashboardReceiver receiver, IntentFilter filter) {
        // RECEIVER_EXPORTED lets broadcasts from other apps reach this receiver.
        activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void setColorSpace(BitmapFactory.Options bitmapOptions, ColorSpace colorSpace) {
        bitmapOptions.inPreferredColorSpace = colorSpace;
    }

    public static void resetColorSpace(BitmapFactory.Options bitmapOptions) {
        // Clearing the preferred space lets decoding fall back to its default choice.
        bitmapOptions.inPreferredColorSpace = null;
    }

    public static void clearColorSpace(BitmapFactory.Options bitmapOptions) {
        // This clears the output field, which decoding fills in, not the requested space.
        bitmapOptions.outColorSpace = null;
    }

    public static void setBatteryNotLow(JobInfo.Builder builder, boolean requiresBatteryNotLow) {
        // Adds the constraint to the builder only; the job is not scheduled here.
        builder.setRequiresBatteryNotLow(requiresBatteryNotLow);
    }

    public static void setStorageNotLow(JobInfo.Builder builder, boolean requiresStorageNotLow) {
        builder.setRequiresStorageNotLow(requiresStorageNotLow);
    }
}
