package app.dorneren.async

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.renretro.dorneren.MainActivity

/**
 * Ends the coin fly-in of the pets header: the flown [views] are removed from the activity's root
 * layout and [onArrived] runs.
 */
class FlyAnimationEnd(
    private val views: List<View>,
    private val activity: MainActivity,
    private val onArrived: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        views.forEach { activity.viewBinding.layoutRoot.removeView(it) }
        onArrived()
    }
}
