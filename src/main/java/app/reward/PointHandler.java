/*
 * Kotlin one-argument function that takes a Point, passes it to the CacheEntry's applyPoint with
 * null as the second argument, and returns Unit.
 */
package app.reward;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Point;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PointHandler extends Lambda implements Function1 {

	public final CacheEntry host;

	public PointHandler(CacheEntry cacheEntry) {
		super(1);
		host = cacheEntry;
	}

	@Override
	public Object invoke(Object object) {
		Point point = (Point) object;
		Intrinsics.checkNotNullParameter(point, "it");
		host.applyPoint(point, null);
		return Unit.INSTANCE;
	}

}
