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
 * Puts a loaded bitmap into the iv_icon slot of notification RemoteViews.
 */
public final class IconImageTarget extends CustomTarget<Bitmap> {
    public final MyFirebaseMessagingService service;
    public final RemoteViews views;

    public IconImageTarget(MyFirebaseMessagingService service, RemoteViews views) {
        this.service = service;
        this.views = views;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;
        Log.d(this.service.TAG, "onResourceReady: icon");
        // Only updates the views. Nothing is posted here, so the icon appears only if the
        // notification is built afterwards.
        this.views.setImageViewBitmap(R.id.iv_icon, bitmap);
    }

    @Override
    public final void onLoadCleared(Drawable errorDrawable) {
    }
}
