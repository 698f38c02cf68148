/*
 * A Comparator singleton that orders Comparable values ascending by calling a.compareTo(b),
 * rejecting null operands. reversed returns ReverseOrder's instance, which swaps the operands, so
 * each of the two reverses to the other.
 */
package util.order;

import java.util.Comparator;

public final class NaturalOrder implements Comparator {
    public static final NaturalOrder instance;

    @Override
    public final int compare(Object obj, Object obj2) {
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comparable, "a");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comparable2, "b");
        return comparable.compareTo(comparable2);
    }

    @Override
    public final Comparator reversed() {
        return util.order.ReverseOrder.instance;
    }

    static {
        NaturalOrder naturalOrder = new NaturalOrder();
        instance = naturalOrder;
    }
}
