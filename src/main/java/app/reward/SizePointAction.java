/*
 * One-argument callback that places the float window at the given point, using the size fixed at
 * construction. A null point fails the null check before placeAt runs.
 */
package app.reward;

import app.dorneren.async.FloatWindow;
import android.graphics.Point;
import android.util.Size;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SizePointAction extends Lambda<Unit> implements Function1<Point, Unit> {
    public final FloatWindow owner;
    public final Size size;

    public SizePointAction(FloatWindow petEntry, Size size) {
        super(1);
        this.owner = petEntry;
        this.size = size;
    }

    @Override
    public Unit invoke(Point obj) {
        Point point = (Point) obj;
        Intrinsics.checkNotNullParameter(point, "point");
        this.owner.placeAt(point, this.size);
        return Unit.INSTANCE;
    }
}
