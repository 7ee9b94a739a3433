/*
 * A no-op Glide transformation: transform returns the given resource unchanged for any target
 * size, and updateDiskCacheKey adds nothing, so the cache key is unaffected. One shared instance
 * is exposed.
 */
package app.reward;

import com.bumptech.glide.load.engine.Resource;
import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements ResourceTransformation<T> {
    public static final ResourceTransformation<?> INSTANCE = new IdentityTransformation<>();

    @NonNull
    @Override
    public Resource<T> transform(
            @NonNull Context context,
            @NonNull Resource<T> resource,
            int outWidth,
            int outHeight
    ) {
        return resource;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {}
}
