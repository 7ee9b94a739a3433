/*
 * Keeps a list of resource-type and encoder pairs and looks up the encoder for a resource class.
 */
package app.reward;

import com.bumptech.glide.load.ResourceEncoder;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {
  public final List<Entry<?>> encoders = new ArrayList<>();

  @SuppressWarnings("unchecked")
  @Nullable
  public synchronized <Z> ResourceEncoder<Z> getEncoder(@NonNull Class<Z> resourceClass) {
    // Scans in list order and returns the first entry whose type equals the requested class or is
    // a supertype of it. An earlier, broader entry therefore wins over a later exact one, and null
    // means no entry matched.
    final int size = encoders.size();
    for (int i = 0; i < size; i++) {
      Entry<?> entry = encoders.get(i);
      if (entry.resourceType.isAssignableFrom(resourceClass)) {
        return (ResourceEncoder<Z>) entry.encoder;
      }
    }

    return null;
  }

  /**
   * Ties an encoder to the type it encodes, which is what lets getEncoder cast it back.
   */
  public static final class Entry<T> {
    public final Class<T> resourceType;
    public final ResourceEncoder<T> encoder;

    public Entry(@NonNull Class<T> resourceType, @NonNull ResourceEncoder<T> encoder) {
      this.resourceType = resourceType;
      this.encoder = encoder;
    }
  }
}
