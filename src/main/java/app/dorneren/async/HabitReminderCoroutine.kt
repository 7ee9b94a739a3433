package app.dorneren.async

import kotlinx.coroutines.delay
import app.dorneren.async.FeatureSwitchManager
import app.dorneren.async.ReminderHelper

/**
 * Waits five seconds; if the "habit_reminder" switch is enabled, passes the habit reminder
 * type to [ReminderHelper.cancel] and runs [onReminder].
 */
suspend fun habitReminder(onReminder: () -> Unit) {
    // Cancelling the coroutine during this wait skips everything below.
    delay(5_000)
    val type = ReminderHelper.Type.PET_HABIT_REMINDER
    // A missing switch, config or enabled value counts as disabled.
    if (FeatureSwitchManager.get("habit_reminder")?.config?.enabled == true) {
        ReminderHelper.cancel(type)
        onReminder()
    }
}
