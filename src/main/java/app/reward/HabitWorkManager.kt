package app.reward

import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import com.renretro.dorneren.App
import com.renretro.dorneren.page.function.habit.reminder.ParentHabitWork
import java.util.concurrent.TimeUnit

/**
 * Schedules the reminders of habits with WorkManager: one daily ParentHabitWork per reminder,
 * which in turn queues a one-shot ChildRemindWork for each of the reminder's weekdays. All work of
 * a habit is tagged with the habit id, and all habit work with "mian_tag", so it can be cancelled
 * per habit or at logout.
 */
object HabitWorkManager {

    const val MAIN_TAG = "mian_tag"

    @JvmField
    val instance: HabitWorkManager = this

    @JvmField
    val workManager: WorkManager = WorkManager.getInstance(App.getInstance())

    /**
     * Replaces the habit's scheduled reminders with its current ones; a habit whose reminder is off
     * keeps none.
     */
    @JvmStatic
    fun schedule(habit: Habit) {
        workManager.cancelAllWorkByTag(habit.id)
        if (!habit.isRemind) {
            return
        }
        val gson = Gson()
        for (remind in habit.reminds) {
            if (remind.days.isEmpty()) {
                continue
            }
            val data = Data.Builder()
                .putString("habit_remind_data", gson.toJson(remind))
                .putString("habit_id", habit.id)
                .build()
            // Runs once now and then every day, so the children always point at the next
            // occurrence of each weekday.
            val request = PeriodicWorkRequest.Builder(ParentHabitWork::class.java, 1, TimeUnit.DAYS)
                .setInputData(data)
                .addTag(habit.id)
                .addTag(MAIN_TAG)
                .build()
            workManager.enqueueUniquePeriodicWork(
                "parent_" + remind.remindId,
                ExistingPeriodicWorkPolicy.UPDATE,
                request
            )
        }
    }

    /**
     * Rebuilds all habit reminders from the given list (the server's, after login or start-up).
     */
    fun scheduleReminders(habits: MutableList<Habit>) {
        workManager.cancelAllWorkByTag(MAIN_TAG)
        for (habit in habits) {
            schedule(habit)
        }
    }
}
