/*
 * After a five-second delay, dismisses the habit-reminder pet window and calls onRemind, but only
 * if that window's config says it is shown.
 */
package app.reward

import pet.FloatingWindowManager

import app.dorneren.async.FloatWindowManager

import kotlinx.coroutines.delay

suspend fun HabitReminderCoroutine(onRemind: () -> Unit) {
    delay(5000)

    val petType = FloatingWindowManager.WindowOperation.PET_HABIT_REMINDER
    if (FloatWindowManager.getHelper(petType.key)?.config?.isShow == true) {
        FloatingWindowManager.dismissType(petType)
        onRemind()
    }
}
