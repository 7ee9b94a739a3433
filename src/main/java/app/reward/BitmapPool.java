/*
 * Tracks live objects of this class. The constructor raises a static counter and finalize lowers
 * it, and each one formats a message with the new count. Companion.register keeps an object in a
 * static list through a SoftReference, so the list alone does not stop that object from being
 * collected under memory pressure.
 */
package app.reward;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BitmapPool {
    // 内部静态常量 API 用于 管理对象
    public static final Companion Companion = new Companion(null);
    public static CopyOnWriteArrayList<SoftReference<BitmapPool>> instances = new CopyOnWriteArrayList<>();

    public static interface RecycleCallback {
        void onRecycle();
    }

    public static int instanceCount;

    public List<Bitmap> bitmaps = new ArrayList<>();
    public List<Integer> ids = new ArrayList<>();
    public boolean recycled;
    public long timestamp;
    public boolean pooled;
    public RecycleCallback callback;

    public BitmapPool() {
        // This is a post-increment, so the first object formats count 0 and leaves instanceCount
        // at 1. Finalize uses a pre-decrement and formats the value after it drops back.
        String msg = Intrinsics.stringPlus("A create count is: ", instanceCount++);
        Intrinsics.checkNotNullParameter(msg, "msg");
    }

    public final int size() {
        return bitmaps.size();
    }

    /**
     * 不再引用任何句柄时，调用 finalize 再销毁
     */
    @Override
    public final void finalize() {
        String msg = Intrinsics.stringPlus("A finalize count is: ", --instanceCount);
        Intrinsics.checkNotNullParameter(msg, "msg");
    }

    // 管理对象

    public static final class Companion {

        public Companion( DefaultConstructorMarker constructorMarker ) {
        }

        public final void register( BitmapPool dl ) {
            instances.add(new SoftReference<>(dl));
        }
    }
}
