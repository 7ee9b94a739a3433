/*
 * Static drawing helpers that trim a path to a fraction of its length, estimate a matrix's scale,
 * resize bitmaps, save canvas layers across API levels, cache screen density and close streams
 * quietly. The trim and scale helpers borrow per-thread scratch objects from the ThreadLocal
 * fields instead of allocating on each call.
 */
package app.reward;

import androidx.tracing.Trace;
import androidx.core.math.MathUtils;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Build;

import java.io.Closeable;

public final class GraphicsUtils {

    /**
     * Each thread gets its own instance on its first get(), so concurrent calls never share
     * scratch state; the contents are overwritten by the next call on that thread.
     */
    public static final ThreadLocal<PathMeasure> pathMeasure = new ThreadLocal<PathMeasure>() {
        @Override
        public PathMeasure initialValue() {
            return new PathMeasure();
        }
    };

    public static final ThreadLocal<Path> segmentPath = new ThreadLocal<Path>() {
        @Override
        public Path initialValue() {
            return new Path();
        }
    };

    public static final ThreadLocal<Path> tempPath = new ThreadLocal<Path>() {
        @Override
        public Path initialValue() {
            return new Path();
        }
    };

    public static final ThreadLocal<float[]> matrixPoints = new ThreadLocal<float[]>() {
        @Override
        public float[] initialValue() {
            return new float[4];
        }
    };

    public static final float halfSqrt2 = (float)(Math.sqrt(2) / 2);

    public static float density = -1;

    /**
     * Applies a trim path operation to a path.
     */
    public static void applyTrim(Path path, float start, float end, float offset) {
        // Each return below ends this trace section first, which keeps the begin and end calls
        // paired.
        Trace.beginSection("applyTrimPathIfNeeded");
        PathMeasure pathMeasure = GraphicsUtils.pathMeasure.get();
        Path trimPath = segmentPath.get();
        Path tempPath = GraphicsUtils.tempPath.get();
        pathMeasure.setPath(path, false);

        float length = pathMeasure.getLength();
        if (start == 1f && end == 0f) {
            // A trim from 1 to 0 leaves the path unchanged.
            Trace.endSection();
            return;
        }
        // Paths shorter than one unit, and trims that cover about the whole length (end minus
        // start within 0.01 of 1), are left unchanged.
        if(length < 1f || Math.abs(end - start - 1f) < .01) {
            Trace.endSection();
            return;
        }

        float scaledStart = start * length;
        float scaledEnd = end * length;
        // Reversed ends are swapped: start 0.9 and end 0.1 on a length of 100 give 10 and 90.
        float newStart = Math.min(scaledStart, scaledEnd);
        float newEnd = Math.max(scaledStart, scaledEnd);

        float scaledOffset = offset * length;
        newStart = newStart + scaledOffset;
        newEnd = newEnd + scaledOffset;

        // If both ends lie past the path length, wrap them back into range.
        if (newStart >= length && newEnd >= length) {
            // For example, with a length of 100, ends 120 and 150 become 20 and 50.
            newStart = MathUtils.mod(newStart, length);
            newEnd = MathUtils.mod(newEnd, length);
        }
        if (newStart < 0) {
            newStart = MathUtils.mod(newStart, length);
        }
        if (newEnd < 0) {
            newEnd = MathUtils.mod(newEnd, length);
        }
        // If the start and end are the same, the resulting path is empty.
        if (newStart == newEnd) {
            path.reset();
            Trace.endSection();
            return;
        }
        // Move the start back by one full length so that it lies before the end.
        if (newStart >= newEnd) {
            newStart -= length;
        }
        trimPath.reset();
        // getSegment pins distances to 0..length, so a range that runs past either end yields only
        // its in-range part; the branches below add the wrapped remainder.
        pathMeasure.getSegment(newStart, newEnd, trimPath, true);

        // Example: length 100, start 0.2, end 0.6 and offset 0.5 give ends 70 and 110, so the
        // segment above covers 70..100 and this branch adds 0..10.
        if (newEnd > length) {
            tempPath.reset();
            pathMeasure.getSegment(0, newEnd % length, tempPath, true);
            trimPath.addPath(tempPath);
        } else if (newStart < 0) {
            tempPath.reset();
            pathMeasure.getSegment(newStart + length, length, tempPath, true);
            trimPath.addPath(tempPath);
        }
        path.set(trimPath);
        Trace.endSection();
    }

    /**
     * A null stream is ignored, runtime exceptions propagate, and checked exceptions from close
     * are swallowed.
     */
    public static void closeQuietly(Closeable stream) {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }

    /**
     * Get the device's screen density scale.
     */
    public static float getDensity() {
        // The value is read once from the system resources, so later calls return the cached
        // density.
        if (density == -1) {
            density = Resources.getSystem().getDisplayMetrics().density;
        }
        return density;
    }

    /**
     * Get an approximate overall scale of this matrix.
     */
    public static float getMatrixScale(Matrix matrix) {
        float[] matrixPoints = GraphicsUtils.matrixPoints.get();
        matrixPoints[0] = 0;
        matrixPoints[1] = 0;
        matrixPoints[2] = halfSqrt2; // sqrt(2)/2 = 45 deg.
        matrixPoints[3] = halfSqrt2;
        // mapPoints also applies translation, so the mapped origin is subtracted below; a uniform
        // scale of 2 maps the 45-degree unit vector to a length of 2.
        matrix.mapPoints(matrixPoints);
        return (float) Math.hypot(matrixPoints[2] - matrixPoints[0], matrixPoints[3] - matrixPoints[1]);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int targetWidth, int targetHeight) {
        // A matching size returns the input as is; otherwise the input is recycled once the
        // filtered copy exists, so callers must not use it again.
        if (bitmap.getWidth() == targetWidth && bitmap.getHeight() == targetHeight) {
            return bitmap;
        }
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
        bitmap.recycle();
        return scaledBitmap;
    }

    /**
     * Saves a layer; the flags are only passed below API 23.
     */
    public static void saveLayerCompat(Canvas canvas, RectF bounds, Paint paint, int flags) {
        Trace.beginSection("Utils#saveLayer");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //noinspection deprecation
            canvas.saveLayer(bounds, paint, flags);
        } else {
            canvas.saveLayer(bounds, paint);
        }
        Trace.endSection();
    }
}
