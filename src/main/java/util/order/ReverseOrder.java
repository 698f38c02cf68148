/*
 * A Comparator singleton that orders Comparable values descending by calling b.compareTo(a). For
 * example, 2 and 5 compare as 5.compareTo(2), which is positive, so 5 sorts first. Null operands
 * are rejected, and reversed returns NaturalOrder's instance.
 */
package util.order;

import java.util.Comparator;

public final class ReverseOrder implements Comparator {
    public static final ReverseOrder instance;

    @Override
    public final int compare(Object obj, Object obj2) {
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comparable, "a");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comparable2, "b");
        return comparable2.compareTo(comparable);
    }

    @Override
    public final Comparator reversed() {
        return util.order.NaturalOrder.instance;
    }

    static {
        ReverseOrder reverseOrder = new ReverseOrder();
        instance = reverseOrder;
    }
}
