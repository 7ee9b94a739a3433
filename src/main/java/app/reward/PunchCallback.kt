package app.reward

import android.content.Intent
import app.dorneren.async.DateSelectorAdapter
import app.dorneren.async.showToast
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.page.function.habit.my.MyHabitActivity
import com.renretro.dorneren.page.function.habit.success.HabitSuccessActivity

/**
 * Hears how a punch made on My habits was saved (HabitPunchAction): a saved punch opens the
 * success page with the habit and the punched day; a save that throws shows the network error.
 * A refused save has already shown it.
 */
class PunchCallback(private val activity: MyHabitActivity) : (Boolean, Habit) -> Unit {

    override fun invoke(saved: Boolean, habit: Habit) {
        if (saved) {
            activity.startActivity(
                Intent(activity, HabitSuccessActivity::class.java)
                    .putExtra("habit", habit)
                    .putExtra("habit_day", DateSelectorAdapter.formatSelectedDate())
            )
        }
    }

    fun onPunchFailed(habit: Habit?) {
        App.getInstance().showToast(R.string.net_error)
    }
}
