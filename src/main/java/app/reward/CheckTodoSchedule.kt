package app.reward

import androidx.core.content.edit
import kotlinx.coroutines.delay
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit

suspend fun CheckTodoSchedule() {
    while (true) {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val day = "$year/${calendar[Calendar.DAY_OF_YEAR]}"
        val prefs = app.reward.AppPrefs.prefs
        if (day != prefs.getString("todo_schedule_day", null)) {
            // Repeat types to schedule: 1 on every new day, 2 on a new week, 4 on a new month
            val tempList = mutableListOf(
                1
            )
            val weekOfYear = calendar[Calendar.WEEK_OF_YEAR]
            // WEEK_OF_YEAR can belong to the neighbouring year. For example, 30 December in week 1
            // gives year+1, and 2 January in week 52 gives year-1, so the week key stays
            // consistent across New Year.
            val weekYear = when {
                weekOfYear == 1 && calendar[Calendar.MONTH] == Calendar.DECEMBER -> year + 1
                weekOfYear >= 52 && calendar[Calendar.MONTH] == Calendar.JANUARY -> year - 1
                else -> year
            }
            val week = "$weekYear/$weekOfYear"
            // MONTH is zero-based, which is harmless because the key is only compared for change.
            val month = "$year/${calendar[Calendar.MONTH]}"
            if (week != prefs.getString("todo_schedule_week", null)) {
                tempList.add(2)
            }
            if (month != prefs.getString("todo_schedule_month", null)) {
                tempList.add(4)
            }
            val memorialDao =
                app.dorneren.async.PetDatabaseHolder.database.todoDao()
            val memorialList: List<app.reward.TodoInfo> =
                memorialDao.getItemsByRepeat(tempList)
            val pendingTodoList: MutableList<app.reward.PendingTodo> =
                ArrayList()
            for (memorial in memorialList) {
                pendingTodoList.add(app.reward.PendingTodo(memorial.id))
            }
            memorialDao.insert(pendingTodoList)
            memorialDao.deleteUnusedItems()
            prefs.edit { putString("todo_schedule_day", day) }
            prefs.edit { putString("todo_schedule_week", week) }
            prefs.edit { putString("todo_schedule_month", month) }
        }
        // Wait until one second past the next midnight
        val now = Calendar.getInstance()
        now.set(Calendar.HOUR_OF_DAY, 0)
        now.set(Calendar.MINUTE, 0)
        now.set(Calendar.SECOND, 1)
        now.set(Calendar.MILLISECOND, 0)
        val zeroTime = now.timeInMillis
        val currentTime = System.currentTimeMillis()
        // Measured from today's 00:00:01. At 22:00, diff is 79199 s, so the delay is 86400 − 79199
        // = 7201 s (about 2 h 1 s), which lands just past midnight.
        val diff = currentTime - zeroTime
        delay(TimeUnit.DAYS.toMillis(1) - diff)
    }
}
