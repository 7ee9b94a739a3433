/*
 * Rounds any of the four corners of a ConstraintLayout by erasing pixels after the children are
 * drawn. Per-corner radii are read from styled attributes, with a shared radius as the fallback.
 * During drawing, the children are rendered into an offscreen layer. For each corner with a
 * positive radius, the sliver between the corner square and a quarter circle is filled with a
 * CLEAR paint, then the layer is composited back. The path and paint are reused on every draw.
 */
package com.renretro.dorneren.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renretro.beautify.collection.pets.R;

public class CornerConstraintLayout extends ConstraintLayout {
    /**
     * Reset before each corner's shape is built, so one instance serves all four corners.
     */
    public final Path clipPath;
    public final Paint clipPaint;
    /**
     * Radii are in pixels, and 0 leaves a corner square. When the view is created with null attrs,
     * every radius stays 0.
     */
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;

    public CornerConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Path path = new Path();
        this.clipPath = path;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        this.clipPaint = paint;
        if (attrs != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CornerConstraintLayout);
            // Index 2 is the shared radius, used as the default for each corner
            float dimension = obtainStyledAttributes.getDimension(2, 0.0f);
            // Each corner falls back to the shared radius. For example, with shared 16px and
            // top-left 8px, the top-left corner is 8 and the other three are 16.
            this.topLeftRadius = obtainStyledAttributes.getDimension(3, dimension);
            this.topRightRadius = obtainStyledAttributes.getDimension(4, dimension);
            this.bottomLeftRadius = obtainStyledAttributes.getDimension(0, dimension);
            this.bottomRightRadius = obtainStyledAttributes.getDimension(1, dimension);
            obtainStyledAttributes.recycle();
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Drawing into a separate layer lets CLEAR erase only the children's pixels; without it,
        // the erase would cut into whatever lies beneath this view.
        canvas.saveLayer(new RectF(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight()), this.clipPaint, 31);
        super.dispatchDraw(canvas);
        Paint paint = this.clipPaint;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.0f);
        paint.setColor(-1);
        paint.setStyle(Paint.Style.FILL);
        // With a FILL style and CLEAR mode, every pixel inside a corner path becomes fully
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        if (this.topLeftRadius > 0.0f) {
            Path path = this.clipPath;
            path.reset();
            // The path runs from (0,r) to the corner, along to (r,0), then arcs from -90° back to
            // 180° on the circle centred at (r,r). Because arcTo starts exactly at the current
            // point, no extra line is added. With r=20, this erases a 20x20 square minus a quarter
            // disc.
            path.moveTo(0.0f, this.topLeftRadius);
            path.lineTo(0.0f, 0.0f);
            path.lineTo(this.topLeftRadius, 0.0f);
            float f = this.topLeftRadius;
            path.arcTo(0.0f, 0.0f, f * 2.0f, f * 2.0f, -90.0f, -90.0f, false);
            path.close();
            canvas.drawPath(path, this.clipPaint);
        }
        if (this.topRightRadius > 0.0f) {
            Path path2 = this.clipPath;
            path2.reset();
            path2.moveTo(((float) getWidth()) - this.topRightRadius, 0.0f);
            path2.lineTo((float) getWidth(), 0.0f);
            path2.lineTo((float) getWidth(), this.topRightRadius);
            float width = (float) getWidth();
            float f2 = this.topRightRadius;
            // The oval box spans width-2r to width; the arc runs from the right-side point (0°)
            // back to the top point (-90°).
            path2.arcTo(width - (f2 * 2.0f), 0.0f, (float) getWidth(), f2 * 2.0f, 0.0f, -90.0f, false);
            path2.close();
            canvas.drawPath(path2, this.clipPaint);
        }
        if (this.bottomLeftRadius > 0.0f) {
            Path path3 = this.clipPath;
            path3.reset();
            path3.moveTo(0.0f, ((float) getHeight()) - this.bottomLeftRadius);
            path3.lineTo(0.0f, (float) getHeight());
            path3.lineTo(this.bottomLeftRadius, (float) getHeight());
            float height = (float) getHeight();
            float f3 = this.bottomLeftRadius;
            // The arc runs from the bottom point (90°) to the left point (180°) of the circle
            // centred at (r, height-r).
            path3.arcTo(0.0f, height - (f3 * 2.0f), f3 * 2.0f, (float) getHeight(), 90.0f, 90.0f, false);
            path3.close();
            canvas.drawPath(path3, this.clipPaint);
        }
        if (this.bottomRightRadius > 0.0f) {
            Path path4 = this.clipPath;
            path4.reset();
            path4.moveTo(((float) getWidth()) - this.bottomRightRadius, (float) getHeight());
            path4.lineTo((float) getWidth(), (float) getHeight());
            path4.lineTo((float) getWidth(), ((float) getHeight()) - this.bottomRightRadius);
            float width2 = (float) getWidth();
            float height2 = (float) getHeight();
            float f4 = this.bottomRightRadius;
            // The arc sweeps from 0° to 90°, ending at (width-r, height) where the path began.
            path4.arcTo(width2 - (f4 * 2.0f), height2 - (2 * f4), (float) getWidth(), (float) getHeight(), 0.0f, 90.0f, false);
            path4.close();
            canvas.drawPath(path4, this.clipPaint);
        }
        // Clearing the mode here means the next draw starts saveLayer with a paint that has no
        // CLEAR mode.
        this.clipPaint.setXfermode(null);
        // Composites the layer, now with its corners erased, onto the view's canvas.
        canvas.restore();
    }
}
