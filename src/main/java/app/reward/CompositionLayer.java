/*
 * Builds and drives a group of child layers from a list of layer models. The constructor creates
 * one child per model, nesting another CompositionLayer for a precomposition ref, pairs matte
 * layers with the layers they mask, and links children to parents by id. Drawing, bounds, key-path
 * lookup, outline toggling and progress are then forwarded to the children, with clipping, group
 * opacity and time remapping applied on the way.
 */
package app.reward;

import com.airbnb.lottie.model.layer.TextLayer;
import com.airbnb.lottie.model.layer.SolidLayer;
import com.airbnb.lottie.model.layer.ShapeLayer;
import com.airbnb.lottie.model.layer.NullLayer;
import com.airbnb.lottie.model.layer.ImageLayer;
import app.dorneren.async.AnimationComposition;
import com.airbnb.lottie.model.KeyPath;
import androidx.constraintlayout.helper.widget.Layer;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 复合图层
 */
public class CompositionLayer extends BaseLayer {
    /**
     * Top-level children in model order; a layer used as another layer's matte is held only in
     * that layer's matteLayer, not here.
     */
    public final List<BaseLayer> childLayers;
    public final RectF tmpBounds;
    public final RectF clipBounds;
    public final Paint paint;

    /**
     * Null when the model has no time remapping and no TIME_REMAP callback has been set; when
     * present it replaces the progress handed to children.
     */
    @Nullable
    public AnimatableValue<Float, Float> timeRemap;

    public CompositionLayer(LottieDrawable lottieDrawable, Layer layerModel, List<Layer> layerModels, AnimationComposition composition) {
        super(lottieDrawable, layerModel);
        this.childLayers = new ArrayList<>();
        this.tmpBounds = new RectF();
        this.clipBounds = new RectF();
        this.paint = new Paint();
        FloatKeyframeAnimator timeRemapAnimation = layerModel.timeRemapping;
        if (timeRemapAnimation != null) {
            this.timeRemap = timeRemapAnimation.createAnimation();
            addAnimation(this.timeRemap);
            this.timeRemap.listeners.add(this);
        } else {
            this.timeRemap = null;
        }
        // Every built layer keyed by layer id, used after the loop to resolve parent ids.
        LongSparseArray array = new LongSparseArray(composition.layers.size());
        // Layer that is waiting for the next layer to become its matte
        BaseLayer pendingMatte = null;
        // Models are walked from last to first, and inserting each kept layer at index 0 restores
        // model order in childLayers; the layer just before a masked one in the list is therefore
        // the next one built.
        for (int i = layerModels.size() - 1; i >= 0; i--) {
            Layer layer = layerModels.get(i);
            BaseLayer layerView;
            switch (ArrayFactory.ordinal(layer.layerType)) {
                case 0:
                    String refId = layer.refId;
                    layerView = new CompositionLayer(lottieDrawable, layer, composition.precomps.get(refId), composition);
                    break;
                case 1:
                    layerView = new SolidLayer(lottieDrawable, layer);
                    break;
                case 2:
                    layerView = new ImageLayer(lottieDrawable, layer);
                    break;
                case 3:
                    layerView = new NullLayer(lottieDrawable, layer);
                    break;
                case 4:
                    layerView = new ShapeLayer(lottieDrawable, layer, this);
                    break;
                case 5:
                    layerView = new TextLayer(lottieDrawable, layer);
                    break;
                default:
                    // An unknown type is logged and skipped; it is not stored and does not fill a
                    // pending matte slot.
                    Logger2.logInfo(CastUtils.newBuilder("Unknown layer type ").append(LayerTypeNames.nameOf(layer.layerType)).toString());
                    layerView = null;
                    break;
            }
            if (layerView != null) {
                array.put(layerView.layerModel.layerId, layerView);
                // A layer built while the previous kept layer waits becomes that layer's matte and
                // stays out of childLayers. Example: models [A, B] with B's matte type at ordinal
                // 1 build B first, which waits, then A becomes B's matte, leaving childLayers as
                // [B].
                if (pendingMatte != null) {
                    pendingMatte.matteLayer = layerView;
                    pendingMatte = null;
                } else {
                    this.childLayers.add(0, layerView);
                    // Only matte types at ordinal 1 or 2 make this layer wait for the next built
                    // layer as its matte.
                    switch (ArrayFactory.ordinal(layer.matteType)) {
                        case 1:
                        case 2:
                            pendingMatte = layerView;
                            break;
                    }
                }
            }
        }
        // Runs after every child exists, because a parent may come later in the model list. Matte
        // layers are in the array too, and a parentId with no match leaves parentLayer unset.
        for (int i2 = 0; i2 < array.size(); i2++) {
            BaseLayer layerView2 = (BaseLayer) array.get(array.keyAt(i2));
            if (layerView2 != null && (pendingMatte = (BaseLayer) array.get(layerView2.layerModel.parentId)) != null) {
                layerView2.parentLayer = pendingMatte;
            }
        }
    }

