package app.util;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.firebase.inject.Provider;

/**
 * Lazily resolves a collection of providers into one set holding
 * the values they provide.
 */
public final class LazySetProvider<X> implements Provider<Set<X>> {

    public volatile Set<Provider<X>> pendingSet;
    public volatile Set<X> resolvedSet;

    public LazySetProvider(Collection<Provider<X>> initial) {
        this.resolvedSet = null;
        // Backed by a concurrent map, so providers that are equal are kept once.
        this.pendingSet = Collections.newSetFromMap(new ConcurrentHashMap());
        pendingSet.addAll(initial);
    }

    // Resolves every pending provider once; the pending set is released afterwards.
    public final synchronized void resolvePending() {
        Set<X> set = Collections.newSetFromMap(new ConcurrentHashMap());
        for (Provider<X> provider : pendingSet) {
            set.add(provider.get());
        }
        resolvedSet = set;
        pendingSet = null;
    }

    @Override
    public final Set<X> get() {
        // Double-checked, so only the first caller resolves the pending providers. Later calls
        // skip the lock.
        if (resolvedSet == null) {
            synchronized (this) {
                if (resolvedSet == null) {
                    resolvePending();
                }
            }
        }
        // Callers get a read-only view, and adding through it throws.
        return (Set<X>) Collections.unmodifiableSet(resolvedSet);
    }
}
