/*
 * Exposes a list of keyframes, an AnimatableValue typed by keyframe type K and animated type A,
 * and a cached flag.
 */
package app.reward;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;
import java.util.List;

public interface KeyframeProvider<K, A> {
    public AnimatableValue<K, A> getAnimatableValue();

    public List<Keyframe<K>> getKeyframes();

    public boolean isCached();
}
