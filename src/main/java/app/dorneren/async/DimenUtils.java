package app.dorneren.async;

import android.util.TypedValue;

import com.renretro.dorneren.App;

/**
 * Size conversions against the app's display metrics.
 */
public final class DimenUtils {
    private DimenUtils() {
    }

    /**
     * Converts value in the given TypedValue unit to pixels and adds round, so 0.5 rounds to the
     * nearest pixel when the caller truncates.
     */
    public static float applyDimension(int unit, float value, float round) {
        return TypedValue.applyDimension(unit, value, App.getInstance().getResources().getDisplayMetrics()) + round;
    }
}
