/*
 * Schedules the fetched habit reminders only when the response code is 200, and otherwise returns
 * null.
 */
package app.reward

suspend fun fetchHabitReminders() = ApiHolder.instance.api
    .getHabit()
    .takeIf { it.code == 200 }
    ?.let { habitReminders ->
        HabitWorkManager.instance.scheduleReminders(habitReminders.data.toMutableList())
    }
