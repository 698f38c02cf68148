package onboard;

import android.view.View;

import app.player.viewmodel.Event;
import app.player.viewmodel.GalleryViewModel;

/**
 * Mode 0 posts to reportLiveData (next), and any other mode posts to previewLiveData (skip), the
 * events the onboarding host listens to, as page 1 does. Each click wraps TRUE in a new Event.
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
                fragment.viewModel.getValue().reportLiveData.setValue(new Event(Boolean.TRUE));
                return;
            default:
                fragment.viewModel.getValue().previewLiveData.setValue(new Event(Boolean.TRUE));
                return;
        }
    }
}
