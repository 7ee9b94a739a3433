/*
 * Comparator that orders Comparable values from largest to smallest by swapping the operands of
 * compareTo; INSTANCE is the shared comparator.
 */
package app.reward;

import kotlin.comparisons.NaturalOrderComparator;
import kotlin.jvm.internal.Intrinsics;
import java.util.Comparator;

public final class ReverseNaturalOrder implements Comparator {
    public static final ReverseNaturalOrder INSTANCE = new ReverseNaturalOrder();

    @Override
    public int compare(Object val1, Object val2) {
        Comparable a = (Comparable) val1;
        Comparable b = (Comparable) val2;
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // For example, compare(1, 2) computes 2.compareTo(1), which is positive, so 2 sorts first.
        return b.compareTo(a);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        // Reversing a reverse order gives Kotlin's natural-order comparator.
        return (Comparator<Comparable<Object>>) (Comparator) NaturalOrderComparator.INSTANCE;
    }
}
