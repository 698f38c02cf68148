/*
 * Feeds data-only push messages to the app's messaging service and checks what lands in the
 * notification manager. send builds the message data from key and value pairs and hands it to a
 * freshly created service. It then waits about three seconds in 20 ms steps, draining the main
 * looper after each one, so that image loads finishing on other threads can deliver their results.
 * image writes a solid-colour PNG into the cache dir and returns its path, which a message then
 * carries as an image value. Native graphics mode gives the bitmaps real pixels to encode and
 * decode.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ads.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * J16: a push message as FCM hands it to the app's messaging service becomes one custom notification once its
 * images have loaded (Glide, on its own threads); without a feature image nothing is posted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushMessageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private List<Notification> send(String... pairs) throws Exception {
        Bundle data = new Bundle();
        // pairs alternates key and value. An odd count throws ArrayIndexOutOfBoundsException when
        // it reaches the last key.
        for (int i = 0; i < pairs.length; i += 2) data.putString(pairs[i], pairs[i + 1]);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // 150 rounds of a 20 ms sleep give the loads about 3 s. A load slower than that would not
        // be counted in the result.
        for (int i = 0; i < 150; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(manager).getAllNotifications();
    }

    private String image(String name, int color, int size) throws Exception {
        File file = new File(context.getCacheDir(), name);
        // Uses ARGB_8888 and PNG at quality 100, so the file decodes back to the exact colour.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return file.getPath();
    }

    @Test
    public void messageWithTwoImagesPostsOneNotificationCarryingBoth() throws Exception {
        List<Notification> posted = send("title", "New effect", "message", "Try the waterfall scan",
                "icon", image("icon.png", 0xffff0000, 2048), "feature", image("feature.png", 0xff0000ff, 8));
        assertEquals(1, posted.size());
        // Inflates the notification's custom RemoteViews into a real view tree, so its text and
        // images can be read back.
        View views = posted.get(0).contentView.apply(context, new FrameLayout(context));
        assertEquals("New effect", ((TextView) views.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Try the waterfall scan", ((TextView) views.findViewById(R.id.tv_message)).getText().toString());
        assertTrue(((ImageView) views.findViewById(R.id.iv_icon)).getDrawable() instanceof BitmapDrawable);
        assertTrue(((ImageView) views.findViewById(R.id.iv_feature)).getDrawable() instanceof BitmapDrawable);
        List<ShadowLog.LogItem> loads = ShadowLog.getLogsForTag("MyFirebaseMessagingService");
        // size() - 2 picks the second-to-last line logged under the service's tag. With both
        // images loaded, that line must be the icon's ready message.
        assertEquals("onResourceReady: icon", loads.get(loads.size() - 2).msg);
    }

    @Test
    public void messageWithoutImagesPostsNothing() throws Exception {
        // With neither image key present, nothing is posted even after the full wait.
        assertEquals(0, send("title", "New effect", "message", "Try the waterfall scan").size());
    }
}
