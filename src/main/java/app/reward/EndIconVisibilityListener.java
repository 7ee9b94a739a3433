/*
 * Animator listener that brings back a text input's end icon when an animation begins.
 */
package app.reward;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class EndIconVisibilityListener extends AnimatorListenerAdapter {
    public final com.google.android.material.textfield.a inputLayout;

    public EndIconVisibilityListener(com.google.android.material.textfield.a inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Acts at the start of the animation rather than the end, so the icon is already visible
        // while the animation plays.
        this.inputLayout.a.setEndIconVisible(true);
    }
}
