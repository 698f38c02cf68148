package bindings;

import android.view.View;
import android.view.ViewGroup;

/**
 * View binding of the trending pager rows: layout tag 17 is R.layout.trending_pager_item_layout
 * (firstView = letsTryBtn, secondView = playPauseIcon, thirdView = progressBar, fourthView =
 * videoView), tag 16 is R.layout.rv_full_screen_native_layout (firstView = ad_text, secondView =
 * loading, thirdView = nativeFrame, fourthView = progressBar2).
 */
public final class DialogBinding {
    public final ViewGroup root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final int layoutTag;

    public DialogBinding(ViewGroup root, View firstView, View secondView, View thirdView, View fourthView, int layoutTag) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.layoutTag = layoutTag;
    }

    public View getRoot() {
        return root;
    }
}
