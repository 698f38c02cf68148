package com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ads;

import android.app.NotificationManager;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import app.ads.FeatureImageTarget;
import app.ads.IconImageTarget;
import app.ads.PlatformApiHelper;

/**
 * The app's push messages: a data message (title, message, icon, feature: the images as URLs or
 * file paths) becomes a custom notification. The icon goes into the views when it loads; once its
 * load has ended the feature image loads, and the notification is posted when it has, so a
 * message whose feature image is missing or fails posts nothing.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public final String TAG = "MyFirebaseMessagingService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        Log.d(TAG, "onMessageReceived: " + data);
        String channelId = getString(R.string.default_notification_channel_id);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(PlatformApiHelper.createFallbackChannel(channelId));
        }
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.push_notification);
        views.setTextViewText(R.id.tv_title, data.get("title"));
        views.setTextViewText(R.id.tv_message, data.get("message"));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("message"))
                .setCustomContentView(views)
                .setCustomBigContentView(views);
        RequestManager glide = Glide.with(getApplicationContext());
        glide.asBitmap().load(data.get("icon")).into(new IconImageTarget(this, views,
                () -> glide.asBitmap().load(data.get("feature")).into(new FeatureImageTarget(this, views, manager, 0, builder))));
    }
}
