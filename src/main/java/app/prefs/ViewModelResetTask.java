/*
 * Runs as a Runnable that writes one flag on the GalleryViewModel it was built with; the mode only
 * picks a switch branch.
 */
package app.prefs;

import app.player.viewmodel.GalleryViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Re-opens the tap guard (viewModel.canLoadMore). Mode 0 and every other mode do the same thing.
 */
public final class ViewModelResetTask implements Runnable {
  public final GalleryViewModel viewModel;
  public final int mode;

  public ViewModelResetTask(GalleryViewModel viewModel, int i) {

    this.mode = i;
    this.viewModel = viewModel;
  }

  @Override
  public final void run() {
    int mode = this.mode;
    GalleryViewModel viewModel = this.viewModel;
    switch (mode) {

      case 0:
        // checkNotNullParameter throws, naming "$viewModel", if the view model is null, so the
        // flag is never written in that case.
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        viewModel.canLoadMore = true;
        break;
      default:

        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        viewModel.canLoadMore = true;
        break;
    }
  }
}
