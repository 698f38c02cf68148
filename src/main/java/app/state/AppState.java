/*
 * Groups unsynchronized shared collections and a loaded flag in one object; observers sit in a
 * WeakHashMap, so its entries drop once their keys are otherwise unreachable, and loaded starts
 * false.
 */
package app.state;

import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

public final class AppState {
    public final HashMap itemsById = new HashMap();
    public final HashMap itemsByKey = new HashMap();
    public final HashMap listCache = new HashMap();
    public final HashSet activeKeys = new HashSet();
    public final HashSet pendingKeys = new HashSet();
    public final HashSet selectedKeys = new HashSet();
    public final HashMap tagMap = new HashMap();
    public final WeakHashMap observers = new WeakHashMap();
    public boolean loaded;
}
