package app.reward

import kotlinx.coroutines.delay

private suspend fun HabitReminderCoroutine(onRemind: () -> Unit) {
    // The config is checked only after five seconds, and the reminder fires only when the config
    // exists and is enabled.
    delay(5000)

    val petType = PetRemind.PetType.PET_HABIT_REMINDER
    val remindConfig = ConfigManager.getConfig("habit_reminder")?.value

    if (remindConfig != null && remindConfig.enabled) {
        PetRemind.instance.dismissType(petType)
        onRemind()
    }
}
