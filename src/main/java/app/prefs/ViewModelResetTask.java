package app.prefs;

import app.player.viewmodel.GalleryViewModel;

import f6.a_2;

/**
 * Sets viewModel.ready. Mode 0 and every other mode do the same thing.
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
        a_2.i(viewModel, "$viewModel");
        viewModel.ready = true;
        break;
      default:

        a_2.i(viewModel, "$viewModel");
        viewModel.ready = true;
        break;
    }
  }
}
