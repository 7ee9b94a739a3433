package pet

import android.view.View
import app.reward.PetConfig

/**
 * Binds the pomodoro operation dialog. Its layout holds no controls, so a tap anywhere closes
 * the dialog and the pomodoro stays as it is.
 */
class PomodoroOperationBinder(private val config: PetConfig, private val finish: () -> Unit) : (View) -> Unit {
    override fun invoke(view: View) {
        view.setOnClickListener {
            FloatingWindowManager.dismissType(FloatingWindowManager.WindowOperation.PET_POMODORO_OPERATION)
        }
    }
}
