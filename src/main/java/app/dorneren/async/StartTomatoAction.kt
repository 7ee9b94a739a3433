package app.dorneren.async

import com.renretro.dorneren.page.function.tomato.history.TomatoSettingActivity

/**
 * Starts a focus session of [minutes] on [activity] once the user has signed in, with the same
 * flag a signed-in user without membership starts with.
 */
class StartTomatoAction(
    private val activity: TomatoSettingActivity,
    private val minutes: Int
) : () -> Unit {
    override fun invoke() {
        activity.startTomato(minutes, true)
    }
}
