/*
 * Draws a text view whose text and a left or right compound drawable are centered together as one
 * block. On each draw it takes each side's drawable from the absolute or the relative slots, pins
 * gravity to that side, then shifts the canvas by half the unused width before the normal text
 * rendering.
 */
package com.renretro.dorneren.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class ImageCenterTextView extends AppCompatTextView {
  public ImageCenterTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Centers the text together with its left or right compound drawable.
   *
   * @param canvas canvas
   */
  @Override
  public void onDraw(Canvas canvas) {
    Drawable[] drawables = getCompoundDrawables();
    Drawable[] drawables2 = getCompoundDrawablesRelative();

    // The absolute slot is used first; the relative start or end slot is used only when the
    // absolute one is null.
    Drawable drawableLeft = drawables[0] == null ? drawables2[0] : drawables[0];
    Drawable drawableRight = drawables[2] == null ? drawables2[2] : drawables[2];

    Paint paint = getPaint();
    String str = getText().toString();
    float textWidth = paint.measureText(str);

    if (drawableLeft != null) {
      setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
      // Example: text 100, drawable padding 8 and icon 24 give a body of 132, so a 300-wide view
      // with 10 padding per side shifts right by (300-132-20)/2 = 74.
      float bodyWidth = textWidth + getCompoundDrawablePadding() + drawableLeft.getIntrinsicWidth();
      if (getWidth() - bodyWidth > 0)
        canvas.translate((getWidth() - bodyWidth - getPaddingRight() - getPaddingLeft()) / 2, 0);
    }
    if (drawableRight != null) {
      // Mirrors the left case, with end gravity and a leftward shift.
      setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
      float bodyWidth = textWidth + getCompoundDrawablePadding() + drawableRight.getIntrinsicWidth();
      if (getWidth() - bodyWidth > 0)
        canvas.translate(-(getWidth() - bodyWidth - getPaddingRight() - getPaddingLeft()) / 2, 0);
    }
    if (drawableRight == null && drawableLeft == null) setGravity(Gravity.CENTER);
    super.onDraw(canvas);
  }
}
