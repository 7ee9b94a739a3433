package app.reward;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.renretro.dorneren.effect.EffectView;

/**
 * Shows the demo hand while the preview's hand animation plays; when it ends the hand is lifted,
 * the effect stops spawning and the user may touch the preview.
 */
public final class EffectStateListener extends AnimatorListenerAdapter {
    public final EffectView view;

    public EffectStateListener(EffectView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.drawHand = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.drawHand = false;
        view.touchEnabled = true;
        RippleEffectController director = view.effectDirector;
        if (director != null) {
            director.resetTouch();
        }
        view.postInvalidate();
    }
}
