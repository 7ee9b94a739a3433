/*
 * Moves a card along a path while an animator runs, reading the animated value as a distance along
 * pathMeasure and shifting by the offsets.
 */
package app.reward

import android.animation.ValueAnimator
import android.graphics.PathMeasure
import android.view.View

class PathAnimationListener(
    val pathMeasure: PathMeasure,
    val location: FloatArray,
    val card: View,
    val offsetX: Float,
    val offsetY: Float,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        pathMeasure.getPosTan((animation.animatedValue as Float), location, null)
        // Shrinks linearly from full size to zero: fraction 0.25 gives scale 0.75.
        val scale = 1.0f - animation.animatedFraction
        card.scaleX = scale
        card.scaleY = scale
        card.x = location[0] - offsetX
        card.y = location[1] - offsetY
    }
}
