/*
 * Holds Lottie float keyframes and builds a fresh FloatKeyframeValues animation over them on every
 * createAnimation call.
 */
package app.reward;

import com.airbnb.lottie.value.Keyframe;
import java.util.List;

public class FloatKeyframeAnimator extends AnimatableValueBase {

    public FloatKeyframeAnimator(List<Keyframe<Float>> keyframes) {
        super(keyframes, 0);
    }

    @Override
    public ValueAnimation<Float, Float> createAnimation() {
        return new FloatKeyframeValues(keyframes);
    }
}
