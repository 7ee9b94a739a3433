/*
 * Fetches the habit list from petApi and, only on HTTP 200, passes a mutable copy of its data to
 * HabitWorkManager to schedule reminders.
 */
package app.dorneren.async

import app.reward.HabitWorkManager

class FetchHabitListTask {
    suspend fun fetchHabitList() {
        val response = RetrofitHolder.petApi().getHabit()
        // On any non-200 response nothing is scheduled.
        if (response.code() == 200) {
            val workList = response.data.toMutableList()
            HabitWorkManager.instance.scheduleReminders(workList)
        }
    }
}