    @Override
    public <T> void addValueCallback(T t, @Nullable ValueHolder<T> valueHolder) {
        this.transform.applyValueCallback(t, valueHolder);
        if (t == LottieProperty.TIME_REMAP) {
            if (valueHolder == null) {
                AnimatableValue<Float, Float> animation = this.timeRemap;
                if (animation != null) {
                    animation.setValueCallback(null);
                    return;
                }
                return;
            }
            this.timeRemap = new SimpleKeyframeAnimation<>(valueHolder, null);
            this.timeRemap.listeners.add(this);
            addAnimation(this.timeRemap);
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        for (int i = this.childLayers.size() - 1; i >= 0; i--) {
            this.tmpBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
            this.childLayers.get(i).getBounds(this.tmpBounds, this.boundsMatrix, true);
            outBounds.union(this.tmpBounds);
        }
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix
            parentMatrix, int parentAlpha) {
        TraceLogger.beginSection("CompositionLayer#draw");
        this.clipBounds.set(0.0f, 0.0f, this.layerModel.preCompWidth, this.layerModel.preCompHeight);
        parentMatrix.mapRect(this.clipBounds);
        // Group opacity is used only when the drawable asks for it, there is more than one child
        // and alpha isn't full: children then draw at full alpha into one saved layer that is
        // faded as a whole, so overlapping children aren't each blended on their own.
        boolean flag = this.lottieDrawable.applyOpacityToLayers && this.childLayers.size() > 1 && parentAlpha != 255;
        if (flag) {
            this.paint.setAlpha(parentAlpha);
            GraphicsUtils.saveLayerCompat(canvas, this.clipBounds, this.paint, 31);
        } else {
            canvas.save();
        }
        if (flag) {
            parentAlpha = 255;
        }
        // Children draw from last to first, so childLayers[0] ends up on top. An empty clip area
        // means no clipping; otherwise a child is skipped when clipRect reports an empty result.
        for (int i = this.childLayers.size() - 1; i >= 0; i--) {
            boolean z = true;
            if (!this.clipBounds.isEmpty()) {
                z = canvas.clipRect(this.clipBounds);
            }
            if (z) {
                this.childLayers.get(i).draw(canvas, parentMatrix, parentAlpha);
            }
        }
        canvas.restore();
        TraceLogger.endSection("CompositionLayer#draw");
    }

    @Override
    public void resolveChildKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        for (int i = 0; i < this.childLayers.size(); i++) {
            this.childLayers.get(i).resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
        }
    }

    @Override
    public void setOutlineEnabled(boolean outlineEnabled) {
        // The clip cache is created only the first time outlines are turned on, and the setting is
        // pushed to every child.
        if (outlineEnabled && this.clipCache == null) {
            this.clipCache = new ClipCache();
        }
        this.outlineEnabled = outlineEnabled;
        for (BaseLayer layer : this.childLayers) {
            layer.setOutlineEnabled(outlineEnabled);
        }
    }

    @Override
    public void setProgress(@FloatRange(from = 0.0d, to = 1.0d) float progress) {
        super.setProgress(progress);
        if (this.timeRemap != null) {
            progress = ((this.timeRemap.getValue().floatValue() * this.layerModel.composition.frameRate) - this.layerModel.composition.startFrame) / (this.lottieDrawable.composition.getDurationFrames() + 0.01f);
        }
        if (this.timeRemap == null) {
            progress -= this.layerModel.startFrame / this.layerModel.composition.getDurationFrames();
        }
        if (this.layerModel.timeStretch != 0.0f && !"__container".equals(this.layerModel.layerName)) {
            progress /= this.layerModel.timeStretch;
        }
        for (int i = this.childLayers.size() - 1; i >= 0; i--) {
            this.childLayers.get(i).setProgress(progress);
        }
    }
}
