package bindings;

import android.view.View;
import android.view.ViewGroup;

/**
 * View binding of the gallery rows: layout tag 8 is R.layout.gallery_saved_item_layout
 * (primaryView = icon_view thumbnail, secondaryView = imgPlay), tag 9 is
 * R.layout.gallery_saved_native_layout (primaryView = largeNative, secondaryView = smallNative).
 */
public final class ItemBinding {
    public final ViewGroup root;
    public final View primaryView;
    public final View secondaryView;
    public final int layoutTag;

    public ItemBinding(ViewGroup root, View primaryView, View secondaryView, int layoutTag) {
        this.root = root;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.layoutTag = layoutTag;
    }

    public View getRoot() {
        return root;
    }
}
