package app.dorneren.async

import android.graphics.Point
import android.widget.FrameLayout

class MoveRunnable(
    private val view: PetFrameLayout,
    private val owner: MoveOwner,
    private val duration: Long,
    private val moveType: ActionType,
    private val moveDirection: Direction2,
) : Runnable {
    override fun run() {
        // The cast requires a FrameLayout parent; the current margins give the starting point of
        // the move.
        val params: FrameLayout.LayoutParams = view.layoutParams as FrameLayout.LayoutParams
        owner.getMover().move(
            duration,
            view,
            moveType,
            moveDirection,
            Point(params.leftMargin, params.topMargin),
            MoveCallback(owner),
        )
    }
}
