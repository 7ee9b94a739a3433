/*
 * An animatable shape-path value built from keyframes. Each createAnimation call builds a new
 * ShapeAnimation over the same keyframe list.
 */
package app.reward;

import com.airbnb.lottie.model.content.ShapePath;
import java.util.List;

public class PagedListFactory extends AnimatableValueBase {
    public PagedListFactory(List<KeyframeEntry<ShapePath>> list) {
        super(list, 0);
    }

    @Override
    public KeyframeAnimationBase createAnimation() {
        return new ShapeAnimation((List) this.keyframes);
    }
}
