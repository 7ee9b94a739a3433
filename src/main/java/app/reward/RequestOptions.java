/*
 * Holds a map of Option to value that serves as a cache key. Equality, hash and the disk cache
 * digest all come from the map contents.
 */
package app.reward;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.security.MessageDigest;

public final class RequestOptions implements CacheKey {
    public final ArrayMap<Option<?>, Object> values = new OptionsArrayMap<>();

    /**
     * Get the value set for the given {@link Option}, or its default value if
     * none was set
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T get(@NonNull Option<T> option) {
        // containsKey is checked instead of a null test, so an option mapped to null returns null
        // rather than its default.
        return values.containsKey(option) ? (T) values.get(option) : option.defaultValue;
    }

    public void merge(@NonNull RequestOptions other) {
        // putAll overwrites duplicate keys, so on a conflict the other object's values win.
        values.putAll((SimpleArrayMap<? extends Option<?>, ?>) other.values);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RequestOptions) {
            RequestOptions other = (RequestOptions) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" +
                "values=" + values +
                '}';
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Feeds each option and value into the digest in the map's index order, so two objects
        // with equal contents give the same key only if the order matches.
        for (int i = 0; i < values.size(); i++) {
            Option<?> key = values.keyAt(i);
            updateDiskCacheKey(key, values.valueAt(i), messageDigest);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> void updateDiskCacheKey(
            @NonNull Option<T> option,
            @NonNull Object value,
            @NonNull MessageDigest md) {
        // The unchecked cast holds only if each value was stored under an Option of the matching
        // type; otherwise update fails with a ClassCastException.
        option.update((T) value, md);
    }
}
