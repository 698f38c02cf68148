/*
 * Empty video lifecycle callback, so every VideoController event keeps its inherited behaviour.
 */
package app.ads;

import com.google.android.gms.ads.VideoController;

public final class AdVideoLifecycleCallback extends VideoController.VideoLifecycleCallbacks {
}
