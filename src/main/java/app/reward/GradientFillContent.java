/*
 * Fills the combined outline of sibling path contents with a linear or radial gradient in a Lottie
 * layer. The constructor registers the color, opacity, point and optional blur animations with the
 * layer and listens to each, so any value change invalidates the drawable. draw rebuilds the path
 * under the current matrix and takes a shader from a cache keyed by the quantized progress of the
 * point and color animations. It then applies color filter, blur, drop shadow and opacity to one
 * shared Paint, and addValueCallback lets callers override those values at runtime.
 */
package app.reward;

import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.model.content.GradientFill;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import androidx.core.math.MathUtils;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

public class GradientFillContent implements DrawingContent, AnimatableValue.AnimationListener, KeyPathElementContent {
    @Nullable
    public SimpleKeyframeAnimation colorCallbackAnimation;
    @Nullable
    public AnimatableValue<ColorFilter, ColorFilter> colorFilterAnimation;
    /**
     * Number of quantization steps for animation progress in computeCacheKey; progress p maps to
     * round(p*cacheSteps).
     */
    public final int cacheSteps;
    public final AnimatableValue<GradientColor, GradientColor> gradientColorAnimation;
    public final AnimatableValue<Integer, Integer> opacityAnimation;

    @Nullable
    public AnimatableValue<Float, Float> blurAnimation;
    @Nullable
    public DropShadowContent dropShadowContent;
    /**
     * Blur radius of the current mask filter, compared in draw so an unchanged filter is not
     * rebuilt.
     */
    public float lastBlurRadius;
    public final BaseLayer layer;
    @NonNull
    public final String name;
    public final boolean hidden;
    public final AnimatableValue<PointF, PointF> startPointAnimation;
    public final AnimatableValue<PointF, PointF> endPointAnimation;
    /**
     * Shaders keyed by computeCacheKey; draw fills them on a miss, and the gradient color callback
     * clears them.
     */
    public final LongSparseArray<LinearGradient> linearGradientCache;
    public final LongSparseArray<RadialGradient> radialGradientCache;
    /**
     * Reused scratch path: getBounds and draw both reset and rebuild it, so it only reflects the
     * last call.
     */
    public final Path path;
    public final Paint paint;
    public final LottieDrawable drawable;
    public final RectF bounds;
    public final List<PathProvider> contents;
    /**
     * 1 selects a linear gradient in draw; any other value gives a radial one.
     */
    public final int type;

