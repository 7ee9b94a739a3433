/*
 * Runs on each frame of a jump animation. It clamps the pet's point and measures its distances to
 * the edges. When an edge is reached, it may chain a downward jump when the top distance is zero
 * or less and drops are allowed, then stops this animation. Otherwise it moves the point to the
 * start position plus the animated offset.
 */
package app.reward

import android.animation.ValueAnimator
import android.graphics.Point
import android.view.View

class JumpUpdateListener(
    private val point: Point,
    private val owner: PetTouchController,
    private val view: View,
    private val xDirection: Direction,
    private val updatePosition: (Point) -> Unit,
    private val allowDrop: Boolean,
    private val curPosition: Point,
    private val animator: ValueAnimator,
    private val pointStart: Point
) : ValueAnimator.AnimatorUpdateListener{

    override fun onAnimationUpdate(animation: ValueAnimator) {
        owner.clampInPlace(point)
        owner.updateEdgeDistances(point)
        val edgeReached =
            owner.handleEdgeReached(view, xDirection, point, updatePosition)
        if (edgeReached) {
            if (owner.topDistance <= 0 && allowDrop) {
                point.y = 1
                owner.startJump(view, xDirection, Direction.DOWN,
                    translate = curPosition, updatePosition = updatePosition, jumpStart = false)
            }
            animator.removeAllUpdateListeners()
            animation.cancel()
        } else {
            // For example, an animated value of (10, -20) with a start of (100, 300) gives a point
            // of (110, 280).
            point.x =
                (animation.animatedValue as Point).x+ pointStart.x
            point.y =
                (animation.animatedValue as Point).y+ pointStart.y
            updatePosition.invoke(point)
        }
    }
}
