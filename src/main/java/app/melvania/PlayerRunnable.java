/*
 * Runnable posted for the player fragment, with its action fixed by the mode given at
 * construction. It reads the fragment's player or view binding only when it runs, so it acts on
 * whatever those are at that moment.
 */
package app.melvania;

import android.media.MediaPlayer;
import android.view.View;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.MelvaNiaPlayerFragment;

import databinding.FragmentGallerySavedPlayerBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 pauses the fragment's media player, and any other mode shows the saving spinner
 * (btnProgressBar). Both do
 * nothing when the player or binding is null.
 */
public final class PlayerRunnable implements Runnable {
    public final int mode;
    public final MelvaNiaPlayerFragment fragment;

    /**
     * Note the argument order: the fragment comes first, then the mode.
     */
    public PlayerRunnable(MelvaNiaPlayerFragment melvaNiaPlayerFragment, int i) {
        this.mode = i;
        this.fragment = melvaNiaPlayerFragment;
    }

    @Override
    public final void run() {
        View view;
        int i = this.mode;
        MelvaNiaPlayerFragment this$0 = this.fragment;
        switch (i) {
            case 0:
                // Kotlin null-check on the captured fragment; it throws if the runnable was built
                // with null.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                MediaPlayer mediaPlayer = this$0.getMediaPlayer();
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
                break;
            // Every mode other than 0 lands here, not only mode 1.
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentGallerySavedPlayerBinding melvaNiaPlayerBinding = this$0.getBinding();
                if (melvaNiaPlayerBinding != null) {
                    view = melvaNiaPlayerBinding.btnProgressBar;
                } else {
                    view = null;
                }
                if (view != null) {
                    // 0 is View.VISIBLE.
                    view.setVisibility(0);
                }
                break;
        }
    }
}
