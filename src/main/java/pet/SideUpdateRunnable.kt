package pet

import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.reward.PetConfig

/**
 * Turns a bubble toward the pet once it is laid out: a bubble left of the pet aligns its text
 * to the end (toward the pet), one on the right to the start. The bubble takes the pet's
 * transparency.
 */
class SideUpdateRunnable(
    private val isLeftSide: Boolean,
    private val config: PetConfig,
    private val view: View,
) : Runnable {
    override fun run() {
        if (view is TextView) {
            view.gravity = (if (isLeftSide) Gravity.END else Gravity.START) or Gravity.CENTER_VERTICAL
        }
        view.alpha = config.transparency
    }
}
