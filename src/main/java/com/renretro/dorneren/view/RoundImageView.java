package com.renretro.dorneren.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose picture is clipped to a rounded rectangle, used for pet and avatar images.
 */
public class RoundImageView extends AppCompatImageView {
    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();
    /**
     * Corner radius in pixels; 8dp unless set.
     */
    public float radius;
    /**
     * Per-corner radii in pixels: both top corners share one, the bottom corners have their own.
     * All start at [radius] and follow setRadius.
     */
    public float topRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;
    private final float[] cornerRadii = new float[8];
    /**
     * Paints the border along the rounded edge; its colour is 0 (no border) until set.
     */
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f,
                context.getResources().getDisplayMetrics());
        this.topRadius = radius;
        this.bottomLeftRadius = radius;
        this.bottomRightRadius = radius;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f,
                context.getResources().getDisplayMetrics()));
        borderPaint.setColor(0);
    }

    /**
     * Draws a border of the given ARGB colour around the picture, e.g. gold for a VIP avatar.
     */
    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        this.topRadius = radius;
        this.bottomLeftRadius = radius;
        this.bottomRightRadius = radius;
        invalidate();
    }

    /**
     * Converts dp to whole pixels for this view's display, rounding to nearest.
     */
    public int dpToPx(int dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics()) + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path follows the current size, so a resized view keeps round corners.
        bounds.set(0f, 0f, getWidth(), getHeight());
        clipPath.reset();
        // Corners clockwise from top-left, an x and a y radius each.
        cornerRadii[0] = cornerRadii[1] = cornerRadii[2] = cornerRadii[3] = topRadius;
        cornerRadii[4] = cornerRadii[5] = bottomRightRadius;
        cornerRadii[6] = cornerRadii[7] = bottomLeftRadius;
        clipPath.addRoundRect(bounds, cornerRadii, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (borderPaint.getColor() != 0) {
            // The stroke is centred on its path, so the path is inset by half its width to keep
            // the whole border inside the view.
            float inset = borderPaint.getStrokeWidth() / 2f;
            bounds.inset(inset, inset);
            clipPath.reset();
            clipPath.addRoundRect(bounds, cornerRadii, Path.Direction.CW);
            canvas.drawPath(clipPath, borderPaint);
        }
    }
}
