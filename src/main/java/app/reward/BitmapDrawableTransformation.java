/*
 * Adapts a bitmap transformation to animated drawables. The wrapped transformation runs on the
 * drawable's first frame. The transformation and the bitmap it produced then go to the drawable's
 * frame loader, and the same resource is returned. Equality, hash code and the disk cache key come
 * only from the wrapped transformation, so two adapters around equal transformations share cache
 * entries.
 */
package app.reward;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.engine.Resource;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.util.Objects;

public class BitmapDrawableTransformation implements ResourceTransformation<AnimatedDrawable> {
    public final ResourceTransformation<Bitmap> wrapped;

    public BitmapDrawableTransformation(ResourceTransformation<Bitmap> resourceTransformation) {
        Objects.requireNonNull(resourceTransformation, "Argument must not be null");
        this.wrapped = resourceTransformation;
    }

    @Override
    @NonNull
    public Resource<AnimatedDrawable> transform(@NonNull Context context, @NonNull Resource<AnimatedDrawable> resource, int i, int i2) {
        AnimatedDrawable drawable = resource.get();
        BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).bitmapPool;
        Bitmap bitmap = drawable.getFirstFrame();
        BitmapResource bitmapResource = new BitmapResource(bitmap, bitmapPool);
        Resource<Bitmap> transform = this.wrapped.transform(context, bitmapResource, i, i2);
        // The temporary wrapper around the first frame is recycled only when the wrapped
        // transformation returned a different resource. Recycling it when it came back unchanged
        // would release the bitmap that is read just below.
        if (!bitmapResource.equals(transform)) {
            bitmapResource.recycle();
        }
        Bitmap bitmap2 = transform.get();
        ResourceTransformation<Bitmap> resourceTransformation = this.wrapped;
        drawable.state.frameLoader.setTransformation(resourceTransformation, bitmap2);
        return resource;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BitmapDrawableTransformation) {
            return this.wrapped.equals(((BitmapDrawableTransformation) obj).wrapped);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.wrapped.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        this.wrapped.updateDiskCacheKey(messageDigest);
    }
}
