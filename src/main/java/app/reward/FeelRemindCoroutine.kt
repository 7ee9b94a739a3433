package app.reward

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showFeelRemindDialog(petRepository: PetRepository, petConfig: PetConfig) {
    // The list loads on the IO dispatcher, and the decision between the two follow-up actions runs
    // back on the caller's context.
    val memorialDays = withContext(Dispatchers.IO) {
        loadPetList()
    }
    if (shouldShowMemorialDay(petRepository, memorialDays)) {
        showCommemorateDays(petRepository, petConfig, memorialDays)
    } else {
        refreshAction(petRepository, petConfig)
    }
}
