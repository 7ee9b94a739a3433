/*
 * A card view built on BaseCardView that also takes on the AnimationCallbacks contract, so it can
 * be handed to code expecting that interface. Drawing and opacity come straight from BaseCardView.
 */
package app.reward;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public class CircularRevealCardView extends BaseCardView implements AnimationCallbacks {

    @Override
    public void buildCircularRevealCache() {
        throw null;
    }

    @Override
    public void destroyCircularRevealCache() {
        throw null;
    }

    @Override
    public void draw(Canvas canvas) {
        // The canvas is drawn exactly as BaseCardView draws it, with no extra layer on top.
        super.draw(canvas);
    }

    @Nullable
    public Drawable getCircularRevealOverlayDrawable() {
        throw null;
    }

    @Override
    public int getCircularRevealScrimColor() {
        throw null;
    }

    @Override
    @Nullable
    public AnimationCallbacks.RevealInfo getRevealInfo() {
        throw null;
    }

    @Override
    public boolean isOpaque() {
        // Opacity is whatever BaseCardView reports, since this class adds no state that could
        // change it.
        return super.isOpaque();
    }

    @Override
    public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
        throw null;
    }

    @Override
    public void setCircularRevealScrimColor(@ColorInt int color) {
        throw null;
    }

    @Override
    public void setRevealInfo(@Nullable AnimationCallbacks.RevealInfo revealInfo) {
        throw null;
    }
}
