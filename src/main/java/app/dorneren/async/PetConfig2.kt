package app.dorneren.async

import android.graphics.Point
import android.util.Size
import android.view.Gravity
import android.view.View

/**
 * Settings of one floating window, filled in by [FloatWindow.Builder] and kept by the window
 * while it lives.
 */
class PetConfig2 {
    /** Layout inflated as the window's content, and the callback run on the inflated view. */
    var layoutId: Int = 0
    var invokeView: ((View) -> Unit)? = null

    /** Key under which [FloatWindowManager] finds the window. */
    var floatTag: String? = null

    /** True while the window is added and visible. */
    var isShow: Boolean = false

    var dragEnable: Boolean = true
    var sidePattern: FloatSidePattern = FloatSidePattern.DEFAULT

    /** 1: shown only inside the activity's container; 0: a desktop (overlay) window. */
    var showPattern: Int = 0

    /** Window level: a higher level is added later, above the lower ones. */
    var type: Int = 0

    var gravity: Int = Gravity.START or Gravity.TOP
    var offsetX: Int = 0
    var offsetY: Int = 0

    /** Width and height fill the screen instead of wrapping the content. */
    var widthMatch: Boolean = false
    var heightMatch: Boolean = false

    /** A touch outside the window dismisses it. */
    var canceledOnTouchOutside: Boolean = false

    /** The window may be hidden while the app's own screens are in front; false keeps it up. */
    var allowHideWhenActive: Boolean = true

    /**
     * Tag of the window this one is placed against, and what places it: called with the anchor's
     * view, position and size and with this window's view, it returns this window's position.
     */
    var anchorTag: String? = null
    var positionProvider: ((View, Point, Size, View) -> Any)? = null

    /**
     * Drag bounds of a physics window (PetTouchController): margins from the screen's left, right
     * and bottom, the top offset, whether y counts from the bottom, and anchor mode 2 keeping the
     * window below the status bar.
     */
    var leftMargin: Int = 0
    var rightMargin: Int = Int.MAX_VALUE
    var bottomMargin: Int = Int.MAX_VALUE
    var offset: Int = 0
    var fromBottom: Boolean = false
    var anchorMode: Int = 0

    /** Touch state of a physics window: dragged past the slop, being dragged, moving by itself. */
    var moved: Boolean = false
    var dragging: Boolean = false
    var animating: Boolean = false

    var displayHeight: ScreenDisplayHeight = ScreenDisplayHeight
    var callbacks: PetCallbacks? = null
    var animation: SpringAnim? = null
}
