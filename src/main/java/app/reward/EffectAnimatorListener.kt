/*
 * Moves an effect view's raw point along an elliptical arc centred at (width, height) as the
 * animator's angle changes, and mirrors it into the director's touch point.
 */
package app.reward

import android.animation.ValueAnimator
import com.renretro.dorneren.effect.EffectView

class EffectAnimatorListener(val view: EffectView) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val angle = animation.animatedValue as Int
        // Angle 0 gives (0, height); angle 90 gives (width, 0).
        view.rawX =
            (view.width - Math.cos(Math.toRadians(angle.toDouble())) * view.width).toFloat()
        view.rawY =
            (view.height - Math.sin(Math.toRadians(angle.toDouble())) * view.height).toFloat()
        this.view.effectDirector?.let {
            it.touchX = this.view.rawX
            it.touchY = this.view.rawY
        }
    }
}
