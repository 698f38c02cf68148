package app.refs;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Weak reference to a view, so that a view registry does not keep the view alive.
 */
public final class ViewReference extends WeakReference<View> {
    public ViewReference(View view) {
        super(view);
    }
}
