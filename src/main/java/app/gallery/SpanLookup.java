/*
 * Gives each grid position a column span by reading the fragment's savedFiles list directly, so
 * that list must stay in the same order as the adapter's items.
 */
package app.gallery;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.gallery.MelvaNiaFragment;

import app.player.viewmodel.FileModel;

public final class SpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final MelvaNiaFragment fragment;

    public SpanLookup(MelvaNiaFragment galleryFragment) {
        this.fragment = galleryFragment;
    }

    // item types 4 and 5 span three columns, all others one
    @Override
    public final int getSpanSize(int i) {
        // fileType 4 and 5 are the date-label and ad rows in GalleryAdapter, so those rows take
        // three spans.
        return (((FileModel) this.fragment.savedFiles.get(i)).fileType == 4 || ((FileModel) this.fragment.savedFiles.get(i)).fileType == 5) ? 3 : 1;
    }
}
