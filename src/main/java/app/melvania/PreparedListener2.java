package app.melvania;

import android.media.MediaPlayer;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.google.android.material.imageview.ShapeableImageView;

import y.i_2;
import f6.a_2;

public final class PreparedListener2 implements MediaPlayer.OnPreparedListener {
    public final TrendingAdapter adapter;
    public final PreviewViewHolder holder;

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(final MediaPlayer mediaPlayer) {
        // Runs when a video has been prepared.
        TrendingAdapter trendingAdapter = this.adapter;
        a_2.i(trendingAdapter, "this$0");
        PreviewViewHolder previewViewHolder = this.holder;
        a_2.i(previewViewHolder, "$this_with");
        i_2 itemView = previewViewHolder.binding;
        // Each prepared player replaces the previous reference, and it becomes the one the touch
        // listener pauses and resumes.
        trendingAdapter.mediaPlayer = mediaPlayer;
        try {
            VideoView videoView = (VideoView) itemView.f;
            // The cover image and progress bar are hidden only now (8 is View.GONE), so the cover
            // stays up until playback can start.
            videoView.setMediaController(null);
            ((ShapeableImageView) itemView.d).setVisibility(8);
            ((ProgressBar) itemView.e).setVisibility(8);
            MediaPlayer player = trendingAdapter.mediaPlayer;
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
