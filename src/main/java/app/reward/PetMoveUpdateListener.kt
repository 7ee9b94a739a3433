/*
 * Moves a pet view along one axis on each animator frame. The animated Int, minus origin, is added
 * to the controller's last position, the other axis is pinned to an edge, and the point is passed
 * to updatePosition. When the point leaves the controller's bounds, the animation is cancelled and
 * the end is reported to the configured callback.
 */
package app.reward

import android.animation.ValueAnimator
import android.graphics.Point
import android.view.View

/**
 * 运动更新监听器
 * 在动画运行的每一帧中根据当前插值更新Point中的数据
 * 然后通过updatePosition回调更新后的位置
 */
class PetMoveUpdateListener(
        private val point: Point,
        private val updatePosition: (Point) -> Unit,
        private val controller: PetTouchController,
        private val type: MoveType,
        private val origin: Int,
        private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        controller.clampInPlace(point)
        controller.updateEdgeDistances(point)
        if (type == MoveType.WALK) {
            // The animator must produce Int values, or this cast throws. With lastX 100, origin 0
            // and a value of 40, x becomes 140.
            point.x = controller.lastX + (animation.animatedValue as Int) - origin
            // x超过范围表示超出左边界或者右边界
            if (point.x < controller.minX || point.x > controller.maxX) {
                controller.cancelAnimation()
                controller.config.callbacks?.endCallback?.invoke(view, type)
            }
            point.y = controller.maxY
        } else {
            point.x = if (point.x > 0) controller.maxX else controller.minX
            point.y = controller.lastY + (animation.animatedValue as Int) - origin
            // y超过范围表示超出上边界或者下边界
            if (point.y < controller.minY || point.y > controller.maxY) {
                controller.cancelAnimation()
                controller.config.callbacks?.endCallback?.invoke(view, type)
            }
        }
        // This still runs on the frame that ended the animation, so the out-of-range point is
        // reported once.
        updatePosition.invoke(point)
    }
}
