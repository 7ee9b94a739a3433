package app.dorneren.async

import android.view.MotionEvent
import android.view.View
import app.reward.Direction
import app.reward.MoveType

/**
 * Listeners of one floating pet window. The drag controller calls them from the window's touch
 * events; any left null is skipped.
 */
class PetCallbacks(
    var onTouchEvent: ((View, MotionEvent) -> Unit)? = null,
    var onMoveEvent: ((View, MotionEvent) -> Unit)? = null,
    /** The flag is true when the window was flung, false when it was only dropped. */
    var onDragEnd: ((View, Boolean) -> Unit)? = null,
    var onSingleTap: (() -> Unit)? = null,
    var onDoubleTap: (() -> Unit)? = null,
    var onLongPress: (() -> Unit)? = null,
    /** Called once the window is shown (true) or could not be added (false). */
    var onCreated: ((Boolean, View?) -> Unit)? = null,
    var onDismiss: (() -> Unit)? = null,
    /** The pet is dragged: called on every move and once more on release. */
    var onDrag: ((View, MotionEvent) -> Unit)? = null,
    /** The pet was dropped against the left (false) or right (true) edge. */
    var onEdgeRelease: ((View, Boolean) -> Unit)? = null,
    /** A snap to the nearer side starts. */
    var onSnapStart: (() -> Unit)? = null,
    /** A move starts: its kind, its direction and, when the pet is on a side, that side. */
    var onMove: ((View, MoveType, Direction, Direction?) -> Unit)? = null,
    /** A move has ended. */
    var endCallback: ((View, MoveType) -> Unit)? = null,
    /** The pet was flung toward the given side. */
    var onFling: ((View, Direction) -> Unit)? = null,
    /** The pet reached the left or right edge; the flag is true while it is still moving. */
    var onLeftEdge: ((View, Boolean) -> Unit)? = null,
    var onRightEdge: ((View, Boolean) -> Unit)? = null,
    var onTopEdge: ((View) -> Unit)? = null,
    /** The pet landed on the bottom edge, coming from the given direction. */
    var onBottomEdge: ((View, Direction) -> Unit)? = null,
)
