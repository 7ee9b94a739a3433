/*
 * Text view that draws its text twice: first as an outline in a configurable stroke color and
 * width, then filled in the normal text color. The constructor reads both values from the
 * StrokeTextView styleable. onDraw briefly switches the shared TextPaint to stroke style for the
 * outline pass, then restores it.
 */
package com.renretro.dorneren.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.renretro.beautify.collection.pets.R;

import kotlin.jvm.internal.Intrinsics;

public final class StrokeTextView extends AppCompatTextView {
    public float strokeWidth = 4f;
    public int strokeColor;

    public StrokeTextView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.strokeColor = ContextCompat.getColor(context, R.color.stroke_white);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.StrokeTextView);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr\u2026styleable.StrokeTextView)");
        // Index 1 is read as a dimension already converted to pixels, so a dp value in XML gets
        // scaled; without the attribute the width stays 4 pixels.
        this.strokeWidth = typedArray.getDimension(1, 4.0f);
        this.strokeColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.stroke_white));
        typedArray.recycle();
    }

    public final int getStrokeColor() {
        return this.strokeColor;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draw the outline pass in the stroke color first, then the normal text on top of it.
        if (this.strokeWidth > 0.0f) {
            TextPaint paint = getPaint();
            // The style and color are captured first so the fill pass uses the original settings;
            // a width of zero or less skips the outline.
            Paint.Style style = paint.getStyle();
            int currentTextColor = getCurrentTextColor();
            paint.setStrokeWidth(this.strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            setTextColor(this.strokeColor);
            super.onDraw(canvas);
            paint.setStyle(style);
            setTextColor(currentTextColor);
        }
        super.onDraw(canvas);
    }

    public final void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    /**
     * No redraw is requested here, so a new width or color shows on the next draw.
     */
    public final void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
