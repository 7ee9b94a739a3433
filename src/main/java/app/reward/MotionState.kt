package app.reward

import android.graphics.Matrix
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import kotlin.math.sin

/**
 * One moving particle of an effect: it travels from its start to its end point over duration
 * milliseconds, swaying sideways by up to a tenth of jitter pixels on the way.
 */
class MotionState {
    /** Index of the frame this particle draws. */
    var motionId = 0

    var startX = 0f
    var startY = 0f
    var endX = 0f
    var endY = 0f

    /** Travel time in milliseconds. */
    @JvmField
    var duration = 1000f

    var jitter = 0

    /** Wall-clock time the motion began, in milliseconds. */
    @JvmField
    var startTime = 0L

    @JvmField
    var interpolator: Interpolator = LinearInterpolator()

    private val matrix = Matrix()

    fun setStart(x: Float, y: Float) {
        startX = x
        startY = y
    }

    fun setEnd(x: Float, y: Float) {
        endX = x
        endY = y
    }

    fun start(time: Long) {
        startTime = time
    }

    /**
     * Translation to where the particle is now; past the end of its time it stays at the end
     * point.
     */
    fun getMatrix(): Matrix {
        val progress = ((System.currentTimeMillis() - startTime) / duration).coerceIn(0f, 1f)
        val moved = interpolator.getInterpolation(progress)
        val sway = (sin(progress * 2 * Math.PI) * jitter / 10).toFloat()
        matrix.setTranslate(startX + (endX - startX) * moved + sway, startY + (endY - startY) * moved)
        return matrix
    }
}
