/*
 * After a 5 second wait, fires the feel reminder only when the "feel_reminder" floating entry
 * exists and its config reports foreground-and-clock true.
 */
package app.dorneren.async

import kotlinx.coroutines.delay

/**
 * 互动提醒。`delay(5000)` 后判断 isInForegroundAndClock，满足时回调 [onRemind]。
 */
internal suspend fun feelReminderCoroutine(onRemind: () -> Unit) {
    delay(5000L)
    val type = PetDialogManager.DialogType.PET_FEEL_REMINDER
    val config = PetFloatingManager.find("feel_reminder")?.config
    // A missing entry or config gives null, which fails this check, so no reminder is marked or
    // sent.
    if (config?.isInForegroundAndClock == true) {
        PetDialogManager.markShown(type)
        onRemind()
    }
}
