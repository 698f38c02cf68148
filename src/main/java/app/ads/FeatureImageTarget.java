/*
 * Glide target for the large notification image. When a bitmap arrives, it puts the bitmap into
 * the iv_feature slot of the RemoteViews, builds the notification from the given builder and posts
 * it under notificationId. Posting happens only in onResourceReady, and onLoadFailed is not
 * overridden, so a failed image load posts nothing from this class.
 */
package app.ads;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ads.MyFirebaseMessagingService;

public final class FeatureImageTarget extends CustomTarget<Bitmap> {
    public final NotificationCompat.Builder builder;
    public final NotificationManager manager;
    public final int notificationId;
    public final MyFirebaseMessagingService service;
    public final RemoteViews views;

    public FeatureImageTarget(MyFirebaseMessagingService service, RemoteViews views, NotificationManager notificationManager, int notificationId, NotificationCompat.Builder builder) {
        this.service = service;
        this.views = views;
        this.manager = notificationManager;
        this.notificationId = notificationId;
        this.builder = builder;
    }

    /**
     * No drawable is held by this target, so a cleared load has nothing to release here.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {}

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;
        Log.d(this.service.TAG, "onResourceReady: feature");
        this.views.setImageViewBitmap(R.id.iv_feature, bitmap);
        // Built only after the bitmap is set, so a notification that uses views picks up the new
        // image.
        Notification notification = this.builder.build();
        // Notifying with an id that is already posted replaces that notification rather than
        // adding a second one.
        this.manager.notify(this.notificationId, notification);
    }
}
