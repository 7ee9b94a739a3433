package app.reward

import app.dorneren.async.FloatWindowManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Run by a habit reminder's work: the desktop pet shows the habits due today that have not been
 * punched yet in its talk bubble. Nothing shows when no pet is on the desktop or nothing is due.
 */
class ShowActivityJob() : suspend (CoroutineScope) -> Unit {

    /** The form the reminder work launches; the continuation is not used. */
    constructor(completion: Continuation<*>?) : this()

    override suspend fun invoke(scope: CoroutineScope) {
        val petId = AppPrefs.prefs.getString("open_pets_id", "") ?: ""
        if (petId.isEmpty() || FloatWindowManager.getHelper(petId)?.config?.isShow != true) return
        val config = PetRepository.cache[petId] ?: return
        val habits = withContext(Dispatchers.IO) {
            DateUtils2.getTodayPunchItems()
        }
        if (habits.isNotEmpty()) {
            PetActions.showHabitReminder(PetRepository, config, habits, true)
        }
    }
}
