/*
 * Starts a move animation from the view's current FrameLayout margins. The animator reports each
 * point to MoveCallback, which moves the owning float window there.
 */
package app.dorneren.async

import android.graphics.Point
import android.view.View
import android.widget.FrameLayout
import app.reward.Direction
import app.reward.MoveType

class MoveRunnable(
    private val view: View,
    private val owner: FloatWindow,
    private val duration: Long,
    private val moveType: MoveType,
    private val moveDirection: Direction,
) : Runnable {
    override fun run() {
        // The cast throws unless the view sits in a FrameLayout, because its left and top margins
        // give the start point.
        val params: FrameLayout.LayoutParams = view.layoutParams as FrameLayout.LayoutParams
        owner.animator.playMoveAnimation(
            duration,
            view,
            moveType,
            moveDirection,
            Point(params.leftMargin, params.topMargin),
            MoveCallback(owner),
        )
    }
}

/** Places the in-app pet at each point of its move. */
class MoveCallback(private val owner: FloatWindow) : (Point) -> Unit {
    override fun invoke(point: Point) {
        owner.moveTo(point.x, point.y)
    }
}
