/*
 * Handles clicks on the gallery screen for one of four actions chosen by actionType. Values 0, 1
 * and 2 select the All, Photos or Videos filter, refresh the tab state, set viewCreated and start
 * a new gallery scan. Any other value opens the camera screen and then initializes the banner ad
 * manager. If navigation fails, the error is printed and the click is dropped.
 */
package app.gallery;

import androidx.navigation.fragment.NavHostFragment;
import app.ads.BannerAdManager;

import android.util.Log;
import android.view.View;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.gallery.MelvaNiaFragment;

import androidx.navigation.NavDestination;

public final class GalleryClickListener implements View.OnClickListener {
    public final int actionType;
    public final MelvaNiaFragment fragment;

    public GalleryClickListener(MelvaNiaFragment galleryFragment, int i) {
        this.actionType = i;
        this.fragment = galleryFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionType;
        MelvaNiaFragment galleryFragment = this.fragment;
        switch (i) {
            case 0:
                Log.d("asdfdasfasdf", "txtAll: ");
                // The filter is stored before updateFilterTabs and scanGallery are called, so both
                // see the new selection.
                galleryFragment.selectedFilter = "All";
                galleryFragment.updateFilterTabs();
                galleryFragment.viewCreated = true;
                galleryFragment.getViewModel().scanGallery();
                return;
            case 1:
                Log.d("asdfdasfasdf", "txtPhotos: ");
                galleryFragment.selectedFilter = "Photos";
                galleryFragment.updateFilterTabs();
                galleryFragment.viewCreated = true;
                galleryFragment.getViewModel().scanGallery();
                return;
            case 2:
                Log.d("asdfdasfasdf", "txtVideos: ");
                galleryFragment.selectedFilter = "Videos";
                galleryFragment.updateFilterTabs();
                galleryFragment.viewCreated = true;
                galleryFragment.getViewModel().scanGallery();
                return;
            default:
                try {
                    // The camera action starts from the gallery destination. The visibility check
                    // and the current-destination check keep a late or repeated tap from firing
                    // that action from somewhere else, where navigate would throw.
                    if (galleryFragment.isVisible()) {
                        NavDestination destination = NavHostFragment.findNavController(galleryFragment).getCurrentDestination();
                        // only navigate while the gallery is the current destination
                        if ((destination == null || destination.getId() != R.id.galleryFragment ? 0 : 1) != 0) {
                            NavHostFragment.findNavController(galleryFragment).navigate(R.id.action_galleryFragment_to_cameraFragment, null);
                            // The banner ad manager is initialized only after a navigation has
                            // actually been issued.
                            BannerAdManager.Companion.initialize();
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
