package com.renretro.dorneren.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

/**
 * ImageView that draws a second drawable over its picture, stretched to the view's bounds; the
 * skin list uses it to lay a lock over skins the user does not own. View's own foreground needs
 * API 23, so this draws it itself.
 */
public class ForegroundImageView extends AppCompatImageView {
    @Nullable
    private Drawable foregroundX;

    public ForegroundImageView(Context context) {
        this(context, null);
    }

    public ForegroundImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null drawable removes the overlay.
     */
    public void setForegroundX(@Nullable Drawable drawable) {
        if (foregroundX == drawable) {
            return;
        }
        if (foregroundX != null) {
            foregroundX.setCallback(null);
        }
        foregroundX = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
            drawable.setBounds(0, 0, getWidth(), getHeight());
            if (drawable.isStateful()) {
                drawable.setState(getDrawableState());
            }
        }
        invalidate();
    }

    public void setForegroundResourceX(@DrawableRes int resId) {
        setForegroundX(ContextCompat.getDrawable(getContext(), resId));
    }

    @Nullable
    public Drawable getForegroundX() {
        return foregroundX;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (foregroundX != null) {
            foregroundX.setBounds(0, 0, w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (foregroundX != null) {
            foregroundX.draw(canvas);
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || who == foregroundX;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (foregroundX != null && foregroundX.isStateful()) {
            foregroundX.setState(getDrawableState());
        }
    }
}
