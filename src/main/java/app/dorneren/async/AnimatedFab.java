package app.dorneren.async;

import android.view.View;
import android.view.animation.Animation;

/**
 * A view of the floating action menu that shows and hides with its own animations (the buttons
 * and their labels).
 */
public interface AnimatedFab {
    Animation getShowAnimation();

    Animation getHideAnimation();

    /**
     * Makes the view visible, playing the show animation when animated and one is set.
     */
    default void show(View view, boolean animated) {
        view.clearAnimation();
        view.setVisibility(View.VISIBLE);
        Animation animation = getShowAnimation();
        if (animated && animation != null) {
            view.startAnimation(animation);
        }
    }

    /**
     * Hides the view, playing the hide animation when animated and one is set. The view stays
     * laid out (INVISIBLE), so the menu keeps its size.
     */
    default void hide(View view, boolean animated) {
        view.clearAnimation();
        Animation animation = getHideAnimation();
        if (animated && animation != null && view.getVisibility() == View.VISIBLE) {
            view.startAnimation(animation);
        }
        view.setVisibility(View.INVISIBLE);
    }
}
