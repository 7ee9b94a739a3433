/*
 * Keeps a floating pet on screen when the device turns between portrait and landscape.
 * onOrientationChanged compares the display's real width and height and passes 1 or 2 to
 * applyOrientation. applyOrientation acts only when the value differs from the last one it stored.
 * It rescales the pet's position to the new screen size and stores the result as the drag
 * controller's last coordinates.
 */
package app.dorneren.async

import android.content.Context
import android.graphics.Point
import android.view.OrientationEventListener
import android.view.WindowManager

class OrientationChangeListener(
    private val fsm: PetFloatingHost,
    context: Context?
) :
    OrientationEventListener(context) {
    /**
     * Set to -1 until the first call, which only records an orientation and moves nothing.
     */
    private var currentOrientation = -1
    /**
     * Any coordinate set to this is far beyond any edge, so it stands for the far right or bottom.
     */
    private val SCREEN_MAX_XY = 9999

    /**
     * 手动转换屏幕方向
     *
     * @param orientation 1 为竖屏，2 为横屏
     */
    fun applyOrientation(orientation: Int) {
        if (currentOrientation != orientation) {
            if (currentOrientation != -1) {
                // 判断 xy 坐标是否有对调；如果有则乘以 宽高的百分比
                fsm.dragController().updateBounds(fsm.petView!!)
                // Both edge distances nonzero means the pet is not docked on a side. x is scaled
                // by width over height: x=500, height 2000, width 1000 gives 250. y is pushed to
                // the bottom.
                if (fsm.dragController().distanceRight != 0 && fsm.dragController().distanceLeft != 0) {
                    fsm.position.x =
                        (fsm.position.x.toFloat() / fsm.dragController().screenHeight * fsm.dragController().screenWidth).toInt()

                    fsm.position.y = SCREEN_MAX_XY
                    fsm.updatePosition(fsm.petView, fsm.position)

                } else {
                    // A pet docked on the right goes to the far right, otherwise to edgeX. y is
                    // scaled by height over width.
                    fsm.position.x =
                        if (fsm.dragController().distanceRight == 0) SCREEN_MAX_XY else fsm.dragController().edgeX

                    fsm.position.y = (fsm.position.y.toFloat() / fsm.dragController().screenWidth * fsm.dragController().screenHeight).toInt()

                    if (fsm.petView?.isAttachedToWindow == true) {
                        fsm.updatePosition(fsm.petView, fsm.position)
                    }
                }
                // Stores the new position so later drags start from it instead of the old
                // orientation's coordinates.
                fsm.dragController().lastX = fsm.position.x
                fsm.dragController().lastY = fsm.position.y
            }
            currentOrientation = orientation
        }
    }

    override fun onOrientationChanged(orientation: Int) {
        // 根据屏幕实际宽高判断横竖屏
        val width: Int
        val point = Point()
        (fsm.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(
            point
        )
        width = point.x
        val height: Int
        val point1 = Point()
        (fsm.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(
            point1
        )
        height = point1.y
        // A square display matches neither branch, so the stored orientation stays unchanged.
        if (width < height) {
            applyOrientation(1)
        } else if (width > height) {
            applyOrientation(2)
        }
    }
}
