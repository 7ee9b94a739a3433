/*
 * Draws a stroked shape whose paint colour comes from an animated colour value, with an optional
 * colour filter supplied through a value callback. The constructor passes the StrokeModel's cap,
 * join, miter limit, opacity, width, dash pattern and offset to StrokeContentBase. It then
 * registers itself as a listener on the colour animation and adds that animation to the owning
 * layer. draw reads the animation's current colour into the paint before delegating to the base
 * draw.
 */
package app.dorneren.async;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

public class ColorLayer extends StrokeContentBase {
    public ValueAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    public final boolean hidden;
    public final RenderLayer layer;
    public final String name;
    public final ValueAnimation<Integer, Integer> opacityAnimation;

    public ColorLayer(AnimatedDrawable lottieDrawable, RenderLayer solidLayer, StrokeModel solidLayer2) {
        super(lottieDrawable, solidLayer, CapTypes.toPaintCap(solidLayer2.capType), JoinTypes.toPaintJoin(solidLayer2.joinType), solidLayer2.miterLimit, solidLayer2.opacity, solidLayer2.width, solidLayer2.pattern, solidLayer2.offset);
        this.layer = solidLayer;
        this.name = solidLayer2.name;
        this.hidden = solidLayer2.hidden;
        this.opacityAnimation = solidLayer2.color.createAnimation();
        this.opacityAnimation.listeners.add(this);
        solidLayer.addAnimation(this.opacityAnimation);
    }

    @Override
    public <T> void addValueCallback(T property, ValueCallback callback) {
        super.addValueCallback(property, callback);
        if (property == LayerProperties.COLOR) {
            this.opacityAnimation.setValueCallback(callback);
        } else if (property == LayerProperties.COLOR_FILTER) {
            ValueAnimation<ColorFilter, ColorFilter> previous = this.colorFilterAnimation;
            if (previous != null) {
                // Detaches the old filter animation from the layer before replacing or clearing
                // it, so at most one filter animation from this content stays attached.
                this.layer.animations.remove(previous);
            }
            if (callback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            this.colorFilterAnimation = new StaticValueLayer<>(callback, null);
            this.colorFilterAnimation.listeners.add(this);
            this.layer.addAnimation(this.colorFilterAnimation);
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden layer skips both the paint setup and the drawing.
        if (!this.hidden) {
            // The cast requires the colour property's createAnimation to have produced a
            // ColorAnimation; any other type throws ClassCastException here.
            ColorAnimation colorAnimation = (ColorAnimation) this.opacityAnimation;
            this.paint.setColor(colorAnimation.getIntValue(colorAnimation.getCurrentKeyframe(), colorAnimation.getInterpolatedProgress()));
            ValueAnimation<ColorFilter, ColorFilter> valueAnimation = this.colorFilterAnimation;
            if (valueAnimation != null) {
                this.paint.setColorFilter(valueAnimation.getValue());
            }
            super.draw(canvas, parentMatrix, parentAlpha);
        }
    }

    @Override
    public String getName() {
        return this.name;
    }
}
