package app.reward;

import android.graphics.RectF;

import androidx.annotation.NonNull;

/**
 * Computes a size from the bounds of a component.
 */
public interface RectMeasurer {

    /**
     * @param rect the bounds to measure against
     * @return the size computed from the bounds
     */
    float measure(@NonNull RectF rect);
}
