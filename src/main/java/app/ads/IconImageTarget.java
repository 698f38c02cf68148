package app.ads;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.RemoteViews;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ads.MyFirebaseMessagingService;

/**
 * Puts a loaded bitmap into the iv_icon slot of notification RemoteViews, then runs next (also when the load fails).
 */
public final class IconImageTarget extends CustomTarget<Bitmap> {
    public final MyFirebaseMessagingService service;
    public final RemoteViews views;
    public final Runnable next;

    public IconImageTarget(MyFirebaseMessagingService service, RemoteViews views, Runnable next) {
        this.service = service;
        this.views = views;
        this.next = next;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;
        Log.d(this.service.TAG, "onResourceReady: icon");
        // Only updates the views; the notification is posted by the load that next starts.
        this.views.setImageViewBitmap(R.id.iv_icon, bitmap);
        this.next.run();
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        this.next.run();
    }

    @Override
    public final void onLoadCleared(Drawable errorDrawable) {
    }
}
