package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment;

/**
 * Buttons of the camera's filter popup: 0 to 3 choose the filter shown on that button, 4
 * (Continue) opens the premium screen. Each closes the popup first.
 */
public final class FilterPopupClickListener implements View.OnClickListener {
    // The filters on buttons One to Four of dialog_filter_popup, in order.
    private static final String[] FILTERS = {"MIRROR", "SWIRL", "X_RAY", "WATER_REFLECTION"};

    public final AppCameraFragment fragment;
    public final Dialog dialog;
    public final int index;

    public FilterPopupClickListener(AppCameraFragment fragment, Dialog dialog, int index) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        fragment.onFilterSelected(index < FILTERS.length ? FILTERS[index] : "FILTER_POPUP_CONTINUE");
    }
}
