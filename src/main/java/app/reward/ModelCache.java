/*
 * A size-bounded cache of values keyed by a model plus width and height, with key objects reused
 * through a shared pool. CacheKey.obtain takes a key from the pool or makes a new one and
 * overwrites its fields. When the BoundedCache evicts an entry, its key goes back to the pool
 * through release. After that the key may be handed out again with new contents, so no caller may
 * keep using a key once it has been evicted.
 */
package app.reward;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayDeque;
import java.util.Queue;

public class ModelCache<A, B> {
    public final BoundedCache<CacheKey<A>, B> cache;

    public ModelCache(long size) {
        cache = new BoundedCache(size) {
            @Override
            public void onItemEvicted(@NonNull Object key, @Nullable Object oldValue) {
                ((CacheKey) key).release();
            }
        };
    }

    @VisibleForTesting
    public static final class CacheKey<A> {
        /**
         * Shared by all CacheKey instances of every type argument; each poll and offer locks on
         * the queue itself.
         */
        public static final Queue<CacheKey<?>> keyPool;
        public int height;
        public int width;
        public A model;

        static {
            // Reading the table forces Utils to be initialized first
            char[] charTable = Utils.charTable;
            keyPool = new ArrayDeque<>(0);
        }

        /**
         * The returned key carries only the given values. A pooled key's old model, width and
         * height are always overwritten before it is returned.
         */
        public static <A> CacheKey<A> obtain(A model, int width, int height) {
            CacheKey<A> key;
            synchronized (keyPool) {
                key = (CacheKey<A>) keyPool.poll();
            }
            if (key == null) {
                key = new CacheKey<>();
            }
            key.model = model;
            key.width = width;
            key.height = height;
            return key;
        }

        public void release() {
            synchronized (keyPool) {
                keyPool.offer(this);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof CacheKey) {
                CacheKey<?> other = (CacheKey<?>) o;
                // Two keys are equal only when width, height and model all match; the model is
                // compared with its own equals.
                return width == other.width && height == other.height && model.equals(other.model);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hash is built from height, then width, then model. For example, height 2 and width 3
            // give 2*31+3 = 65, and the result is 65*31 plus the model's hash.
            int result = height;
            result = 31 * result + width;
            result = 31 * result + model.hashCode();
            return result;
        }
    }
}
