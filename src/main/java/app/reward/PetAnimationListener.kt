/*
 * Moves a floating view step by step along a ValueAnimator path until it reaches the left or right
 * screen edge. On each frame it clamps the shared point and refreshes edge distances through the
 * owner. It then either stops the animation with an edge callback or copies the new position into
 * the point.
 */
package app.reward

import android.animation.ValueAnimator
import android.graphics.Point
import android.graphics.PointF
import android.view.View

class PetAnimationListener(
    val point: Point,
    val leftward: Boolean,
    val limitY: Float,
    val owner: PetTouchController,
    val view: View,
    val animator: ValueAnimator,
    val screenWidth: Float,
    val updatePosition: (Point) -> Unit
    ) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val point = point
        val owner = owner
        owner.clampInPlace(point)
        owner.updateEdgeDistances(point)

        // The animator must produce PointF values, or this cast throws.
        val point2 = animation.animatedValue as PointF
        // res stays 1 once the pet has reached the edge it is moving towards
        var res=1
        if (!leftward) {
            // Moving right, the pet is at the edge once its left x is within one view width of
            // screenWidth and y is at most limitY. For example, width 1080, view width 120 and x
            // 960 gives 120 <= 120, so it stops.
            if (!(point2.y <= limitY && screenWidth.toInt() - point2.x <= view.width)) res=0
        } else if (!(point2.y <= limitY && point2.x <= 0)) res=0
        if (res == 1) {

            if (leftward) {
                owner.config.callbacks?.onLeftEdge?.invoke(view, false)
            } else {
                owner.config.callbacks?.onRightEdge?.invoke(view, false)
            }

            // Removing the listeners stops further frames from reaching this callback even if the
            // animator keeps running.
            animator.removeAllUpdateListeners()

            owner.config.animating = false

            return
        } else {


            // Fractions are truncated, so x 12.9 becomes 12.
            this.point.x = point2.x.toInt()

            this.point.y = point2.y.toInt()



            updatePosition(this.point)
        }
    }
}
