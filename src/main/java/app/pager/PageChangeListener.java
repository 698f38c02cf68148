/*
 * Adapts ViewPager page-change events to three optional Kotlin function callbacks given to the
 * constructor. Each event forwards its arguments unchanged to its callback, and a null callback
 * makes that event do nothing.
 */
package app.pager;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * Invoked with position, offset fraction and offset in pixels, in that order.
     */
    public final Function3 onScrolledCallback;
    public final Function1 onSelectedCallback;
    public final Function1 onStateChangedCallback;


    public PageChangeListener(Function3 scrollCallback, Function1 selectedCallback, Function1 stateChangedCallback) {
        onScrolledCallback = scrollCallback;
        onSelectedCallback = selectedCallback;
        onStateChangedCallback = stateChangedCallback;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (onStateChangedCallback != null) {
            // The int state is boxed to an Integer for the untyped Function1.
            onStateChangedCallback.invoke(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (onScrolledCallback != null) {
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
