/*
 * Holds all tracked views in entries and the currently active subset in activeEntries, shared
 * through one instance.
 */
package app.visibility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import app.tracking.TrackedView;

public final class TrackedViewRegistry
{
    public static final TrackedViewRegistry INSTANCE = new TrackedViewRegistry();

    public final ArrayList<TrackedView> entries = new ArrayList();

    public final ArrayList<TrackedView> activeEntries = new ArrayList();

    public final Collection<TrackedView> getActiveEntries()
    {
        // The returned collection is read-only but reflects later changes to the list.
        return Collections.unmodifiableCollection(activeEntries);
    }
}
