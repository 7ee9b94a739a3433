package app.dorneren.async

import android.view.View
import androidx.lifecycle.Observer
import com.renretro.dorneren.page.function.habit.my.MyHabitActivity

/**
 * Shows the habits of the chosen weekday, one row per punch time slot in slot order; the page's
 * empty view shows when there are none.
 */
class PunchListObserver(
    private val activity: MyHabitActivity,
    private val adapter: PunchAdapter
) : Observer<Int> {

    override fun onChanged(value: Int) {
        val habits = activity.viewModel.habitsByType[value].orEmpty()
        adapter.submitList(habits.groupBy { it.punchIndex }.toSortedMap().map { PunchItem(it.key, it.value) })
        activity.viewBinding.noContent.visibility = if (habits.isEmpty()) View.VISIBLE else View.GONE
    }
}
