/*
 * Describes a shape as a starting point, a closed flag and a list of curves.
 */
package app.dorneren.async;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class ShapeData {
    public final List<CurveData> curves;
    public boolean closed;
    public PointF initialPoint;

    public ShapeData(PointF initialPoint, boolean closed, List<CurveData> curves) {
        this.initialPoint = initialPoint;
        this.closed = closed;
        // Copies the list, so later changes to the caller's list do not reach this shape.
        this.curves = new ArrayList<>(curves);
    }
    /**
     * initialPoint stays null and closed stays false.
     */
    public ShapeData() {
        this.curves = new ArrayList<>();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ShapeData{");
        sb.append("numCurves=");
        sb.append(curves.size());
        sb.append("closed=");
        sb.append(closed);
        sb.append('}');
        return sb.toString();
    }
}
