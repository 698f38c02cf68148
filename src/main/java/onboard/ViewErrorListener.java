/*
 * Handles MediaPlayer playback errors for several screens, with kind choosing how target is cast
 * and which context shows the message. Kinds 0, 1 and 2 expect OnBoardFragment2,
 * OnBoardThreeFragment and OnBoardTwoFragment and show a short "Not supported" toast from that
 * fragment's activity. Any other kind expects a PreviewViewHolder, resets the player and shows a
 * toast from the holder's root view.
 */
package onboard;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.Toast;

import app.melvania.PreviewViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ViewErrorListener implements MediaPlayer.OnErrorListener {
    public final int kind;
    /**
     * Must match kind, since a mismatched object makes the cast in onError throw
     * ClassCastException.
     */
    public final Object target;

    /**
     * Every branch returns true, which marks the error as handled, so MediaPlayer does not go on
     * to call its OnCompletionListener.
     */
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        switch (this.kind) {
            case 0: {
                Object fragment = this.target;
                int startType = OnBoardFragment2.START_TYPE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity context = ((OnBoardFragment2) fragment).activity;
                // Throws if the fragment's activity was never set in onAttach; the same holds in
                // the next two cases.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                Toast.makeText(context, "Not supported", 0).show();
                return true;
            }
            case 1: {
                Object fragment = this.target;
                int initialIndex = OnBoardThreeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity context = ((OnBoardThreeFragment) fragment).activity;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                Toast.makeText(context, "Not supported", 0).show();
                return true;
            }
            case 2: {
                Object fragment = this.target;
                int defaultIndex = OnBoardTwoFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity context = ((OnBoardTwoFragment) fragment).activity;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                Toast.makeText(context, "Not supported", 0).show();
                return true;
            }
            default: {
                PreviewViewHolder previewViewHolder = (PreviewViewHolder) this.target;
                Intrinsics.checkNotNullParameter(previewViewHolder, "$this_with");
                try {
                    // reset returns the player to its idle state after the error. Failures here
                    // are printed, and the method still returns true.
                    mediaPlayer.reset();
                    Toast.makeText(previewViewHolder.binding.getRoot().getContext(), "Video can not play!", 0).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        }
    }

    public ViewErrorListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
