/*
 * Records a tracked view with its tracker and canonical class name; label is always null.
 */
package app.visibility;

import android.view.View;

import app.refs.ViewReference;

import app.tracking.ViewTracker;

public final class ViewInfo
{
    public final ViewReference viewHolder;
    public final String canonicalName;
    public final ViewTracker tracker;
    public final String label;

    public ViewInfo(View view, ViewTracker tracker)
    {
        this.viewHolder = new ViewReference(view);
        // Null for anonymous or local view classes.
        this.canonicalName = view.getClass().getCanonicalName();
        this.tracker = tracker;
        this.label = null;
    }
}
