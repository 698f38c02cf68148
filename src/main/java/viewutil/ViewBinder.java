/*
 * Returns the first view with the given id found in a depth-first search of each direct child's
 * subtree, in child order, or null.
 */
package viewutil;

import android.view.View;
import android.view.ViewGroup;

/** Finds a view by id under a binding's root, as androidx.viewbinding.ViewBindings does. */
public final class ViewBinder {
    private ViewBinder() {
    }

    public static <T extends View> T findChildViewById(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        // Only children are searched, so a root that carries the id itself is not returned.
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
