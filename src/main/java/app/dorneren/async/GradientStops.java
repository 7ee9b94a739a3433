/*
 * Holds matching colour and position arrays for a gradient; both arrays are stored as passed, not
 * copied.
 */
package app.dorneren.async;

public class GradientStops {
    public final int[] colors;
    public final float[] positions;

    public GradientStops(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }
}
