package app.dorneren.async

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import app.reward.PetTouchController

/**
 * A pet shown inside the current screen's container instead of an overlay window. Its position is
 * the content's left and top margins, and [touchHelper] drags it.
 */
class InAppPetView(val touchHelper: PetTouchController, val content: View) : PointReceiver {

    val marginParams: ViewGroup.MarginLayoutParams
        get() = content.layoutParams as ViewGroup.MarginLayoutParams

    override fun moveTo(point: Point, onMoved: (() -> Unit)?) {
        val params = marginParams
        params.leftMargin = point.x
        params.topMargin = point.y
        content.layoutParams = params
        onMoved?.invoke()
    }
}
