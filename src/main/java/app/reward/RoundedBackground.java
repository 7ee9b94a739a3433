/*
 * Drawable that paints only the outline of a rounded rectangle, stroked with a horizontal gradient
 * between two colors. The constructor fixes the colors, stroke width and corner radius. setBounds
 * rebuilds the gradient shader and the inset rectangle on every size change, and draw uses that
 * state. Drawing before any bounds are set strokes an empty rectangle at the origin.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RoundedBackground extends Drawable {
    public final int startColor;
    public final int endColor;
    public final float strokeWidth;
    public final float cornerRadius;
    public final RectF rect;
    public final Paint paint;

    // Bit 1 of defaultsMask selects the default start color, bit 2 the default end color.
    public RoundedBackground(int startColor, int endColor, int defaultsMask) {
        super();
        // With defaultsMask 3 both default colors apply and the passed colors are ignored; with 0
        // both passed colors are used.
        this.startColor = (defaultsMask & 1) != 0 ? Color.parseColor("#CF16E5") : startColor;
        this.endColor = (defaultsMask & 2) != 0 ? Color.parseColor("#4A2DF7") : endColor;
        // Both sizes come from DimensionUtils and are truncated to whole pixels before being
        // stored as floats.
        this.strokeWidth = (int) DimensionUtils.toPixels(1, 2, 0.5f);
        this.cornerRadius = (int) DimensionUtils.toPixels(1, 25, 0.5f);
        this.rect = new RectF();
        Paint paint = new Paint();
        // STROKE style leaves the interior unpainted, which fits getOpacity reporting TRANSLUCENT.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        this.paint = paint;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        RectF rectF = this.rect;
        float radius = this.cornerRadius;
        canvas.drawRoundRect(rectF, radius, radius, this.paint);
    }

    /**
     * Alpha and color filter requests are ignored, so fading or tinting this drawable has no
     * visible effect.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        int start = this.startColor;
        int end = this.endColor;
        // The gradient runs along the vertical center from x 0 to the bounds width. For bounds 200
        // pixels wide, the start color sits at x 0 and the end color at x 200, mirrored beyond
        // that.
        this.paint.setShader(new LinearGradient(0.0f, this.getBounds().centerY(), (float) this.getBounds().width(), (float) this.getBounds().centerY(), start, end, Shader.TileMode.MIRROR));

        // Inset by half the stroke width so the stroke is drawn fully inside the bounds.
        this.rect.set(this.strokeWidth / 2, this.strokeWidth / 2, this.getBounds().width() - this.strokeWidth / 2, this.getBounds().height() - this.strokeWidth / 2);
    }

}
