package app.dashboard;

import f6.Intrinsics;

import gc.a_2;

import hc.f_2;

import wb.b_2;

public final class SingletonKeyHolder implements f_2 {

    public final a_2 delegate;

    public SingletonKeyHolder() {
        // Every instance shares ProviderSupplier.INSTANCE as its delegate.
        delegate = ProviderSupplier.INSTANCE;
    }

    @Override
    public final b_2 a() {
        return delegate;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality depends only on the delegate, and hashCode uses the same delegate. So any two
        // SingletonKeyHolder instances are equal and hash alike.
        other = other instanceof SingletonKeyHolder && other instanceof f_2 ? Intrinsics.a(delegate, ((f_2) other).a()) : false;
        return ((boolean) other);
    }
    @Override
    public final int hashCode() {
        return delegate.hashCode();
    }
}
