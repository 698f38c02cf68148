/*
 * Runs when a preview's video is ready. It stores the prepared MediaPlayer on the adapter, where
 * PlayPauseTouchListener reads it, then removes the cover and spinner and starts playback. Each
 * prepared video replaces the adapter's stored player.
 */
package app.melvania;

import android.view.View;
import android.media.MediaPlayer;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.google.android.material.imageview.ShapeableImageView;

import bindings.DialogBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PreparedListener2 implements MediaPlayer.OnPreparedListener {
    public final TrendingAdapter adapter;
    public final PreviewViewHolder holder;

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(final MediaPlayer mediaPlayer) {
        TrendingAdapter trendingAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(trendingAdapter, "this$0");
        PreviewViewHolder previewViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(previewViewHolder, "$this_with");
        DialogBinding binding = previewViewHolder.binding;
        // The player is stored before the try, so the adapter holds it even if the view updates
        // below fail.
        trendingAdapter.setMediaPlayer(mediaPlayer);
        try {
            // Removing the media controller leaves touch handling to PlayPauseTouchListener
            // instead of the default controls.
            VideoView videoView = (VideoView) binding.fourthView;
            // The cover image and progress bar are hidden only now, so the cover
            // stays up until playback can start.
            videoView.setMediaController(null);
            ((ShapeableImageView) binding.secondView).setVisibility(View.GONE);
            ((ProgressBar) binding.thirdView).setVisibility(View.GONE);
            // Starts through the adapter's reference, which is the player stored just above.
            MediaPlayer player = trendingAdapter.getMediaPlayer();
            if (player != null) {
                player.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PreparedListener2(TrendingAdapter trendingAdapter, PreviewViewHolder previewViewHolder) {
        this.adapter = trendingAdapter;
        this.holder = previewViewHolder;
    }
}
