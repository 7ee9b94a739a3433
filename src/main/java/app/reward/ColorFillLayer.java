/*
 * Renders a Lottie layer element whose paint color comes from a keyframe animation, with an
 * optional color filter supplied through a value callback. The constructor hands the model's cap,
 * join, miter, opacity, width and dash settings to BaseFillLayer, subscribes to the color
 * animation and adds it to the owning layer. drawLayer applies color and filter to the paint just
 * before delegating to the superclass. applyValueCallback swaps these animations' inputs at
 * runtime.
 */
package app.reward;

import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

public class ColorFillLayer extends BaseFillLayer {
    /**
     * Layer that owns this element's animations. Filter animations are added to and removed from
     * its list.
     */
    public final BaseLayer owner;
    public final String layerName;
    public final boolean hidden;
    public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
    @Nullable
    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public ColorFillLayer(LottieDrawable lottieDrawable, BaseLayer layer, ColorFillModel colorFillModel) {
        super(lottieDrawable, layer, PaintUtils.toPaintCap(colorFillModel.cap), JoinUtils.toPaintJoin(colorFillModel.join), colorFillModel.miterLimit, colorFillModel.opacity, colorFillModel.width, colorFillModel.dashPattern, colorFillModel.dashOffset);

        this.owner = layer;
        this.layerName = colorFillModel.name;
        this.hidden = colorFillModel.hidden;
        this.colorAnimation = colorFillModel.color.createAnimation();
        // Registering as a listener and adding the animation to the layer must happen together.
        // The layer then advances the animation, and this object is notified when its value
        // changes.
        this.colorAnimation.listeners.add(this);
        layer.addAnimation(this.colorAnimation);
    }

    @Override
    public String getName() {
        return this.layerName;
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden element skips both paint updates and the superclass draw, so nothing is painted
        // for it.
        if (!this.hidden) {
            ColorKeyframeAnimation colorKeyframes = (ColorKeyframeAnimation) this.colorAnimation;
            // The color is set on every draw, so the paint reflects the animation's state at the
            // moment of drawing, not at construction.
            this.paint.setColor(colorKeyframes.k(colorKeyframes.a(), colorKeyframes.c()));

            if (this.colorFilterAnimation != null) {
                this.paint.setColorFilter(this.colorFilterAnimation.getValue());
            }
            super.drawLayer(canvas, parentMatrix, parentAlpha);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void applyValueCallback(T property, @Nullable ValueHolder<T> callback) {
        super.applyValueCallback(property, callback);
        // Properties are compared by reference, so only the identical constant objects select a
        // branch. Other properties are handled only by the superclass.
        if (property == LottieProperty.b) {
            BaseKeyframeAnimation<Integer, Integer> colorAnimation = this.colorAnimation;
            ValueHolder<Integer> previousCallback = colorAnimation.valueCallback;
            // Replaces the color animation's value callback. A null callback clears any override.
            colorAnimation.valueCallback = (ValueHolder<Integer>) callback;
        } else if (property == LottieProperty.K) {
                // The previous filter animation is taken off the owner's list before it is
                // replaced, so at most one filter animation from this element stays registered
                // with the layer.
                if (this.colorFilterAnimation != null) {
                    this.owner.animations.remove(this.colorFilterAnimation);
                }

                if (callback == null) {
                    this.colorFilterAnimation = null;
                } else {
                    // Wraps the callback in an animation with no static value, subscribes to it
                    // and registers it with the owner layer, in the same way the color animation
                    // is set up.
                    this.colorFilterAnimation = new ValueCallbackKeyframeAnimation<>((ValueHolder<ColorFilter>) callback, null);
                    this.colorFilterAnimation.listeners.add(this);
                    this.owner.addAnimation(this.colorFilterAnimation);
                }
        }

    }
}
