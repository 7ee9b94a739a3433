/*
 * Feeds each frame of a ValueAnimator into a view's height; the kind given at construction picks
 * the target, and only kind 2, which casts target to DrinkActivity, is handled.
 */
package app.dorneren.async

import android.animation.ValueAnimator
import com.renretro.dorneren.page.function.drink.DrinkActivity

/**
 * Applies each animated height; kind 2 is the drink screen's water wave.
 */
class WaveAnimatorListener(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            2 -> {
                val wave = (target as DrinkActivity).viewBinding.wave
                val params = wave.layoutParams
                // The animator must produce Int values, as from ValueAnimator.ofInt; reassigning
                // layoutParams requests the new layout.
                params.height = animation.animatedValue as Int
                wave.layoutParams = params
            }

            else -> throw IllegalArgumentException("WaveAnimatorListener: no branch for kind $kind")
        }
    }
}
