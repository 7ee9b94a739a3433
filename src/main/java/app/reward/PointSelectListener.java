/*
 * Kotlin one-argument function that passes a selected Point to its CacheEntry's handlePoint with
 * null as the second argument, then returns Unit.
 */
package app.reward;

import android.graphics.Point;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PointSelectListener extends Lambda implements Function1 {

    public final CacheEntry target;

    public PointSelectListener(CacheEntry cacheEntry) {
        super(1);
        this.target = cacheEntry;
    }

    @Override
    public Object invoke(Object obj) {
        Point point = (Point) obj;
        // A null point fails here with an exception before handlePoint is reached.
        Intrinsics.checkNotNullParameter(point, "point");
        this.target.handlePoint(point, null);
        return Unit.INSTANCE;
    }
}
