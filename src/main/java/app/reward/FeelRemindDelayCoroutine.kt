package app.reward

import kotlinx.coroutines.delay

class FeelRemindDelayCoroutine(private val onFeelRemind: () -> Unit) {

    suspend fun run() {
        // The reminder is checked only after the 5 second wait, so turning it off during the wait
        // suppresses it.
        delay(5000)
        // 延迟结束后心情提醒仍处于开启状态才继续
        val type = PetRemind.WindowOperation.PET_FEEL_REMINDER
        val continuing = PetEntry.get("feel_reminder")?.config?.enabled
        // A missing entry or config counts as disabled, because null is not equal to true.
        if (continuing == true) {
            PetRemind.instance.record(type)
            onFeelRemind()
        }
    }
}
