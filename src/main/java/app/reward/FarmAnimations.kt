package app.reward

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.util.Property
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator

/**
 * Runs [onEnd], when given, once the animation ends; the other callbacks do nothing.
 */
class SimpleAnimatorListener(private val onEnd: (() -> Unit)?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd?.invoke()
    }
}

/**
 * Scales a view evenly: the value is read from scaleX and written to both scaleX and scaleY.
 */
object PulseProperty : Property<View, Float>(Float::class.java, "pulse") {
    override fun get(view: View): Float = view.scaleX

    override fun set(view: View, value: Float) {
        view.scaleX = value
        view.scaleY = value
    }
}

object ViewFlyAnimator {
    /**
     * Moves every view from [origin] to [destination] (screen coordinates, x then y) within
     * [duration] ms, each a little later than the one before; [onEnd] runs once the whole flight
     * has ended.
     */
    fun animatesView(
        views: List<View>,
        destination: IntArray,
        origin: IntArray,
        duration: Long,
        onEnd: () -> Any?
    ) {
        val flights = views.mapIndexed { index, view ->
            // The views start at the parent's top left, so the parent's own position is taken off.
            val parent = IntArray(2)
            (view.parent as? View)?.getLocationOnScreen(parent)
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_X, (origin[0] - parent[0]).toFloat(), (destination[0] - parent[0]).toFloat()),
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, (origin[1] - parent[1]).toFloat(), (destination[1] - parent[1]).toFloat())
                )
                startDelay = index * duration / (2 * views.size)
                this.duration = duration
                interpolator = AccelerateInterpolator()
            }
        }
        AnimatorSet().apply {
            playTogether(flights)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }
            })
        }.start()
    }
}

/**
 * Ends the bubble flight of [fragment]: the flown [views] are removed from their parent and
 * [onArrived] runs.
 */
class CollectAnimJobListener(
    private val views: List<View>,
    private val fragment: FarmFragment,
    private val onArrived: () -> Unit
) : () -> Unit {
    override fun invoke() {
        views.forEach { (it.parent as? ViewGroup)?.removeView(it) }
        // A fragment that lost its view in the meantime has nothing left to update.
        if (fragment.view != null) onArrived()
    }
}
