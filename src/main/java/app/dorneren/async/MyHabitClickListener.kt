package app.dorneren.async

import android.view.View
import com.renretro.dorneren.page.function.habit.my.MyHabitActivity

/**
 * The habit page's header icons; kind 0 closes the page, kind 1 opens the habit calendar with the
 * loaded habits for a member, and otherwise offers UnlockFunctionDialog (its result reaches
 * MultiCallback case 17).
 */
class MyHabitClickListener(private val activity: MyHabitActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.finish()

            else -> if (ServiceLocator2.instance.get(LoginInfoViewModel::class.java).isVip()) {
                HabitCalendarLauncher.openHabitCalendar(activity, "my_habit", ArrayList(activity.viewModel.habits))
            } else {
                UnlockFunctionDialog().show(activity.supportFragmentManager, "show_habit_calendar")
            }
        }
    }
}
