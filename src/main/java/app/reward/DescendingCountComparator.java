/*
 * Orders CountTable entries by count from highest to lowest by negating Integer.compare; equal
 * counts compare as 0.
 */
package app.reward;

import java.util.Comparator;

public class DescendingCountComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        CountTable.Entry first = (CountTable.Entry) lhs;
        CountTable.Entry second = (CountTable.Entry) rhs;
        return -Integer.compare(first.count, second.count);
    }
}
