/*
 * Builds randomized MotionState paths for pet sprites from a start point. createMotion maps a mode
 * number to the slide, offset or upward-float builder, or it builds the path inline. Every path
 * gets a start, an end and a random jitter from addRandomOffset, and it is started at the current
 * wall-clock time, so the returned state is already running. The screen size is read once and
 * shared by the modes that aim for the screen edges.
 */
package app.reward

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import android.util.Size
import android.view.WindowManager
import android.view.animation.BaseInterpolator
import com.renretro.dorneren.App
import kotlin.random.Random

object PetMotionFactory {

    /**
     * The size comes from getRealMetrics, so it includes the system bars. As a val it is computed
     * once, on first use of the object, and it does not follow later rotation.
     */
    val screenWidth = App.getInstance().let {
        val displayMetrics = DisplayMetrics()
        (it.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(displayMetrics)
        displayMetrics.widthPixels
    }


    val screenHeight = App.getInstance().let {
        val displayMetrics = DisplayMetrics()
        (it.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(displayMetrics)
        displayMetrics.heightPixels
    }

    private val CENTER_X = screenWidth / 2

    private val CENTER_Y = screenHeight / 2


    /**
     * Creates the motion for the given mode starting at position.
     * direction is only used by the slide modes, size is required by mode 9.
     */
    fun createMotion(direction: Int,mode: Int, motionId: Int, position: PointF, size: Size?, interpolator: BaseInterpolator?): MotionState {
        var ds: MotionState
        // Any mode outside 0 to 9 falls back to the same float-up path as mode 0.
        when (mode) {
            // Modes 0, 5 and 7 differ only in their horizontal spread: 0, 300 and 900 pixels.
            0 -> ds = createFallMotion(0, motionId, position.x, position.y)
            1 -> ds = createOffsetMotion(300, 300, motionId, position.x, position.y)
            2 -> ds = createSlideMotion(direction,motionId, position.x, position.y, false)
            3 -> ds = createSlideMotion(direction,motionId, position.x, position.y, true)
            4 -> {
                val x = position.x
                val y = position.y
                val startX = x
                val startY = y
                ds = MotionState()
                ds.motionId = motionId
                ds.setStart(startX, y)
                ds.duration = 1300f
                // Mode 4 is like createFallMotion but moves down the screen. With offsetX = -100,
                // the path ends at (startX - 100, startY + 600).
                val offsetX = randomSpread(300)
                ds.setEnd(startX + offsetX, startY + Math.abs(offsetX) + 500)
                ds.jitter = addRandomOffset(200, 50)
                ds.start(System.currentTimeMillis())
            }
            5 -> ds = createFallMotion(300, motionId, position.x, position.y)
            6 -> ds = createOffsetMotion(260, 260, motionId, position.x, position.y)

            7 -> ds = createFallMotion(900, motionId, position.x, position.y)
            8 -> {
                val x = position.x
                val y = position.y
                val startX = x
                val startY = y
                ds = MotionState()
                ds.motionId = motionId
                ds.setStart(startX, y)
                // Mode 8 ends on a circle of radius 150 around the start, at a random whole-degree
                // angle. At 90 degrees the end is (startX, startY + 150), which is straight down
                // on screen.
                val randomInt = Random.nextInt(360)
                ds.setEnd((startX + 150 * Math.cos(Math.toRadians(randomInt.toDouble()))).toFloat(), (startY + 150 * Math.sin(Math.toRadians(randomInt.toDouble()))).toFloat())
                ds.jitter = addRandomOffset(200, 50)
                ds.start(System.currentTimeMillis())
            }
            9 -> {
                // Throws NullPointerException when size is null, because mode 9 needs the view
                // size to move the view fully off screen.
                size!!
                ds = MotionState()
                ds.motionId = motionId
                ds.setStart(position.x, position.y)
                val leftRight = Random.nextBoolean()
                // 向屏幕左边或者下边移出
                if (leftRight) {
                    // Ending at minus the width puts the view fully off the left edge. A startY
                    // past the bottom leaves the range only startY, so the view leaves level.
                    ds.setEnd(-size.width.toFloat(),
                            (if (ds.startY.toInt() > screenHeight)
                                IntRange(ds.startY.toInt(), maxOf(ds.startY.toInt(), screenWidth)).random()
                            else
                                IntRange(ds.startY.toInt(), screenHeight).random()).toFloat() + size.height)
                    ds.duration = IntRange(5000, 6000).random().toFloat()
                } else {
                    // The bottom exit keeps x between 0 and the start x, so the view never drifts
                    // right. Ending at screenHeight plus the view height clears the bottom edge.
                    val randomX = IntRange(0, ds.startX.toInt()).random()
                    ds.setEnd(randomX.toFloat(), screenHeight.toFloat() + size.height)
                    ds.duration = IntRange(6000, 9000).random().toFloat()
                }
                ds.jitter = addRandomOffset(200, 100)
                ds.start(System.currentTimeMillis())
                // Only mode 9 applies the passed interpolator; every other mode ignores it.
                if (interpolator != null) {
                    ds.interpolator = interpolator
                }
            }
            else -> ds = createFallMotion(0, motionId, position.x, position.y)
        }
        return ds
    }

    fun createSlideMotion(direction: Int, motionId: Int, startX: Float, startY: Float, fast: Boolean): MotionState {
        // Diagonal directions move distance on both axes, which is about 1.414 times distance in
        // total, so straight directions are scaled by 1.414 to match. A slow slide in direction 0
        // moves x by -169.68.
        val distance = if (fast) 300f else 120f
        var xAdd = 0f
        var yAdd = 0f
        // On screen, where y grows downward, direction 0 is left, 2 is up, 4 is right and 6 is
        // down, and the odd numbers are the diagonals between them. Any other value leaves the
        // start and end equal.
        when (direction) {
            0 -> xAdd = -distance * 1.414f
            1 -> {
                xAdd = -distance
                yAdd = -distance
            }
            2 -> yAdd = -distance * 1.414f
            3 -> {
                xAdd = distance
                yAdd = -distance
            }
            4 -> xAdd = distance * 1.414f
            5 -> {
                xAdd = distance
                yAdd = distance
            }
            6 -> yAdd = distance * 1.414f
            7 -> {
                xAdd = -distance
                yAdd = distance
            }
        }
        val ds = MotionState()
        ds.motionId = motionId
        ds.setStart(startX, startY)
        ds.setEnd(startX + xAdd, startY + yAdd)
        ds.jitter = addRandomOffset(200, 50)
        ds.start(System.currentTimeMillis())
        return ds
    }

    fun createOffsetMotion(randomRangeXPlace: Int, randomRangeYPlace: Int, motionId: Int, startX: Float, startY: Float): MotionState {
        val ds = MotionState()
        ds.setStart(startX, startY)
        ds.motionId = motionId
        // Each axis gets its own spread, so mode 1 ends anywhere from -300 to +299 pixels from the
        // start on each axis.
        ds.setEnd(startX + randomSpread(randomRangeXPlace), startY + randomSpread(randomRangeYPlace))
        ds.jitter = addRandomOffset(200, 50)
        ds.start(System.currentTimeMillis())
        return ds
    }

    /**
     * 向上飘起的运动，range为水平方向的随机偏移范围
     */
    fun createFallMotion(range: Int, motionId: Int, startX: Float, startY: Float): MotionState {
        val ds = MotionState()
        ds.motionId = motionId
        ds.setStart(startX, startY)
        ds.duration = 1300f
        val offsetX = randomSpread(range)
        // A lower y is higher on screen, and the rise grows with the sideways drift: an offsetX of
        // 40 ends 540 pixels higher.
        ds.setEnd(startX + offsetX, startY - (500 + Math.abs(offsetX)))// 向上浮
        ds.jitter = addRandomOffset(200, 50)
        ds.start(System.currentTimeMillis())
        return ds
    }

    fun addRandomOffset(offset: Int, base: Int): Int {
        // Returns base plus 0 to offset - 1, so addRandomOffset(200, 50) gives 50 to 249. A
        // non-positive offset returns base alone.
        return if (offset > 0) base + Random.nextInt(offset) else base
    }

    fun randomSpread(max: Int): Int {
        // nextInt excludes its bound, so max 300 gives a value from -300 to 299. A max of zero or
        // less gives 0.
        return if (max > 0) Random.nextInt(2 * max) - max else 0
    }

}
