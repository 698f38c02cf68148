/*
 * Subclasses the video lifecycle callbacks without overriding any, keeping the base behaviour.
 */
package app.ads;

import com.google.android.gms.ads.VideoController;

public final class VideoLifecycleListener2 extends VideoController.VideoLifecycleCallbacks {
}
