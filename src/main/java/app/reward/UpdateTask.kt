/*
 * Holds two task reporters, each launched on the app scope without waiting. One completes a tag
 * only when the server reports its status as completed, then refreshes user info. The other
 * completes a tag at most once per calendar day, using a stored timestamp.
 */
package app.reward

import app.dorneren.async.LoginInfoViewModel

import app.reward.ServiceLocator
import com.renretro.dorneren.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun reportNoviceTaskCompletedIfNeed(tag: String) {
    App.getInstance().scope.launch {
        try {
            val response = withContext(Dispatchers.IO) { ApiHolder.api().getTaskStatus(tag) }
            // Nothing more happens unless the status is completed, and any exception is dropped.
            if (response.data().isCompleted()) {
                val completeResponse = withContext(Dispatchers.IO) { ApiHolder.api().completeTask(tag) }
                if (completeResponse.isSuccess()) {
                    val vm = ServiceLocator.get(LoginInfoViewModel::class.java)
                    vm.fetchUserInfo(null)
                }
            }
        } catch (e: Exception) {
        }
    }
}

fun reportTaskCompletedIfNeed(tag: String) {
    // With no stored value this is 0, the epoch, so the first call passes the same-day check.
    val lastTime = AppPrefs.prefs.getLong("tra_$tag", 0L)
    val now = System.currentTimeMillis()
    val cal = java.util.Calendar.getInstance().apply { timeInMillis = lastTime }
    val calNow = java.util.Calendar.getInstance().apply { timeInMillis = now }
    // Uses the default time zone, so 23:59 and 00:01 the next day count as different days.
    val sameDay = cal.get(java.util.Calendar.YEAR) == calNow.get(java.util.Calendar.YEAR) &&
        cal.get(java.util.Calendar.MONTH) == calNow.get(java.util.Calendar.MONTH) &&
        cal.get(java.util.Calendar.DAY_OF_MONTH) == calNow.get(java.util.Calendar.DAY_OF_MONTH)
    if (sameDay) return

    App.getInstance().scope.launch(Dispatchers.IO) {
        try {
            val response = ApiHolder.api().completeTask(tag)
            // Only 200 or 9023 store the timestamp; other codes leave it, so the next call
            // retries.
            if (response.code() == 200 || response.code() == 9023) {
                val editor = AppPrefs.prefs.edit()
                editor.putLong("tra_$tag", now)
                editor.apply()
            }
        } catch (e: Exception) {
            AppLogger.error("reportTaskCompleted", e)
        }
    }
}
