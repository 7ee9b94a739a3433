/*
 * Wraps a one-argument Kotlin function for Java callers: each Point passed to invoke becomes a
 * moveTo call on the owning FloatWindow.
 */
package app.dorneren.async;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Point;
import kotlin.jvm.functions.Function1;

public final class WindowPositionCallback extends Lambda implements Function1 {
    public final FloatWindow owner;

    public WindowPositionCallback(FloatWindow window) {
        super(1);
        this.owner = window;
    }

    /**
     * Takes a Point and moves the owner's window to it.
     */
    @Override
    public Object invoke(Object obj) {
        Point point = (Point) obj;
        // A null argument fails here with a message naming "it", before moveTo runs; a non-Point
        // argument already failed at the cast.
        Intrinsics.checkNotNullParameter(point, "it");
        this.owner.moveTo(point.x, point.y);
        return Unit.INSTANCE;
    }
}
