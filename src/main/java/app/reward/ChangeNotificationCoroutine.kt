/*
 * Sets the "bubble_full" flag in AppPrefs and calls notifier.update(). It then fetches the factory
 * status off the main thread and stores its delayMillis under "delay", but only when the request
 * succeeds.
 */
package app.reward

import androidx.core.content.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun changeNotificationCoroutine() {
    val editor = AppPrefs.prefs.edit()
    editor.putBoolean("bubble_full", true)
    editor.apply()
    notifier.update()
    try {
        val restFactory = withContext(Dispatchers.IO) {
            ApiHolder.instance.get().getFactoryStatus()
        }
        if (restFactory.isSuccess) {
            AppPrefs.prefs.edit { putLong("delay", restFactory.result.delayMillis) }
        }
    } catch (e: Exception) {
        // request failures keep the previous delay
    }
}
