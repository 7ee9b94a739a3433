/*
 * Combines two required classes and an optional third into one key with value equality and a
 * matching hash, usable in hash-based maps.
 */
package app.reward;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MultiClassKey {
    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    /**
     * Leaves every field null; equals and hashCode dereference first and second directly, so both
     * must be assigned before either is called.
     */
    public MultiClassKey() {
    }

    public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes rather than using instanceof, so a subclass instance never equals
        // a plain MultiClassKey.
        if (o == null || MultiClassKey.class != o.getClass()) return false;
        MultiClassKey that = (MultiClassKey) o;
        if (!first.equals(that.first)) return false;
        if (!second.equals(that.second)) return false;
        // Only third is nullable, so it goes through the helper instead of a direct equals call.
        return EqualsHelper.bothNullOrEqual(
                third, that.third);
    }

    @Override
    public int hashCode() {
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        // A null third contributes 0, so keys that differ only by a null third hash the same.
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MultiClassKey{"
                + "first=" + first
                + ", second=" + second
                + '}';
    }
}
