/* Stand-in for the contrarywind WheelView library (not served by any registry): a vertical wheel
   of text items. Dragging turns it; on release it settles on the nearest item and tells the
   listener. The centre item uses the centre colour, the others the outer colour, optionally fading
   towards the edges. */
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    /**
     * Nothing in this stub reads the divider type, and it draws no divider lines; the library also
     * offers WRAP and uses the type for the lines it draws around the centre row.
     */
    public enum DividerType {
        FILL
    }

    /** Rows shown at once; odd, so one sits in the centre. */
    private static final int VISIBLE_ROWS = 7;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private boolean alphaGradient;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private float lineSpacingMultiplier = 1.6f;
    private int currentItem;
    /** Scroll position in items: currentItem plus the part of a row dragged so far. */
    private float position;
    private float lastY;
    private ValueAnimator settleAnimator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(20f * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        stopSettling();
        currentItem = clampOrWrap(currentItem);
        position = currentItem;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Size in dp. */
    public void setTextSize(float size) {
        if (size > 0) {
            paint.setTextSize(size * getResources().getDisplayMetrics().density);
            requestLayout();
            invalidate();
        }
    }

    public void setTextColorCenter(int color) {
        this.textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        this.textColorOut = color;
        invalidate();
    }

    /**
     * Any positive multiplier is kept as given; the library clamps it to between 1.0 and 4.0.
     */
    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            this.lineSpacingMultiplier = multiplier;
            requestLayout();
            invalidate();
        }
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to the item without telling the listener. */
    public void setCurrentItem(int index) {
        stopSettling();
        currentItem = clampOrWrap(index);
        position = currentItem;
        invalidate();
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float rowHeight() {
        return paint.getTextSize() * lineSpacingMultiplier;
    }

    private int clampOrWrap(int index) {
        int count = itemCount();
        if (count == 0) {
            return 0;
        }
        return cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight = (int) Math.ceil(rowHeight() * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        float widest = 0;
        for (int i = 0, count = itemCount(); i < count; i++) {
            widest = Math.max(widest, paint.measureText(String.valueOf(adapter.getItem(i))));
        }
        int desiredWidth = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    /**
     * Rows are drawn flat, evenly spaced and at one size; the library draws them on a curved drum,
     * so rows shrink and close up towards the top and bottom edges.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemCount();
        if (count == 0) {
            return;
        }
        float row = rowHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        int half = VISIBLE_ROWS / 2;
        int first = (int) Math.floor(position) - half - 1;
        int last = (int) Math.ceil(position) + half + 1;
        for (int i = first; i <= last; i++) {
            if (!cyclic && (i < 0 || i >= count)) {
                continue;
            }
            float distance = i - position;
            if (Math.abs(distance) > half + 0.5f) {
                continue;
            }
            int color = Math.abs(distance) < 0.5f ? textColorCenter : textColorOut;
            if (alphaGradient) {
                float fade = 1f - Math.abs(distance) / (half + 1f);
                color = Color.argb((int) (Color.alpha(color) * fade), Color.red(color), Color.green(color), Color.blue(color));
            }
            paint.setColor(color);
            String text = String.valueOf(adapter.getItem(((i % count) + count) % count));
            canvas.drawText(text, centerX, centerY + distance * row + baselineShift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopSettling();
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                position += (lastY - event.getY()) / rowHeight();
                lastY = event.getY();
                if (!cyclic) {
                    position = Math.max(-0.5f, Math.min(position, itemCount() - 0.5f));
                }
                invalidate();
                return true;
            // A release only settles on the nearest item and does not carry on from the drag's
            // speed; the library also flings the wheel after a fast swipe before it settles.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void settle() {
        final int target = Math.round(position);
        settleAnimator = ValueAnimator.ofFloat(position, target);
        settleAnimator.setDuration(150);
        settleAnimator.addUpdateListener(animation -> {
            position = (float) animation.getAnimatedValue();
            invalidate();
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    select(target);
                }
            }
        });
        settleAnimator.start();
    }

    private void select(int target) {
        int previous = currentItem;
        currentItem = clampOrWrap(target);
        position = currentItem;
        invalidate();
        if (listener != null && currentItem != previous) {
            listener.onItemSelected(currentItem);
        }
    }

    private void stopSettling() {
        if (settleAnimator != null) {
            settleAnimator.cancel();
            settleAnimator = null;
        }
    }
}
