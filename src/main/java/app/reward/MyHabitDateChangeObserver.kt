/*
 * Copies each CalendarData into DateSelectorAdapter's shared companion fields. Only when the
 * computed range key changes does it reload the date list and scroll it. The previous
 * selectedIndex is read before the copy, so the scroll follows the direction the selection moved.
 */
package app.reward

import app.dorneren.async.DateSelectorAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.renretro.dorneren.page.function.habit.my.MyHabitActivity

class MyHabitDateChangeObserver(
    private val dateSelectorAdapter: DateSelectorAdapter,
    private val activity: MyHabitActivity
) : Observer<Any> {

    override fun onChanged(value: Any) {
        // Any value that is not CalendarData throws ClassCastException.
        myHabitDateChangeObserver(dateSelectorAdapter, activity, value as CalendarData)
    }

    private fun myHabitDateChangeObserver(
        dateSelectorAdapter: DateSelectorAdapter,
        activity: MyHabitActivity,
        data: CalendarData
    ) {
        val oldSelected = DateSelectorAdapter.selectedIndex
        DateSelectorAdapter.start = data.start
        DateSelectorAdapter.end = data.end
        DateSelectorAdapter.selectedIndex = data.selectedIndex
        DateSelectorAdapter.dayCount = data.dayCount
        DateSelectorAdapter.dayOffset = data.dayOffset

        // computeRangeKey runs after every field is updated, so it reflects the new data. Storing
        // it makes the next change compare against this range. If only the selection changes,
        // nothing reloads or scrolls.
        val isNeedUpdate = DateSelectorAdapter.rangeKey != DateSelectorAdapter.computeRangeKey()
        DateSelectorAdapter.rangeKey = DateSelectorAdapter.computeRangeKey()

        if (isNeedUpdate) {
            dateSelectorAdapter.notifyDataSetChanged()
            val binding = activity.viewBinding
            val viewBinding =
                binding ?: throw UninitializedPropertyAccessException("viewBinding")

            val manager = viewBinding.dateList.layoutManager as LinearLayoutManager
            val selected = DateSelectorAdapter.selectedIndex
            val firstItem = manager.findFirstVisibleItemPosition()
            val lastItem = manager.findLastVisibleItemPosition()
            val pageSize = lastItem - firstItem + 1

            // 沿选择方向多滚动半屏，避免选中的日期贴在边缘
            var position = if (selected >= oldSelected) {
                // Extra items are added ahead of the selection. For example, with dayCount 30,
                // selection moving 18→20 and 7 visible items, 20 + min(9, 3) gives 23. Moving back
                // to 2 gives 2 - min(2, 3), which is 0.
                selected + minOf(DateSelectorAdapter.dayCount - selected - 1, pageSize / 2)
            } else {
                selected - minOf(selected, pageSize / 2)
            }

            // Clamps the position when the visible-item lookups return no position and throw off
            // pageSize.
            position = when {
                position < 0 -> 0
                position >= DateSelectorAdapter.dayCount -> DateSelectorAdapter.dayCount - 1
                else -> position
            }

            manager.scrollToPosition(position)
        }
    }
}
