package app.dorneren.async

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.OvershootInterpolator

/**
 * Enter animation of a floating window. SPRING scales the view up from nothing with a small
 * overshoot.
 */
enum class SpringAnim {
    SPRING;

    fun enterAnimator(view: View): Animator {
        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1f),
            )
            duration = 300L
            interpolator = OvershootInterpolator()
        }
    }
}
