/*
 * Lottie keyframe animation that blends a start and end shape at fraction f into one reused shape,
 * then turns that shape into a reused Path. Each call resizes the result's curve list to the
 * smaller of the two curve counts. It then blends the start point and each curve's two control
 * points and vertex, and rebuilds the path from the result. resultShape and path are fields, so
 * each call overwrites the Path returned by the previous call.
 */
package app.reward;

import com.airbnb.lottie.model.CubicCurveData;
import app.dorneren.async.ShapeData;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import androidx.core.math.MathUtils;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class ShapeKeyframeAnimation extends BaseKeyframeAnimation {

	/**
	 * Reused across calls; only its curve list length and point values change.
	 */
	public final ShapeData resultShape = new ShapeData();

	public final Path path = new Path();

	public ShapeKeyframeAnimation(List keyframes) {
		super(keyframes);
	}

	@Override
	public Object interpolateValue(Keyframe keyframe, float f) {
		ShapeData shapeData = (ShapeData) keyframe.startValue;
		ShapeData shapeData2 = (ShapeData) keyframe.endValue;
		ShapeData shapeData3 = this.resultShape;
		// Allocates the start point once, and later calls reuse it.
		if (shapeData3.initialPoint == null) {
			shapeData3.initialPoint = new PointF();
		}
		// The blended shape is closed if either end shape is closed.
		shapeData3.closed = shapeData.closed || shapeData2.closed;
		// A curve count mismatch is only logged, and the blend goes on with the shorter count.
		if (shapeData.curves.size() != shapeData2.curves.size()) {
			StringBuilder d = StringBuilders.of("Curves must have the same number of control points. Shape 1: ");
			d.append(shapeData.curves.size());
			d.append("\tShape 2: ");
			d.append(shapeData2.curves.size());
			Logger2.logInfo(d.toString());
		}
		// With 4 and 3 source curves min is 3: a result holding 1 curve gets 2 new ones, and one
		// holding 5 loses its last 2.
		int min = Math.min(shapeData.curves.size(), shapeData2.curves.size());
		if (shapeData3.curves.size() < min) {
			for (int size = shapeData3.curves.size(); size < min; size++) {
				shapeData3.curves.add(new CubicCurveData());
			}
		} else if (shapeData3.curves.size() > min) {
			for (int size2 = shapeData3.curves.size() - 1; size2 >= min; size2--) {
				List<CubicCurveData> list = shapeData3.curves;
				list.remove(list.size() - 1);
			}
		}
		PointF pointF = shapeData.initialPoint;
		PointF pointF2 = shapeData2.initialPoint;
		float startX = MathUtils.lerp(pointF.x, pointF2.x, f);
		float startY = MathUtils.lerp(pointF.y, pointF2.y, f);
		if (shapeData3.initialPoint == null) {
			shapeData3.initialPoint = new PointF();
		}
		shapeData3.initialPoint.set(startX, startY);
		// Every index here is below min, so it is valid in both source shapes.
		for (int size3 = shapeData3.curves.size() - 1; size3 >= 0; size3--) {
			CubicCurveData cubicCurveData = shapeData.curves.get(size3);
			CubicCurveData cubicCurveData2 = shapeData2.curves.get(size3);
			PointF pointF3 = cubicCurveData.controlPoint1;
			PointF pointF4 = cubicCurveData.controlPoint2;
			PointF pointF5 = cubicCurveData.vertex;
			PointF pointF6 = cubicCurveData2.controlPoint1;
			PointF pointF7 = cubicCurveData2.controlPoint2;
			PointF pointF8 = cubicCurveData2.vertex;

			shapeData3.curves.get(size3).controlPoint1.set(MathUtils.lerp(pointF3.x, pointF6.x, f),
					MathUtils.lerp(pointF3.y, pointF6.y, f));
			shapeData3.curves.get(size3).controlPoint2.set(MathUtils.lerp(pointF4.x, pointF7.x, f),
					MathUtils.lerp(pointF4.y, pointF7.y, f));
			shapeData3.curves.get(size3).vertex.set(MathUtils.lerp(pointF5.x, pointF8.x, f),
					MathUtils.lerp(pointF5.y, pointF8.y, f));
		}
		ShapeData shapeData4 = this.resultShape;
		Path path = this.path;
		path.reset();
		PointF pointF9 = shapeData4.initialPoint;
		path.moveTo(pointF9.x, pointF9.y);
		// Shared temporary point that tracks the previous vertex, starting at the start point.
		PointF pointF10 = MathUtils.tempPoint;
		pointF10.set(pointF9.x, pointF9.y);
		for (int i = 0; i < shapeData4.curves.size(); i++) {
			CubicCurveData cubicCurveData3 = shapeData4.curves.get(i);
			PointF pointF11 = cubicCurveData3.controlPoint1;
			PointF pointF12 = cubicCurveData3.controlPoint2;
			PointF pointF13 = cubicCurveData3.vertex;
			// When the first control point sits on the previous vertex and the second sits on the
			// new vertex, the segment is drawn as a straight line; otherwise it is drawn as a
			// cubic curve.
			if (!pointF11.equals(pointF10) || !pointF12.equals(pointF13)) {
				path.cubicTo(pointF11.x, pointF11.y, pointF12.x, pointF12.y, pointF13.x, pointF13.y);
			} else {
				path.lineTo(pointF13.x, pointF13.y);
			}
			pointF10.set(pointF13.x, pointF13.y);
		}
		// Closes the path only when either end shape was closed.
		if (shapeData4.closed) {
			path.close();
		}
		return this.path;
	}
}
