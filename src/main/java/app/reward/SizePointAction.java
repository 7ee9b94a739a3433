package app.reward;

import android.graphics.Point;
import android.util.Size;

/**
 * Places the owner entry at the given point, keeping the size captured at construction.
 */
public final class SizePointAction extends LambdaBase implements OneArgFunction {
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
        NullChecks.checkParameter(point, "point");
        this.owner.placeAt(point, this.size);
        return UnitValue.INSTANCE;
    }
}
