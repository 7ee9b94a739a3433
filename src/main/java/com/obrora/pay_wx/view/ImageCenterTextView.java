/*
 * Draws a text view in which the text and its left or right compound drawable are centred together
 * as one block. onDraw measures the text width plus the drawable padding and the drawable's width,
 * aligns the content to the drawable's side, and shifts the canvas by half the spare width before
 * the normal drawing runs. With no drawable, the text is simply centred.
 */
package com.obrora.pay_wx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class ImageCenterTextView extends androidx.appcompat.widget.AppCompatTextView {

    public ImageCenterTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable leftDrawable = null;
        Drawable rightDrawable = null;
        Drawable[] drawables = getCompoundDrawables();
        Drawable[] drawables_relative = getCompoundDrawablesRelative();
        // If no absolute left or right drawable is set, the code falls back to the relative start
        // or end drawable. This way, drawables assigned as start or end still take part in the
        // centring.
        leftDrawable = drawables[0] == null ? drawables_relative[0] : drawables[0];
        rightDrawable = drawables[2] == null ? drawables_relative[2] : drawables[2];
        String textValue = getText().toString();
        float contentWidth = 0;
        float textWidth = getPaint().measureText(textValue);
        // Shift the canvas so that the text and its drawable are centered together
        if (leftDrawable != null) {
            setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            contentWidth = textWidth + getCompoundDrawablePadding() + leftDrawable.getIntrinsicWidth();
            if (getWidth() - contentWidth > 0) {
                // Example: width 300, text 100, drawable padding 8, drawable 24, no view padding
                // gives contentWidth 132. The canvas then shifts right by (300-132)/2 = 84, which
                // centres the start-aligned block.
                canvas.translate((getWidth() - contentWidth - getPaddingRight() - getPaddingLeft()) / 2, 0);
            }
        }
        if (rightDrawable != null) {
            setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            contentWidth = textWidth + getCompoundDrawablePadding() + rightDrawable.getIntrinsicWidth();
            if (getWidth() - contentWidth > 0) {
                // The negative shift moves the end-aligned block left by the same half of the
                // spare width.
                canvas.translate(-(getWidth() - contentWidth - getPaddingRight() - getPaddingLeft()) / 2, 0);
            }
        }
        if (rightDrawable == null && leftDrawable == null) {
            setGravity(Gravity.CENTER);
        }
        super.onDraw(canvas);
    }
}
