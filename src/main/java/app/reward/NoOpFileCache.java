/*
 * Disk cache that keeps nothing: lookups return null, and writes and deletes do nothing.
 */
package app.reward;

import com.bumptech.glide.load.engine.cache.DiskCache;
import java.io.File;

public class NoOpFileCache implements DiskCache {

  @Override
  public File getFile(CacheKey key) {
    return null;
  }

  @Override
  public void put(CacheKey key, DiskCache.Writer writer) {}

  @Override
  public void delete(CacheKey key) {}
}
