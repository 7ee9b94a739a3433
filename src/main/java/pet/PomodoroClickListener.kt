package pet

import android.view.View
import app.reward.PetConfig

/**
 * Tap on the pomodoro bubble: does what a tap on the pet does while the pomodoro is shown
 * (the pet's touch listener opens the pomodoro operation dialog). The index is the listener's
 * case in the original shared listener.
 */
class PomodoroClickListener(
    private val config: PetConfig,
    private val finish: () -> Unit,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        config.touchListener?.invoke()
    }
}
