/*
 * Toggles playback of the adapter's MediaPlayer when a preview is touched. A playing player is
 * paused and the cover image shown; otherwise the cover is hidden and the player started. An
 * OnTouchListener runs for every motion event of a gesture, so down and up each toggle. Returning
 * false leaves the event unconsumed for other handlers. Any exception calls notifyDataSetChanged
 * on the whole adapter so every item rebinds.
 */
package app.melvania;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

import bindings.DialogBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PlayPauseTouchListener implements View.OnTouchListener {
    public final TrendingAdapter adapter;
    public final PreviewViewHolder holder;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean isPlaying;
        TrendingAdapter trendingAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(trendingAdapter, "this$0");
        PreviewViewHolder previewViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(previewViewHolder, "$this_with");
        try {
            MediaPlayer player = trendingAdapter.getMediaPlayer();
            // With no player stored yet, the touch counts as not playing and takes the start
            // branch below.
            isPlaying = false;
            if (player != null && player.isPlaying()) {
                isPlaying = true;
            }
        } catch (Exception e) {
            trendingAdapter.notifyDataSetChanged();
            e.printStackTrace();
            return false;
        }
        DialogBinding binding = previewViewHolder.binding;
        try {
            if (isPlaying) {
                ((ShapeableImageView) binding.secondView).setVisibility(View.VISIBLE);
                MediaPlayer playingPlayer = trendingAdapter.getMediaPlayer();
                if (playingPlayer != null) {
                    playingPlayer.pause();
                }
                // False on both branches keeps the view's own click and scroll handling working.
                return false;
            }
            ((ShapeableImageView) binding.secondView).setVisibility(View.GONE);
            MediaPlayer pausedPlayer = trendingAdapter.getMediaPlayer();
            if (pausedPlayer != null) {
                pausedPlayer.start();
            }
            return false;
        } catch (Exception e) {
            trendingAdapter.notifyDataSetChanged();
            e.printStackTrace();
            return false;
        }
    }

    public PlayPauseTouchListener(TrendingAdapter trendingAdapter, PreviewViewHolder previewViewHolder) {
        this.adapter = trendingAdapter;
        this.holder = previewViewHolder;
    }
}
