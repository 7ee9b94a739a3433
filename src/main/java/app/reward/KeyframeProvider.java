package app.reward;

import java.util.List;

/**
 * K is the keyframe type and A the value type of the animation built from those keyframes.
 */
public interface KeyframeProvider<K, A> {
    public AnimatableValue<K, A> getAnimatableValue();

    public List<Keyframe<K>> getKeyframes();

    public boolean isCached();
}
