package app.reward

import androidx.core.content.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun changeNotificationCoroutine() {
    // The flag is written and the notifier is refreshed before the network call, so both happen
    // even when the request fails.
    val editor = AppPreferences.prefs.edit()
    editor.putBoolean("bubble_full", true)
    editor.apply()
    getNotifier().refresh()
    try {
        val restFactory = withContext(Dispatchers.IO) {
            ApiService.getInstance().getNotificationConfig()
        }
        if (restFactory.isSuccess) {
            // The stored delay is replaced only when the response reports success.
            AppPreferences.prefs.edit { putLong("delay", restFactory.result().delay) }
        }
    } catch (e: Exception) {
        // request failures keep the previous delay
    }
}