    public GradientFillContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, GradientFill gradientFill) {
        linearGradientCache = new LongSparseArray<>();
        radialGradientCache = new LongSparseArray<>();
        path = new Path();
        paint = new ClipCache(1);
        bounds = new RectF();
        contents = new ArrayList<>();
        lastBlurRadius = 0.0f;
        layer = baseLayer;
        name = gradientFill.name;
        hidden = gradientFill.hidden;
        drawable = lottieDrawable;
        type = gradientFill.gradientType;
        path.setFillType(gradientFill.fillType);
        // One cached gradient per 32 ms step of the composition
        cacheSteps = (int) (lottieDrawable.composition.getDuration() / 32.0f);
        gradientColorAnimation = gradientFill.gradientColor.getAnimatableValue();
        // Each animation gets this object as listener and is added to the layer, which drives its
        // progress; onValueChanged then invalidates the drawable.
        gradientColorAnimation.listeners.add(this);
        baseLayer.addAnimation(gradientColorAnimation);
        opacityAnimation = gradientFill.opacity.getAnimatableValue();
        opacityAnimation.listeners.add(this);
        baseLayer.addAnimation(opacityAnimation);
        startPointAnimation = gradientFill.startPoint.getAnimatableValue();
        startPointAnimation.listeners.add(this);
        baseLayer.addAnimation(startPointAnimation);
        endPointAnimation = gradientFill.endPoint.getAnimatableValue();
        endPointAnimation.listeners.add(this);
        baseLayer.addAnimation(endPointAnimation);
        // Blur and drop shadow exist only when the layer carries those effects; otherwise the
        // fields stay null and draw skips them.
        if (baseLayer.getBlurEffect() != null) {
            FloatKeyframeAnimator blurEffect = (FloatKeyframeAnimator) baseLayer.getBlurEffect().blurriness;
            blurAnimation = blurEffect.createAnimation();
            blurAnimation.listeners.add(this);
            baseLayer.addAnimation(blurAnimation);
        }
        if (baseLayer.getDropShadowEffect() != null) {
            dropShadowContent = new DropShadowContent(this, baseLayer, baseLayer.getDropShadowEffect());
        }
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Shape> list, List<Shape> list2) {
        // Only the contents in list2 are collected, and only those that provide a path; contents
        // is appended to, not replaced.
        for (int i = 0; i < list2.size(); i++) {
            Shape content = list2.get(i);
            if (content instanceof PathProvider) {
                contents.add((PathProvider) content);
            }
        }
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueHolder<T> valueHolder) {
        if (property == LottieProperty.opacity) {
            AnimatableValue<Integer, Integer> animation = opacityAnimation;
            // Opacity keeps its keyframe animation and only swaps the callback it consults.
            ValueHolder<Integer> previous = animation.valueCallback;
            animation.valueCallback = (ValueHolder<Integer>) valueHolder;
        } else if (property == LottieProperty.colorFilter) {
            // The prior filter animation is removed from the layer before it is replaced or
            // dropped, so at most one stays registered.
            if (colorFilterAnimation != null) {
                layer.animations.remove(colorFilterAnimation);
            }
            if (valueHolder == null) {
                colorFilterAnimation = null;
                return;
            }
            colorFilterAnimation = new SimpleKeyframeAnimation<>((ValueHolder<ColorFilter>) valueHolder, null);
            colorFilterAnimation.listeners.add(this);
            layer.addAnimation(colorFilterAnimation);
        } else if (property == LottieProperty.gradientColor) {
            if (colorCallbackAnimation != null) {
                layer.animations.remove(colorCallbackAnimation);
            }
            if (valueHolder == null) {
                colorCallbackAnimation = null;
                return;
            }
            // Cached shaders carry the old colors, so both caches are emptied before the callback
            // colors take effect.
            linearGradientCache.clear();
            radialGradientCache.clear();
            colorCallbackAnimation = new SimpleKeyframeAnimation<>(valueHolder, null);
            colorCallbackAnimation.listeners.add(this);
            layer.addAnimation(colorCallbackAnimation);
        } else if (property == LottieProperty.blurRadius) {
            // With an existing blur animation only its callback changes; otherwise a
            // callback-driven animation is created and registered.
            if (blurAnimation != null) {
                AnimatableValue<Float, Float> blur = blurAnimation;
                ValueHolder<Float> previous = blur.valueCallback;
                blur.valueCallback = (ValueHolder<Float>) valueHolder;
                return;
            }
            blurAnimation = new SimpleKeyframeAnimation<>((ValueHolder<Float>) valueHolder, null);
            blurAnimation.listeners.add(this);
            layer.addAnimation(blurAnimation);
        } else if (property == LottieProperty.dropShadowColor && dropShadowContent != null) {
            AnimatableValue colorAnimation = dropShadowContent.color;
            ValueHolder previous = colorAnimation.valueCallback;
            colorAnimation.valueCallback = valueHolder;
        } else if (property == LottieProperty.dropShadowOpacity && dropShadowContent != null) {
            dropShadowContent.setOpacityCallback((ValueHolder) valueHolder);
        } else if (property == LottieProperty.dropShadowDirection && dropShadowContent != null) {
            AnimatableValue direction = dropShadowContent.direction;
            ValueHolder previous = direction.valueCallback;
            direction.valueCallback = valueHolder;
        } else if (property == LottieProperty.dropShadowDistance && dropShadowContent != null) {
            AnimatableValue distance = dropShadowContent.distance;
            ValueHolder previous = distance.valueCallback;
            distance.valueCallback = valueHolder;
        } else if (property == LottieProperty.dropShadowRadius && dropShadowContent != null) {
            AnimatableValue radius = dropShadowContent.radius;
            ValueHolder previous = radius.valueCallback;
            radius.valueCallback = valueHolder;
        }
    }

    @Override
    public void getBounds(RectF rectF, Matrix matrix, boolean z) {
        path.reset();
        for (int i = 0; i < contents.size(); i++) {
            path.addPath(contents.get(i).getPath(), matrix);
        }
        path.computeBounds(rectF, false);
        // Grows the bounds by one pixel on each side, so 10,10,50,50 becomes 9,9,51,51.
        rectF.set(rectF.left - 1.0f, rectF.top - 1.0f, rectF.right + 1.0f, rectF.bottom + 1.0f);
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int i, List<KeyPath> list, KeyPath keyPath2) {
        MathUtils.resolveKeyPath(keyPath, i, list, keyPath2, this);
    }

    public final int[] resolveColors(int[] colors) {
        if (colorCallbackAnimation != null) {
            // Callback colors replace the gradient's colors: with equal length they are written
            // into the passed array, otherwise into a new array of the callback's length.
            Integer[] callbackColors = (Integer[]) colorCallbackAnimation.getValue();
            int i = 0;
            if (colors.length == callbackColors.length) {
                for (int i2 = 0; i2 < colors.length; i2++) {
                    colors[i2] = callbackColors[i2].intValue();
                }
            } else {
                colors = new int[callbackColors.length];
                while (i < callbackColors.length) {
                    colors[i] = callbackColors[i].intValue();
                    i++;
                }
            }
        }
        return colors;
    }

    public final int computeCacheKey() {
        int startPointProgress = Math.round(startPointAnimation.progress * cacheSteps);
        int endPointProgress = Math.round(endPointAnimation.progress * cacheSteps);
        int colorProgress = Math.round(gradientColorAnimation.progress * cacheSteps);
        // Progress of 0.5, 0 and 1.0 with 31 steps gives steps 16, 0 and 31, so the key is
        // 17*31*16 = 8432, then 8432*31*31 = 8103152; zero steps are skipped so they do not zero
        // the product.
        int hash = 17;
        if (startPointProgress != 0) {
            hash = 17 * 31 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        if (colorProgress != 0) {
            return hash * 31 * colorProgress;
        }
        return hash;
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, int i) {
        Shader shader;
        if (!hidden) {
            TraceLogger.beginSection("GradientFillContent#draw");
            path.reset();
            // Each child path is transformed by the matrix as it is added, so bounds are in drawn
            // coordinates.
            for (int i2 = 0; i2 < contents.size(); i2++) {
                path.addPath(contents.get(i2).getPath(), matrix);
            }
            path.computeBounds(bounds, false);
            if (type == 1) {
                int cacheKey = computeCacheKey();
                LongSparseArray<LinearGradient> linearCache = linearGradientCache;
                long longId = (long) cacheKey;
                shader = linearCache.get(longId);
                // On a cache miss the shader is built from the current point and color values and
                // stored under the key.
                if (shader == null) {
                    PointF startPoint = startPointAnimation.getValue();
                    PointF endPoint = endPointAnimation.getValue();
                    GradientColor gradientColor = gradientColorAnimation.getValue();
                    shader = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, resolveColors(gradientColor.colors), gradientColor.positions, Shader.TileMode.CLAMP);
                    linearCache.put(longId, (LinearGradient) shader);
                }
            } else {
                int cacheKey = computeCacheKey();
                LongSparseArray<RadialGradient> radialCache = radialGradientCache;
                long longId = (long) cacheKey;
                shader = radialCache.get(longId);
                if (shader == null) {
                    PointF startPoint = startPointAnimation.getValue();
                    PointF endPoint = endPointAnimation.getValue();
                    GradientColor gradientColor = gradientColorAnimation.getValue();
                    int[] colors = resolveColors(gradientColor.colors);
                    float[] positions = gradientColor.positions;
                    float startX = startPoint.x;
                    float startY = startPoint.y;
                    // The radius is the distance from start point to end point, so (0,0) and (3,4)
                    // give 5; a zero radius becomes 0.001 because RadialGradient rejects radii
                    // that are not positive.
                    float radius = (float) Math.hypot(endPoint.x - startX, endPoint.y - startY);
                    float safeRadius = radius <= 0.0f ? 0.001f : radius;
                    shader = new RadialGradient(startX, startY, safeRadius, colors, positions, Shader.TileMode.CLAMP);
                    radialCache.put(longId, (RadialGradient) shader);
                }
            }
            // Gradient points are in untransformed coordinates, so the same matrix maps the shader
            // onto the already transformed path.
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            AnimatableValue<ColorFilter, ColorFilter> filter = colorFilterAnimation;
            if (filter != null) {
                paint.setColorFilter(filter.getValue());
            }
            AnimatableValue<Float, Float> blur = blurAnimation;
            if (blur != null) {
                float blurRadius = blur.getValue().floatValue();
                // A zero radius removes the mask filter; a new BlurMaskFilter is made only when
                // the radius changed since the last draw.
                if (blurRadius == 0.0f) {
                    paint.setMaskFilter(null);
                } else if (blurRadius != lastBlurRadius) {
                    paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                }
                lastBlurRadius = blurRadius;
            }
            DropShadowContent shadow = dropShadowContent;
            if (shadow != null) {
                shadow.applyTo(paint);
            }
            // Alpha combines the parent alpha i (0-255) with opacity (0-100): i = 255 and opacity
            // 50 give 127.5, truncated to 127, then clamped to 0-255.
            paint.setAlpha(MathUtils.clamp((int) ((((((float) i) / 255.0f) * ((float) opacityAnimation.getValue().intValue())) / 100.0f) * 255.0f), 0, 255));
            canvas.drawPath(path, paint);
            // Begin and end use the same section name and must stay paired.
            TraceLogger.endSection("GradientFillContent#draw");
        }
    }

    @NonNull
    public String getName() {
        return name;
    }
}
