package app.reward

import android.animation.TypeEvaluator
import android.graphics.PointF

/**
 * A quadratic Bezier curve from the start to the end point, bent toward [control].
 */
class BezierEvaluator(private val control: PointF) : TypeEvaluator<PointF> {
    override fun evaluate(fraction: Float, startValue: PointF, endValue: PointF): PointF {
        val rest = 1 - fraction
        return PointF(
            rest * rest * startValue.x + 2 * rest * fraction * control.x + fraction * fraction * endValue.x,
            rest * rest * startValue.y + 2 * rest * fraction * control.y + fraction * fraction * endValue.y
        )
    }
}
