package onboard;

import android.view.View;

import app.player.viewmodel.Event;
import app.player.viewmodel.GalleryViewModel;

/**
 * Mode 0 posts to nextClickEvent, and any other mode posts to continueClickEvent. Each click wraps
 * TRUE in a new Event.
 */
public final class NextButtonClickListener
        implements View.OnClickListener {
    public final int mode;
    public final OnBoardTwoFragment owner;

    public NextButtonClickListener(OnBoardTwoFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        OnBoardTwoFragment fragment = this.owner;
        switch (mode) {
            case 0:
                ((GalleryViewModel) fragment.viewModel.getValue()).nextClickEvent.j(new Event(Boolean.TRUE));
                return;
            default:
                ((GalleryViewModel) fragment.viewModel.getValue()).continueClickEvent.j(new Event(Boolean.TRUE));
                return;
        }
    }
}
