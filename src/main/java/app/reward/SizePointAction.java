package app.reward;

import android.graphics.Point;
import android.util.Size;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Places the owner entry at the given point, keeping the size captured at construction.
 */
public final class SizePointAction extends Lambda implements Function1 {
    public final PetEntry owner;
    public final Size size;

    public SizePointAction(PetEntry petEntry, Size size) {
        super(1);
        this.owner = petEntry;
        this.size = size;
    }

    @Override
    public Object invoke(Object obj) {
        Point point = (Point) obj;
        Intrinsics.checkNotNullParameter(point, "point");
        this.owner.placeAt(point, this.size);
        return Unit.INSTANCE;
    }
}
