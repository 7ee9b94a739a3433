/*
 * Picks one pet prompt. The feeling reminder wins when ColorParser asks for it. Otherwise,
 * memorial days read on the IO dispatcher decide between the commemoration and resuming idle.
 */
package app.reward

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun remindDrinkCoroutine(petRepository: PetRepository, petConfig: PetConfig) {
    if (ColorParser.shouldShowFeelingPrompt()) {
        PetActions.showFeelReminder(petRepository, petConfig, true)
        return
    }
    val commemorateDays = withContext(Dispatchers.IO) {
        PetActions.queryMemorialDays()
    }
    if (PetActions.shouldShowMemorialDay(petRepository, commemorateDays)) {
        PetActions.showCommemorateDays(petRepository, petConfig, commemorateDays)
    } else {
        PetActions.resumeIdle(petRepository, petConfig)

    }
}
