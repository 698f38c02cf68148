/*
 * Wraps ProviderSupplier.INSTANCE as the delegate of a Kotlin function adapter, so a holder can
 * stand in for that function and compare equal to other adapters over the same delegate. equals
 * and hashCode both defer to the delegate.
 */
package app.dashboard;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SingletonKeyHolder implements FunctionAdapter {

    public final Function0 delegate;

    public SingletonKeyHolder() {
        delegate = ProviderSupplier.INSTANCE;
    }

    @Override
    public final Function getFunctionDelegate() {
        return delegate;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality needs the other object to be a SingletonKeyHolder with an equal delegate; two
        // holders built while INSTANCE is unchanged hold the same reference and are equal, which
        // keeps equals consistent with hashCode.
        other = other instanceof SingletonKeyHolder && other instanceof FunctionAdapter ? Intrinsics.areEqual(delegate, ((FunctionAdapter) other).getFunctionDelegate()) : false;
        return ((boolean) other);
    }
    @Override
    public final int hashCode() {
        return delegate.hashCode();
    }
}
