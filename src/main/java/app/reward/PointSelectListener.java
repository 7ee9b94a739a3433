package app.reward;

import android.graphics.Point;

/**
 * Forwards each selected point to the cache entry, always with null as the second argument.
 */
public final class PointSelectListener extends sc0 implements u00 {

    public final CacheEntry target;

    public PointSelectListener(CacheEntry cacheEntry) {
        super(1);
        this.target = cacheEntry;
    }

    @Override
    public Object invoke(Object obj) {
        Point point = (Point) obj;
        mh1.g(point, "point");
        this.target.handlePoint(point, null);
        return vh1.a;
    }
}
