/*
 * A contract that returns a transformed Glide Resource for the requested output width and height,
 * and that also serves as a CacheKey.
 */
package app.reward;

import com.bumptech.glide.load.engine.Resource;
import android.content.Context;

import androidx.annotation.NonNull;

public interface ResourceTransformation<T> extends CacheKey {
  @NonNull
  Resource<T> transform(
      @NonNull Context context,
      @NonNull Resource<T> resource,
      int outWidth,
      int outHeight
  );
}
