package app.pager;

import androidx.viewpager.widget.ViewPager;

import functions.IndexCallback;
import functions.ScrollCallback;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final ScrollCallback onScrolledCallback;
    public final IndexCallback onSelectedCallback;
    public final IndexCallback onStateChangedCallback;


    /**
     * Any callback may be null. The matching event is then ignored.
     */
    public PageChangeListener(ScrollCallback scrollCallback, IndexCallback selectedCallback, IndexCallback stateChangedCallback) {
        onScrolledCallback = scrollCallback;
        onSelectedCallback = selectedCallback;
        onStateChangedCallback = stateChangedCallback;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (onStateChangedCallback != null) {
            onStateChangedCallback.invoke(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (onScrolledCallback != null) {
            // Forwards all three scroll values unchanged.
            onScrolledCallback.invoke(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (onSelectedCallback != null) {
            onSelectedCallback.invoke(position);
        }
    }
}
