package app.dorneren.async

import android.view.MotionEvent
import android.view.View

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
)
