/*
 * Video lifecycle callback that overrides nothing, keeping all base-class defaults.
 */
package app.ads;

import com.google.android.gms.ads.VideoController;

public final class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {

}
