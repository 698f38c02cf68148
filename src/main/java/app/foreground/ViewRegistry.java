/*
 * Shared registry that keeps tracked views in two lists, allItems and activeItems. getActiveItems
 * hands out a read-only live view of the active list.
 */
package app.foreground;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class ViewRegistry {
    public static final ViewRegistry INSTANCE = new ViewRegistry();
    public final ArrayList allItems = new ArrayList();
    public final ArrayList activeItems = new ArrayList();

    public final Collection getActiveItems() {
        return Collections.unmodifiableCollection(this.activeItems);
    }
}
