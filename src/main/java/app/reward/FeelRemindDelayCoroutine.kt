/*
 * Waits 5 seconds, then, if the pet mood reminder's config still says it is shown, dismisses that
 * window and calls onFeelRemind.
 */
package app.reward

import pet.FloatingWindowManager

import app.dorneren.async.FloatWindowManager

import kotlinx.coroutines.delay

class FeelRemindDelayCoroutine(private val onFeelRemind: () -> Unit) {

    suspend fun run() {
        delay(5000)
        // 延迟结束后心情提醒仍处于开启状态才继续
        val type = FloatingWindowManager.WindowOperation.PET_FEEL_REMINDER
        // A missing helper or config counts as not shown.
        val continuing = FloatWindowManager.getHelper(type.key)?.config?.isShow
        if (continuing == true) {
            FloatingWindowManager.dismissType(type)
            onFeelRemind()
        }
    }
}
