/*
 * Keeps a repeating reminder going through AlarmManager. scheduleAlarm sets a broadcast alarm for
 * a cycle type. Each time AlarmReceiver fires between 9:00 and 22:59, it books the next alarm for
 * types 2 and 8 and posts a CycleTask for the type to the main thread. Outside those hours nothing
 * is booked, so the chain stops.
 */
package app.reward

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import java.util.Calendar

object AlarmScheduler {
    /**
     * A main-thread handler shared by every receiver call, so each CycleTask runs on the UI
     * thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    class AlarmReceiver
        : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Ignores broadcasts whose action differs from the one scheduleAlarm puts on its
                // intent.
                if (intent.action != context.packageName + "action.HAD_ALARM_TIMER") {
                    return
                }
                val currentTime =
                    Calendar.getInstance()[Calendar.HOUR_OF_DAY]
                // Accepts hours 9 through 22 only. For example, a firing at 23:10 does nothing.
                if (currentTime >= 9 && currentTime < 23) {
                    val i = intent.getIntExtra("cycle_type", 0)
                    // 2,100,000 ms is 35 minutes and 3,000,000 ms is 50 minutes. Any other type
                    // books no next alarm but still posts its task.
                    if (i == 2) {
                        scheduleAlarm(
                            context,
                            2,
                            2100000L
                        )
                    } else if (i == 8) {
                        scheduleAlarm(
                            context,
                            8,
                            3000000L
                        )
                    }
                    mainHandler.post(CycleTask(i))
                }
            }
        }

    fun scheduleAlarm(context: Context, cycleType: Int, delay: Long) {
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.action = context.packageName + "action.HAD_ALARM_TIMER"
        intent.putExtra("cycle_type", cycleType)
        // The request code is the cycle type, so each type keeps one pending alarm, and scheduling
        // it again replaces that alarm.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            cycleType,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // From Android M, setAndAllowWhileIdle lets the alarm fire while the device is in Doze.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmMgr.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + delay,
                pendingIntent
            )
        } else {
            alarmMgr[AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay] = pendingIntent
        }
    }
}
