/*
 * Shared LRU cache of Composition objects keyed by string, reached through the static instance;
 * with LruCache's default entry size of one, it holds twenty entries.
 */
package app.reward;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.collection.LruCache;

/**
 * In memory cache based on {@link LruCache} for {@link Composition} instances.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class MemoryCache {
  public static final MemoryCache instance = new MemoryCache();

  @VisibleForTesting
  public MemoryCache() { }

  public final LruCache<String, Composition> cache = new LruCache<>(20);

  public void put(@Nullable String cacheKey, Composition composition) {
    // Null keys are skipped because LruCache rejects them.
    if (cacheKey == null) {
      return;
    }
    cache.put(cacheKey, composition);
  }
}
