/*
 * Glide bitmap transformation that redraws the source, clipped to a rounded rectangle with a fixed
 * radius, into a new pooled bitmap of the same size with alpha. It first ensures the source is in
 * an alpha-capable config, copying it into a pooled bitmap if not. It then paints through a
 * clamped shader under Glide's drawable lock. equals, hashCode and updateDiskCacheKey depend only
 * on the radius, so instances with equal radii match in caches.
 */
package app.reward;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Preconditions;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public final class RoundedCornersTransformation extends BitmapTransformation {

	/**
	 * Identifier text hashed into the disk cache key ahead of the radius.
	 */
	public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(CacheKey.CHARSET_UTF8);

	public final int roundingRadius;

	/**
	 * A radius of zero or below throws IllegalArgumentException here.
	 */
	public RoundedCornersTransformation(int roundingRadius) {
		Preconditions.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.");
		this.roundingRadius = roundingRadius;
	}

	@Override
	public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
		int radius = this.roundingRadius;
		Preconditions.checkArgument(radius > 0, "roundingRadius must be greater than 0.");
		Bitmap.Config resultConfig = getAlphaSafeConfig(toTransform);
		Bitmap.Config safeConfig = getAlphaSafeConfig(toTransform);
		Bitmap alphaSafe;
		// When the source already has the target config it is drawn from directly and no copy is
		// made.
		if (safeConfig.equals(toTransform.getConfig())) {
			alphaSafe = toTransform;
		} else {
			// Otherwise a pooled bitmap of the source's size receives a plain draw of the source
			// in the alpha-capable config.
			alphaSafe = pool.get(toTransform.getWidth(), toTransform.getHeight(), safeConfig);
			new Canvas(alphaSafe).drawBitmap(toTransform, 0.0F, 0.0F, null);
		}
		Bitmap result = pool.get(alphaSafe.getWidth(), alphaSafe.getHeight(), resultConfig);
		// Marks the result as having alpha, so the cut-off corners stay transparent instead of
		// being treated as opaque.
		result.setHasAlpha(true);
		BitmapShader shader = new BitmapShader(alphaSafe, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setShader(shader);
		RectF rect = new RectF(0.0F, 0.0F, result.getWidth(), result.getHeight());
		// Drawing is done while holding Glide's shared drawable lock, and the finally block
		// releases it even if drawing throws.
		Lock lock = TransformationUtils.getBitmapDrawableLock();
		lock.lock();
		try {
			Canvas canvas = new Canvas(result);
			// Clears every pixel to transparent, so only the rounded rectangle receives source
			// pixels.
			canvas.drawColor(0, PorterDuff.Mode.CLEAR);
			float r = radius;
			canvas.drawRoundRect(rect, r, r, paint);
			// Detaches the result from the canvas before it is returned.
			canvas.setBitmap(null);
		} finally {
			lock.unlock();
		}
		// Only the intermediate copy goes back to the pool; the caller's source bitmap is never
		// put there.
		if (!alphaSafe.equals(toTransform)) {
			pool.put(alphaSafe);
		}
		return result;
	}

	/**
	 * RGBA_F16 sources keep their config; any other config becomes ARGB_8888, which has alpha.
	 */
	private static Bitmap.Config getAlphaSafeConfig(Bitmap inBitmap) {
		if (Build.VERSION.SDK_INT >= 26 && Bitmap.Config.RGBA_F16.equals(inBitmap.getConfig())) {
			return Bitmap.Config.RGBA_F16;
		}
		return Bitmap.Config.ARGB_8888;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof RoundedCornersTransformation
				&& roundingRadius == ((RoundedCornersTransformation) o).roundingRadius;
	}

	@Override
	public int hashCode() {
		// radius folded into a fixed seed
		return (roundingRadius + 527) * 31 - 569625254;
	}

	@Override
	public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
		messageDigest.update(ID_BYTES);
		// ByteBuffer writes big-endian, so radius 10 adds the bytes 00 00 00 0A after ID_BYTES.
		byte[] data = ByteBuffer.allocate(4).putInt(roundingRadius).array();
		messageDigest.update(data);
	}
}
