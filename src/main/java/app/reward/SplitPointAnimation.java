/*
 * Keyframe animation for a 2D point whose x and y come from two separate float animations.
 * setProgress advances both, caches their values as the start point and notifies listeners.
 * getValue builds the point from that cache. It swaps in a coordinate from a value holder when one
 * is set and its axis has a current keyframe. One PointF is reused across calls, so callers must
 * copy it to keep it.
 */
package app.reward;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.Collections;

public class SplitPointAnimation extends BaseKeyframeAnimation<PointF, PointF> {
    public final PointF startPoint = new PointF();
    public final PointF point = new PointF();

    public final BaseKeyframeAnimation<Float, Float> xAnimation;
    public final BaseKeyframeAnimation<Float, Float> yAnimation;

    @Nullable public ValueHolder<Float> xInterpolator;
    @Nullable public ValueHolder<Float> yInterpolator;

    public SplitPointAnimation(
            BaseKeyframeAnimation<Float, Float> xAnimation,
            BaseKeyframeAnimation<Float, Float> yAnimation) {
        // The base class gets no keyframes of its own; every value comes from the two axis
        // animations.
        super(Collections.emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        // Running setProgress here fills startPoint from the axes' current values before any
        // getValue call.
        setProgress(this.progress);
    }

    @Override
    public PointF getValue(final Keyframe keyframe, final float keyframeProgress) {
        return computePoint(keyframeProgress);
    }

    @Override
    public PointF getValue() {
        // Without a keyframe, 0 is passed as the keyframe progress to the value holders.
        return computePoint(0f);
    }

    @Override
    public void setProgress(float progress) {
        xAnimation.setProgress(progress);
        yAnimation.setProgress(progress);
        startPoint.set(xAnimation.getValue(), yAnimation.getValue());

        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public PointF computePoint(final float keyframeProgress) {
        Float x;
        Keyframe<Float> xKeyframe;
        if (xInterpolator != null
                && (xKeyframe = xAnimation.getCurrentKeyframe()) != null) {
            float progress = xAnimation.getInterpolatedCurrentKeyframeProgress();
            Float endFrame = xKeyframe.endFrame;
            // The keyframe progress is passed twice in a row, followed by the axis's interpolated
            // progress. A null end frame falls back to the start frame.
            x = xInterpolator.evaluate(xKeyframe.startFrame,
                    endFrame == null ? xKeyframe.startFrame : endFrame,
                    xKeyframe.startValue, xKeyframe.endValue, keyframeProgress,
                    keyframeProgress, progress);
        } else {
            x = null;
        }
        Float y = null;
        if (yInterpolator != null) {
            Keyframe<Float> yKeyframe = yAnimation.getCurrentKeyframe();
            if (yKeyframe != null) {
                float progress = yAnimation.getInterpolatedCurrentKeyframeProgress();
                Float endFrame = yKeyframe.endFrame;
                y =
                        yInterpolator.evaluate(yKeyframe.startFrame,
                                endFrame == null ? yKeyframe.startFrame : endFrame,
                                yKeyframe.startValue,
                                yKeyframe.endValue, keyframeProgress,
                                keyframeProgress,
                                progress);
            }
        }

        // A coordinate without an override falls back to the cached start point. With only a y
        // holder returning 5, the result is (startPoint.x, 5).
        if (x == null) {
            point.set(startPoint.x, 0);
        } else {
            point.set(x, 0);
        }

        if (y == null) {
            point.set(point.x, startPoint.y);
        } else {
            point.set(point.x, y);
        }
        return point;
    }
}
