/*
 * Draws the base drawable and then erases holeRect from it with a DST_OUT paint, leaving a
 * transparent rectangular hole. When the host is a View, that view is switched to a hardware layer
 * so that the erase clears only this layer. Without a host view, drawing is wrapped in saveLayer
 * and restoreToCount instead.
 */
package app.dorneren.async;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public class HoleMaskDrawable extends BaseDrawable {
    /**
     * Holds the value returned by saveLayer, which is needed to restore the canvas after drawing
     * when there is no host view.
     */
    public int saveCount;
    public final Paint paint;
    public final RectF holeRect;

    public HoleMaskDrawable() {
        this(null);
    }

    @Override
    public void draw(Canvas canvas) {
        final Drawable.Callback drawableCallback = getCallback();
        if (drawableCallback instanceof View) {
            // The layer type is set only when it differs, so later draws do not set it again.
            if (((View) drawableCallback).getLayerType() != View.LAYER_TYPE_HARDWARE) {
                ((View) drawableCallback).setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        } else {
            // Without a host view the hole is punched into an offscreen layer.
            saveCount = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null);
        }
        super.draw(canvas);
        // DST_OUT keeps the destination only where the paint is transparent, so this fully opaque
        // paint clears every pixel inside the rectangle.
        canvas.drawRect(holeRect, paint);
        if (!(getCallback() instanceof View)) {
            canvas.restoreToCount(saveCount);
        }
    }

    public void setHoleRect(float left, float top, float right, float bottom) {
        // Redraws only when a coordinate actually changes, so repeated calls with the same bounds
        // cause no extra invalidation.
        if (left != holeRect.left
                || top != holeRect.top
                || right != holeRect.right
                || bottom != holeRect.bottom) {
            holeRect.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    public HoleMaskDrawable(ShapeState shapeState) {
        // A null state is replaced with a fresh ShapeState, so the base class always receives one.
        super(shapeState == null ? new ShapeState() : shapeState);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(0xFFFFFFFF);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        holeRect = new RectF();
    }
}
