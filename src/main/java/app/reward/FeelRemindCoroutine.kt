/*
 * Loads memorial days off the main thread, then either shows the commemoration for them or resumes
 * the idle state, as PetActions decides.
 */
package app.reward

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showFeelRemindDialog(petRepository: PetRepository, petConfig: PetConfig) {
    val memorialDays = withContext(Dispatchers.IO) {
        PetActions.queryMemorialDays()
    }
    if (PetActions.shouldShowMemorialDay(petRepository, memorialDays)) {
        PetActions.showCommemorateDays(petRepository, petConfig, memorialDays)
    } else {
        PetActions.resumeIdle(petRepository, petConfig)
    }
}
