package app.reward;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Scales a view evenly on both axes by the animated Float value, e.g. the mine icon's bounce.
 */
public final class ViewAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public ViewAnimationUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float scale = (Float) animation.getAnimatedValue();
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
