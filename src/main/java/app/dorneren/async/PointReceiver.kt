package app.dorneren.async

import android.graphics.Point

/**
 * A pet view that can be moved to a point; [onMoved] runs once the new position is applied.
 */
interface PointReceiver {
    fun moveTo(point: Point, onMoved: (() -> Unit)?)
}
