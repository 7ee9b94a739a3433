/*
 * Animated view that fills two overlapping white waves from a sampled curve down to the bottom
 * edge: a denser cosine wave and a fainter sine wave. onLayout sets the angular step per pixel
 * from the width. Each onDraw shifts the phase, rebuilds both paths and schedules the next frame
 * about 20 ms later, so the waves keep scrolling.
 */
package com.renretro.dorneren.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
public final class WaveView extends View {
    public double frequency;
    public float phase;
    public float topY;
    public float bottomY;
    /**
     * transX, topY and bottomY are loop state overwritten on every draw, so their getters return
     * what the last pass left.
     */
    public float transX;
    public final Paint topPaint = new Paint(1);
    public final Paint bottomPaint = new Paint(1);
    public final Path topPath = new Path();
    public final Path bottomPath = new Path();
    /**
     * Flags value 3 adds anti-aliasing and bitmap filtering to everything drawn on the canvas.
     */
    public final DrawFilter drawFilter = new PaintFlagsDrawFilter(0, 3);

    public final float getTransX() {
        return this.transX;
    }

    public final void setTransX(float transX) {
        this.transX = transX;
    }

    public final float getY1() {
        return this.topY;
    }

    public final void setY1(float topY) {
        this.topY = topY;
    }

    public final double getω() {
        return this.frequency;
    }

    public final void setω(double frequency) {
        this.frequency = frequency;
    }

    public WaveView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.topPaint.setAntiAlias(true);
        this.topPaint.setStyle(Paint.Style.FILL);
        this.topPaint.setColor(-1);
        this.topPaint.setAlpha(225);
        this.bottomPaint.setAntiAlias(true);
        this.bottomPaint.setStyle(Paint.Style.FILL);
        this.bottomPaint.setColor(-1);
        this.bottomPaint.setAlpha(100);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        canvas.setDrawFilter(this.drawFilter);
        this.topPath.reset();
        this.bottomPath.reset();
        // Lowering the phase by 0.1 radians per frame moves each crest toward larger x.
        this.phase -= 0.1f;
        this.topPath.moveTo(0.0f, getHeight());
        this.bottomPath.moveTo(0.0f, getHeight());
        this.transX = 0.0f;
        // Samples every 20 pixels up to and including the width: a 300 pixel view gets 16 points,
        // and the closing lineTo reaches the right edge when the width isn't a multiple of 20.
        while (this.transX <= getWidth()) {
            float f2 = this.transX;
            // The cosine wave spans y from -8 to 24 and the sine wave from -16 to 16, so crests
            // can rise above the top edge.
            this.topY = (float) ((Math.cos((this.frequency * f2) + this.phase) * 16) + 8);
            this.topPath.lineTo(f2, this.topY);
            float f3 = this.transX;
            this.bottomY = (float) (Math.sin((this.frequency * f3) + this.phase) * 16);
            this.bottomPath.lineTo(f3, this.bottomY);
            this.transX += 20.0f;
        }
        this.topPath.lineTo(getWidth(), getHeight());
        this.bottomPath.lineTo(getWidth(), getHeight());
        canvas.drawPath(this.topPath, this.topPaint);
        canvas.drawPath(this.bottomPath, this.bottomPaint);
        // Redraw continuously to animate the waves.
        postInvalidateDelayed(20L);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 3π across the view width, i.e. one and a half wave periods.
        this.frequency = 9.42477796076938d / getWidth();
    }
}
