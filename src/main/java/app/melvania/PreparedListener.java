/*
 * Once the video's media player is prepared, removes the video view's media controller, hides the
 * play icon and starts the video. If the fragment has an audio track selected, it then seeks the
 * fragment's separate player to the current progress and starts it right after the video. A single
 * try covers every step, so an exception is printed and all later steps are skipped.
 */
package app.melvania;

import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.VideoView;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.MelvaNiaPlayerFragment;

import databinding.FragmentGallerySavedPlayerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final MelvaNiaPlayerFragment fragment;

    public PreparedListener(MelvaNiaPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        ImageView imageView;
        VideoView videoView;
        VideoView videoView2;
        MelvaNiaPlayerFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            FragmentGallerySavedPlayerBinding melvaNiaPlayerBinding = this$0.getBinding();
            ImageView imageView2 = null;
            if (melvaNiaPlayerBinding != null) {
                videoView = melvaNiaPlayerBinding.videoView;
            } else {
                videoView = null;
            }
            if (videoView != null) {
                // Passing null detaches any media controller, so no playback controls are drawn
                // over the video.
                videoView.setMediaController(null);
            }
            FragmentGallerySavedPlayerBinding melvaNiaPlayerBinding2 = this$0.getBinding();
            if (melvaNiaPlayerBinding2 != null) {
                imageView = melvaNiaPlayerBinding2.playPause;
            } else {
                imageView = null;
            }
            if (imageView != null) {
                imageView.setVisibility(8);
            }
            FragmentGallerySavedPlayerBinding melvaNiaPlayerBinding3 = this$0.getBinding();
            // The binding is read again before each step, so a step is skipped when the binding or
            // its view is null at that moment.
            if (!(melvaNiaPlayerBinding3 == null || (videoView2 = melvaNiaPlayerBinding3.videoView) == null)) {
                videoView2.start();
            }
            if (this$0.isAudioSelected) {
                MediaPlayer mediaPlayer2 = this$0.getMediaPlayer();
                if (mediaPlayer2 != null) {
                    // The int cast narrows the fragment's progress to seekTo's int position.
                    mediaPlayer2.seekTo((int) this$0.getCurrentProgress());
                }
                MediaPlayer mediaPlayer3 = this$0.getMediaPlayer();
                if (mediaPlayer3 != null) {
                    mediaPlayer3.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
