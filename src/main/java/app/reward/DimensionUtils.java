package app.reward;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Converts sizes to pixels with the device's display metrics.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    /**
     * Pixels for value in the TypedValue unit (1 is dp, 2 sp), plus rounding, which callers pass
     * as 0.5 so that a cast to int rounds to the nearest pixel.
     */
    public static float toPixels(int unit, float value, float rounding) {
        return TypedValue.applyDimension(unit, value, Resources.getSystem().getDisplayMetrics()) + rounding;
    }

    /**
     * The same for a whole number of units.
     */
    public static float toPixels(int unit, int value, float rounding) {
        return toPixels(unit, (float) value, rounding);
    }
}
