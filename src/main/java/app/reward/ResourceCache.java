/*
 * Size-bounded memory cache for Glide resources. Each entry weighs the resource's own size, and an
 * evicted resource goes to the engine's recycler whenever a listener is set.
 */
package app.reward;

import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.Resource;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ResourceCache extends SizeBoundedCache implements MemoryCache {
  public MemoryCache.ResourceRemovedListener listener;


    public ResourceCache(long size) {
        super(size);
    }

    @Override
  public int sizeOf(@Nullable Object item) {
    Resource resource = (Resource) item;
    // A null entry counts as 1, so it still takes up part of the bound.
    return resource == null ? 1 : resource.getSize();
  }

  @Override
  public void entryRemoved(
      @NonNull Object key,
      @Nullable Object oldValue
  ) {
      Resource resource = (Resource) oldValue;
      MemoryCache.ResourceRemovedListener listener = this.listener;
      //这个对象对应的值已经清除了
      if (listener != null && resource != null) {
          ((Engine) listener).resourceRecycler.recycle(resource, true);
      }
  }

}
