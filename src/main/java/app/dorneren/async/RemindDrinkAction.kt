/*
 * Picks what to show for a pet's reminder. A suppressed reminder is only marked shown, memorial
 * days loaded on IO take priority, and otherwise the drink reminder is shown.
 */
package app.dorneren.async

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemindDrinkAction(private val chn: Pet, private val reminder: PetConfig.Item) {
    suspend fun remind() {
        if (ReminderSettings.isSuppressed()) {
            // Returns without loading memorial days or showing any window.
            PetWindowManager.markReminderShown(chn, reminder, true)
            return
        }
        val filterMemorialDays = withContext(Dispatchers.IO) {
            PetWindowManager.loadMemorialDays()
        }
        if (PetWindowManager.hasMemorialDays(chn, filterMemorialDays)) {
            PetWindowManager.showMemorialDays(chn, reminder, filterMemorialDays)
            return
        }
        PetWindowManager.showDrinkReminder(chn, reminder)
    }
}
