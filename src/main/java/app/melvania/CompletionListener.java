/*
 * When a media player reaches its end, restarts it if it is not already playing. If the fragment
 * has an audio track selected, it also seeks the fragment's own player to the fragment's current
 * progress and starts that player. Any exception from these calls is printed and swallowed.
 */
package app.melvania;

import android.media.MediaPlayer;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.MelvaNiaPlayerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final MelvaNiaPlayerFragment fragment;

    public CompletionListener(MelvaNiaPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MelvaNiaPlayerFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (mediaPlayer != null) {
            try {
                if (!mediaPlayer.isPlaying()) {
                    // Calling start() on a player in the completed state replays from the
                    // beginning, so this loops playback.
                    mediaPlayer.start();
                }
                if (this$0.isAudioSelected) {
                    MediaPlayer mediaPlayer2 = this$0.getMediaPlayer();
                    if (mediaPlayer2 != null) {
                        // The progress is narrowed with an int cast because seekTo takes an int
                        // position.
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
}
