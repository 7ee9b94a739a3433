/*
 * Bitmap transformation that scales an image to fit inside the requested size by delegating to
 * BitmapTransforms.fitCenter. All instances are interchangeable: equality depends only on the
 * type, the hash code is a constant, and the disk cache key is a fixed byte string. Because of
 * this, cached results written by one instance match lookups from any other.
 */
package app.reward;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class FitCenterTransformation extends BaseBitmapTransformation {
    public static final byte[] KEY_ID =
            "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(CacheKey.CHARSET);

    @Override
    public Bitmap transform(
            @NonNull ImageBitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return BitmapTransforms.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FitCenterTransformation;
    }

    @Override
    public int hashCode() {
        return 1572326941;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(KEY_ID);
    }
}
