/*
 * Restarts the finished MediaPlayer from the beginning each time it completes, so the clip loops;
 * a failed restart is only printed.
 */
package app.melvania;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class LoopCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(final MediaPlayer mediaPlayer) {
        Intrinsics.checkNotNullParameter(mediaPlayer, "obj");
        try {
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
