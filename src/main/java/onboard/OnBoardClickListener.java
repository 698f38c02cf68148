/*
 * Handles an onboarding click by posting an Event wrapping TRUE to the GalleryViewModel of the
 * given OnBoardFragment2. Mode zero targets reportLiveData, and every other mode targets
 * previewLiveData.
 */
package onboard;

import android.view.View;

import app.player.viewmodel.Event;
import app.player.viewmodel.GalleryViewModel;

public final class OnBoardClickListener implements View.OnClickListener {
    /**
     * Zero selects the report action; any other value, such as one, selects preview.
     */
    public final int mode;
    public final OnBoardFragment2 fragment;

    public OnBoardClickListener(OnBoardFragment2 onBoardFragment2, int i) {
        this.mode = i;
        this.fragment = onBoardFragment2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        OnBoardFragment2 onBoardFragment2 = this.fragment;
        switch (i) {
            case 0:
                int i3 = OnBoardFragment2.START_TYPE;
                // Fails with a Kotlin null check if the listener was built with no fragment.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onBoardFragment2, "this$0");
                onBoardFragment2.viewModel.getValue().reportLiveData.setValue(new Event(Boolean.TRUE));
                return;
            default:
                int i4 = OnBoardFragment2.START_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onBoardFragment2, "this$0");
                onBoardFragment2.viewModel.getValue().previewLiveData.setValue(new Event(Boolean.TRUE));
                return;
        }
    }
}
