/* Stand-in for the support library's SparseArrayCompat (see ViewPager): int keys to values. */
package android.support.v4.util;

import android.util.SparseArray;

public class SparseArrayCompat<E> {
    private final SparseArray<E> values = new SparseArray<>();

    public E get(int key) {
        return values.get(key);
    }

    public void put(int key, E value) {
        values.put(key, value);
    }
}
