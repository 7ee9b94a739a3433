/*
 * One-argument function object that forwards each Point it receives to its owner's moveTo, with
 * null as the second argument, and returns Unit.
 */
package app.dorneren.async;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Point;
import kotlin.jvm.functions.Function1;

public final class PointCallback extends Lambda implements Function1 {
    public final PointReceiver owner;

    public PointCallback(PointReceiver receiver) {
        super(1);
        this.owner = receiver;
    }

    @Override
    public Object invoke(Object obj) {
        Point point = (Point) obj;
        // A null argument fails here, before moveTo is reached.
        Intrinsics.checkNotNullParameter(point, "it");
        this.owner.moveTo(point, null);
        return Unit.INSTANCE;
    }
}
