/*
 * Watches device orientation and, when the real display size flips between portrait and landscape,
 * moves the floating pet window to match the new screen. onOrientationChanged ignores the sensor
 * degrees and compares display width with height. applyOrientation acts only on a change. The
 * first detected orientation is only recorded; later ones reposition the view through the host's
 * animator and save the result as the animator's last position.
 */
package app.reward

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.view.OrientationEventListener
import android.view.WindowManager
import app.dorneren.async.FloatWindow

class RotationListener(
    val host: FloatWindow,
    context: Context
) : OrientationEventListener(context) {
    /**
     * Oversized coordinate, put in x for a right-docked pet and in y for an undocked one.
     */
    val maxSize = 9999
    /**
     * -1 means no orientation has been seen yet.
     */
    var orientation = -1
    override fun onOrientationChanged(degrees: Int) {
        val size0 = Point()
        (host.context!!.getSystemService("window") as WindowManager).defaultDisplay.getRealSize(size0)
        val width = size0.x
        val size1 = Point()
        (host.context!!.getSystemService("window") as WindowManager).defaultDisplay.getRealSize(size1)
        val height = size1.y
        // Equal width and height change nothing.
        if (width < height) {
            applyOrientation(Configuration.ORIENTATION_PORTRAIT)
        } else if (width > height) {
            applyOrientation(Configuration.ORIENTATION_LANDSCAPE)
        }
    }

    fun applyOrientation(newOrientation: Int) {
        if (orientation != newOrientation) {
            if (orientation != -1) {
                host.run {
                    val position = position()
                    animator.updateBounds(view!!)
                    // Docked to a side: keep that side and scale y by the new aspect, e.g. y 500
                    // with screenWidth 1000 and screenHeight 2000 becomes 1000.
                    if (animator.rightDistance == 0 || animator.leftDistance == 0) {
                        position.x =
                            if (animator.rightDistance == 0) maxSize else animator.minX
                        position.y =
                            (position.y.toFloat() / animator.screenWidth * animator.screenHeight).toInt()
                        view?.let {
                            if (it.isAttachedToWindow) {
                                placePet(it, position)
                            }
                        }
                    } else {
                        // Not docked: scale x by the inverse ratio and send y to maxSize.
                        position.x =
                            (position.x.toFloat() / animator.screenHeight * animator.screenWidth).toInt()
                        position.y = maxSize
                        placePet(view!!, position)
                    }
                    animator.lastX = position.x
                    animator.lastY = position.y
                }
            }
            orientation = newOrientation
        }

    }
}
