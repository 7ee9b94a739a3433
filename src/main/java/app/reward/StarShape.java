/*
 * Holds the settings of a star or polygon shape from a Lottie composition: the animated point
 * count, position, rotation, inner and outer radius and roundedness, plus a hidden flag. All
 * fields are final and set only in the constructor. When a layer needs drawable content, create
 * builds a StarShapeContent from the drawable, the layer and this shape.
 */
package app.reward;

import com.airbnb.lottie.animation.content.ShapeContent;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import android.graphics.PointF;

public class StarShape implements TaskFactory {
    public final String name;
    public final boolean hidden;
    public final AnimatableValue outerRoundedness;
    public final AnimatableValue innerRoundedness;
    public final AnimatableValue innerRadius;
    public final StarType type;
    public final AnimatableValue outerRadius;
    public final AnimatableValue rotation;
    public final AnimatableValue points;
    public final KeyframeProvider<PointF, PointF> position;

    public StarShape(String name, StarType type,
                     AnimatableValue points,
                     KeyframeProvider<PointF, PointF> position,
                     AnimatableValue rotation,
                     AnimatableValue outerRadius,
                     AnimatableValue outerRoundedness,
                     AnimatableValue innerRadius,
                     AnimatableValue innerRoundedness,
                     boolean hidden) {
        this.name = name;
        this.type = type;
        this.points = points;
        this.position = position;
        this.rotation = rotation;
        this.outerRadius = outerRadius;
        this.outerRoundedness = outerRoundedness;
        this.innerRadius = innerRadius;
        this.innerRoundedness = innerRoundedness;
        this.hidden = hidden;
    }

    @Override
    public ShapeContent create(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        // Builds a new content object on each call; nothing is cached here.
        return new StarShapeContent(lottieDrawable, baseLayer, this);
    }

    public StarType getType() {
        return type;
    }

    
    /**
     * Each constant carries a fixed int in pointCount: 1 for STAR and 2 for POLYGON.
     */
    public static enum StarType {
        STAR(1),
        POLYGON(2);

        public final int pointCount;

        private StarType(int pointCount) {
            this.pointCount = pointCount;
        }
    }
}
