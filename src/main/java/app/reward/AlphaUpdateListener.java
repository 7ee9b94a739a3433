/*
 * Fades a view on every animation frame by copying the animator's current float into the alpha of
 * inputLayout's c_3 view.
 */
package app.reward;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

public class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final com.google.android.material.textfield.a inputLayout;

    public AlphaUpdateListener(com.google.android.material.textfield.a inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
        // The animator must produce Float values, as ofFloat does; an animator producing Integer
        // values fails this cast.
        float alpha = (Float) valueAnimator.getAnimatedValue();
        inputLayout.c_3.setAlpha(alpha);
    }
}
