/*
 * Touch listener whose behaviour depends on the mode. In mode 0, target is the player fragment and
 * each call toggles its video view. Any other mode casts target to TouchHandler and returns the
 * result of TouchHandler.handle. The target's type must match the mode, or the cast throws
 * ClassCastException on the first touch. Mode 0 returns false, so the event is not consumed and
 * the view's own handling still runs.
 */
package app.melvania;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.MelvaNiaPlayerFragment;

import databinding.FragmentGallerySavedPlayerBinding;

import touch.TouchHandler;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    /**
     * target is typed Object because its class depends on the mode.
     */
    public PlayerTouchListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // z records whether the video was playing at the moment of the touch; a missing binding or
        // video view counts as not playing.
        boolean z;
        ImageView imageView;
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Toggles playback and the play icon on each touch.
                MelvaNiaPlayerFragment this$0 = (MelvaNiaPlayerFragment) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentGallerySavedPlayerBinding melvaNiaPlayerBinding = this$0.getBinding();
                if (melvaNiaPlayerBinding != null) {
                    VideoView videoView = melvaNiaPlayerBinding.videoView;
                    if (videoView != null && videoView.isPlaying()) {
                        z = true;
                    } else {
                        z = false;
                    }
                } else {
                    z = false;
                }
                ImageView imageView2 = null;
                if (z) {
                    FragmentGallerySavedPlayerBinding melvaNiaPlayerBinding2 = this$0.getBinding();
                    if (melvaNiaPlayerBinding2 != null) {
                        imageView = melvaNiaPlayerBinding2.playPause;
                    } else {
                        imageView = null;
                    }
                    if (imageView != null) {
                        // Pausing shows the play icon (0 is View.VISIBLE).
                        imageView.setVisibility(0);
                    }
                    // Pause and start each sit in their own try, so a failure is only printed and
                    // the icon change above still stands.
                    try {
                        FragmentGallerySavedPlayerBinding melvaNiaPlayerBinding3 = this$0.getBinding();
                        if (melvaNiaPlayerBinding3 != null) {
                            VideoView videoView2 = melvaNiaPlayerBinding3.videoView;
                            if (videoView2 != null) {
                                videoView2.pause();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    FragmentGallerySavedPlayerBinding melvaNiaPlayerBinding4 = this$0.getBinding();
                    if (melvaNiaPlayerBinding4 != null) {
                        imageView2 = melvaNiaPlayerBinding4.playPause;
                    }
                    if (imageView2 != null) {
                        // 8 is View.GONE, so the icon hides while the video resumes.
                        imageView2.setVisibility(8);
                    }
                    try {
                        FragmentGallerySavedPlayerBinding melvaNiaPlayerBinding5 = this$0.getBinding();
                        if (melvaNiaPlayerBinding5 != null) {
                            VideoView videoView3 = melvaNiaPlayerBinding5.videoView;
                            if (videoView3 != null) {
                                videoView3.start();
                            }
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                break;
            default:
                // The TouchHandler's return value decides whether the event is consumed.
                return TouchHandler.handle((TouchHandler) obj, view, motionEvent);
        }
        return false;
    }
}
