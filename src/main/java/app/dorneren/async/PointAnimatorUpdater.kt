/*
 * Drives each frame of a pet view's fling animation toward the left or right edge. Each update
 * first clamps the stored point and refreshes distances through PetDragController, then reads the
 * animated PointF. If the target edge has been reached at or above limitY, it fires the edge
 * callback, detaches the listeners and clears isAnimating. Otherwise it copies the value into the
 * point and passes it to updatePosition.
 */
package app.dorneren.async

import android.animation.ValueAnimator
import android.graphics.PointF
import android.view.View

class PointAnimatorUpdater(
    private val point: android.graphics.Point,
    private val toLeft: Boolean,
    private val limitY: Float,
    private val owner: PetDragController,
    private val view: View,
    private val animator: android.animation.ValueAnimator,
    private val startX: Float,
    private val updatePosition: (android.graphics.Point) -> Unit ,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate( animation: ValueAnimator) {
        // Clamping and the distance update act on the point written by the previous frame, because
        // the new value is stored only at the end.
        point.let { owner.clampPoint(it) }
        owner.let { it.updateDistances(point) }
        val pf: PointF = animation.animatedValue as PointF
        if (toLeft) {
            // The left edge is hit when y is at or above limitY and x is at or left of 0: with
            // limitY 100, a value of (-3, 90) stops here.
            if (pf.y <= limitY && pf.x <= 0F) {
                owner.config.callbacks?.onLeftEdge?.invoke(view, false)
                // The animator keeps running, but no further frames call this listener.
                animator.removeAllUpdateListeners()
                animator.let { owner.config.isAnimating = false }
                return
            }
        } else {
            // The right edge is hit when the distance back to startX is within the view width:
            // with startX 1000 and width 200, an x of 850 leaves 150 and stops here.
            if (pf.y <= limitY && startX.toInt() - pf.x <= view.width) {
                owner.config.callbacks?.onRightEdge?.invoke(view, false)
                animator.removeAllUpdateListeners()
                owner.config.isAnimating = false
                return
            }
        }
        point.let {
            // The float-to-int conversion truncates toward zero, so 12.9 becomes 12.
            it.x = pf.x.toInt()
            it.y = pf.y.toInt()
        }

        updatePosition(point)
    }
}
