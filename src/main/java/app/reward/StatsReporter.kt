/*
 * Sends analytics events and keeps a two-hour throttle timestamp in the "adc" preferences file.
 * Preferences are read only while user storage is unlocked, so on a locked device the throttle
 * neither reads nor stores a time. The handler runs on the worker thread's looper.
 */
package app.reward

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.os.UserManager
import androidx.core.content.edit
import com.umeng.analytics.MobclickAgent

@SuppressLint("StaticFieldLeak")
object StatsReporter {

    val handler = Handler(WorkerThread.looper)
    val appContext = AppLogger.appContext()

    // Storage is unavailable while the user is still locked, so no preferences then
    private fun prefs(name: String, mode: Int): SharedPreferences? {
        val context = AppLogger.appContext()
        // Below API 29 the preferences are returned without checking lock state.
        return if (Build.VERSION.SDK_INT < 29) {
            context.getSharedPreferences(name, mode)
        } else {
            val userManager = context.getSystemService(Context.USER_SERVICE) as UserManager
            if (userManager.isUserUnlocked) {
                context.getSharedPreferences(name, mode)
            } else {
                null
            }
        }
    }

    fun throttleReport() {
        val now = System.currentTimeMillis()
        val lastReportTime = prefs(
            "adc",
            Context.MODE_PRIVATE
        )?.getLong("ap_a_l_r_t", 0L) ?: 0L
        // Elapsed hours are rounded down: 7,199,999 ms gives 1 and returns early, while 7,200,000
        // ms gives 2 and stores the new time. A missing value counts as 0, so the first call
        // always passes.
        val hours = (now - lastReportTime) / 3_600_000
        if (hours < 2) {
            return
        }
        val reportTime = System.currentTimeMillis()
        prefs(
            "adc",
            Context.MODE_PRIVATE
        )?.edit {
            putLong("ap_a_l_r_t", reportTime)
        }
    }

    fun reportEvent(eventKey: String?, contentKey: String) {
        throttleReport()
    }

    fun reportUmengEvent(key: String) {
        // 友盟事件上报
        MobclickAgent.onEvent(AppLogger.appContext(), key)
        AdLogger.info("StatsReportHelper", "reportEventWithUmeng event, key: $key")
    }

}
