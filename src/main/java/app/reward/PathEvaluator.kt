package app.reward

import android.animation.TypeEvaluator
import android.graphics.Point
import android.graphics.PointF
import kotlin.math.max

/**
 * The path of a pet thrown into the air: a constant sideways speed [x] and a starting vertical
 * speed, both in px per ms, with gravity pulling it down. Each frame gives the offset from the
 * start point after fraction * duration ms; the update listeners stop the move at the edges.
 */
class PathEvaluator private constructor(
    val x: Float,
    private val y: Float,
    private val duration: Int,
) : TypeEvaluator<Point> {

    /** A jump toward [xDirection]; it starts upward when [yDirection] is UP, else it only falls. */
    constructor(xDirection: Direction, yDirection: Direction, duration: Int) : this(
        if (xDirection == Direction.LEFT) -JUMP_SPEED_X else JUMP_SPEED_X,
        if (yDirection == Direction.UP) -JUMP_SPEED_Y else 0f,
        duration
    )

    /** A fall straight down. */
    constructor(duration: Int) : this(0f, 0f, duration)

    /** A fling that goes on at the finger's speed: [velocity] px moved in [dragTime] ms. */
    constructor(velocity: PointF, dragTime: Long, duration: Int) : this(
        velocity.x / max(dragTime, 1L),
        velocity.y / max(dragTime, 1L),
        duration
    )

    override fun evaluate(fraction: Float, startValue: Point, endValue: Point): Point {
        val t = fraction * duration
        return Point((x * t).toInt(), (y * t + GRAVITY * t * t / 2).toInt())
    }

    companion object {
        /** px per ms, and px per ms² for gravity. */
        const val JUMP_SPEED_X = 0.3f
        const val JUMP_SPEED_Y = 1.2f
        const val GRAVITY = 0.004f
    }
}
