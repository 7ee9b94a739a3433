/*
 * Drives a fling animation one frame at a time. Each frame it clamps the point, refreshes the edge
 * distances, and asks the owner whether the horizontal edge in the fling's direction was reached.
 * On a hit, the frame stops this animation and, if the pet cannot fall, starts a horizontal fling.
 * Otherwise it moves the point to the animated offset plus the start position.
 */
package app.reward

import android.animation.ValueAnimator
import android.graphics.Point
import android.graphics.PointF
import android.view.View

class PointAnimatorUpdateListener(
    val point: Point,
    val owner: PetTouchController,
    val view: View,
    val downTypeEvaluator: PathEvaluator,
    val updatePosition: (Point) -> Unit,
    val animator: ValueAnimator,
    val dPoint: PointF,
    val curPosition: Point
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(constantSpeedAnimator: ValueAnimator) {
        // 缓存上次位置坐标
        owner.clampInPlace(point)
        // 更新当前位置
        owner.updateEdgeDistances(point)
        // 根据最新的当前位置判断是否碰边
        val isHitBorder = owner.handleEdgeReached(
            view,
            if (downTypeEvaluator.x > 0f) Direction.RIGHT else Direction.LEFT,
            point,
            updatePosition
        )
        // Direction is RIGHT when the evaluator's x is positive and LEFT otherwise, so the border
        // check follows the fling's sign.
        if (isHitBorder) {
            // 碰左右边界，取消动画
            animator.removeAllUpdateListeners()
            owner.cancelAnimation()
            // A bottomDistance of zero or less means there is no room below, so the pet slides
            // sideways with y velocity 1 instead of falling.
            if (owner.bottomDistance <= 0) {
                // 不能下落，就执行左右边界限制的水平滑行动画
                point.y = 1
                owner.startFling(view, PointF(dPoint.x, 1f), point, updatePosition)
            }
        } else {
            // 正常滑行
            point.x = (constantSpeedAnimator.animatedValue as Point).x + curPosition.x
            point.y = (constantSpeedAnimator.animatedValue as Point).y + curPosition.y
            updatePosition.invoke(point)
        }
    }
}
