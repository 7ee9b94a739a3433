/*
 * Schedules a single exact, wake-up drink reminder alarm that broadcasts to DrinkRemindReceiver.
 * Each call cancels the alarm it set before and records the new trigger time under
 * "last_remind_time". When that stored time is still ahead, calling with onlyLaunch keeps the
 * regular interval instead of firing right away.
 */
package app.reward

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.dorneren.async.ReminderActions
import com.renretro.dorneren.App
import com.renretro.dorneren.utils.DrinkRemindReceiver
import java.util.concurrent.TimeUnit

object DrinkReminder {

    val mAlarmManager =
        App.getInstance().getSystemService(Context.ALARM_SERVICE) as AlarmManager
    /**
     * Holds only the last PendingIntent set in this process, so it is null after a restart.
     */
    var mPendingIntent: PendingIntent? = null

    /**
     * 设置提醒
     */
    fun scheduleReminder(onlyLaunch: Boolean = false, isImmediately: Boolean = false) {
        val now = System.currentTimeMillis()
        // onlyLaunch takes precedence over isImmediately. An interval of 30 minutes gives a delay
        // of 1,800,000 ms, and the immediate cases use 1 second.
        val delay =
            if (onlyLaunch) {
                // 仅在打开APP时
                if (now < AppPrefs.prefs.getLong(
                        "last_remind_time",
                        0L
                    )
                ) { // 上一次提醒时间尚未过去，则按设定的提醒间隔提醒
                    TimeUnit.MINUTES.toMillis(AppPrefs.getDrinkInterval().toLong())
                } else {
                    1000L  // 否则立刻提醒
                }
            } else {
                if (isImmediately) {
                    AppPrefs.prefs.edit().putLong("last_remind_drink_water", 0L).apply()
                    1000L
                } else {
                    TimeUnit.MINUTES.toMillis(AppPrefs.getDrinkInterval().toLong())
                }
            }
        val triggerTimeMillis = now + delay

        if (triggerTimeMillis < 1L) {
            return
        }
        val pendingIntent = PendingIntent.getBroadcast(
            App.getInstance(), 0,
            Intent(App.getInstance(), DrinkRemindReceiver::class.java).apply {
                action = ReminderActions.remindActionLazy.value
            }, 0
        )
        // The previous alarm is cancelled before the new one is stored, so at most one alarm
        // tracked here is pending.
        mPendingIntent?.let {
            mAlarmManager.cancel(it)
        }
        mPendingIntent = pendingIntent
        AppPrefs.prefs.edit().putLong("last_remind_time", triggerTimeMillis).apply()  // 保存即将触发的时间
        mAlarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTimeMillis, pendingIntent)
    }
}
