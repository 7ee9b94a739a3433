/*
 * Interpolates PointF values between animation keyframes and returns them in one reused PointF.
 * getValue passes the same fraction for both axes, and a non-null result from a registered value
 * callback takes precedence over the built-in interpolation.
 */
package app.reward;

import com.airbnb.lottie.value.Keyframe;
import androidx.core.math.MathUtils;
import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimation extends ProcessorChain {
    /**
     * Overwritten by every interpolation, so a caller that keeps a result must copy it first.
     */
    public final PointF tempPoint = new PointF();

    public PointKeyframeAnimation(List list) {
        super(list);
    }

    public PointF interpolatePoint(Keyframe<PointF> keyframe, float fraction, float xFraction, float yFraction) {
        PointF endPoint;
        PointF startPoint = keyframe.startValue;
        // Both start and end values are required; a keyframe missing either one throws.
        if (startPoint == null || (endPoint = keyframe.endValue) == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        ValueHolder<PointF> valueHolder = this.valueCallback;
        if (valueHolder != null) {
            PointF evaluate = valueHolder.evaluate(keyframe.startFrame, keyframe.endFrame, startPoint, endPoint, fraction, keyframeProgress(), this.progress);
            if (evaluate != null) {
                return evaluate;
            }
        }
        // The y coordinate is start plus yFraction times the distance, so 10 to 30 at 0.25 gives
        // 15.
        this.tempPoint.set(MathUtils.lerp(endPoint.x, startPoint.x, xFraction, startPoint.x), (yFraction * (endPoint.y - startPoint.y)) + startPoint.y);
        return this.tempPoint;
    }

    @Override
    public Object getValue(Keyframe keyframe, float fraction) {
        return interpolatePoint(keyframe, fraction, fraction, fraction);
    }
}
