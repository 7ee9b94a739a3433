/*
 * Routes one observed value to one of four screens, chosen by kind. Kind 0 fills the weekly habit
 * list, 1 moves the date selector, 2 refreshes pomodoro records, and any other value updates the
 * unlock dialog's watch count. target and owner are cast to the types that kind expects, so a
 * mismatched pairing throws a ClassCastException when the value arrives.
 */
package app.dorneren.async

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvivik.calendarview.widget.CalendarView
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.page.function.habit.calendar.CalendarViewModel
import com.renretro.dorneren.page.function.habit.my.MyHabitActivity
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 按 [kind] 分发几个页面的数据回调。
 */
class ListenerAdapter(
    private val target: Any,
    private val owner: Any,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val list: List<*>
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> {
                val weekAdapter = target as WeekAdapter
                val fragment = owner as WeekHabitFragment
                list = value as List<*>
                weekAdapter.items = list
                // An empty list shows the no-content icon in place of the habit list.
                if (list.isEmpty()) {
                    fragment.getBinding().noContentIcon.visibility =
                        View.VISIBLE
                    fragment.getBinding().habitList.visibility =
                        View.GONE
                } else {
                    fragment.getBinding().noContentIcon.visibility =
                        View.GONE
                    fragment.getBinding().habitList.visibility =
                        View.VISIBLE
                }
                fragment.getBinding().habitList.adapter = weekAdapter
                val tvWeekStartDate: TextView = fragment.getBinding().tvLeft
                // The week start comes back in yyyyMMdd form and is reparsed so it can be shown as
                // yyyy/MM/dd.
                val formatDateByDay2 =
                    CalendarViewModel.`weekStartDefault$default`(fragment.getViewModel(), null, 0, 3)
                        .toString()
                val parse = SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(formatDateByDay2)
                tvWeekStartDate.text = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(parse!!)
                val tvWeekEndDate: TextView = fragment.getBinding().tvRight
                // The week end is worked out from the selected date and its day of week, then
                // formatted the same way as the start.
                val formatDateEnd = fragment.getViewModel().daysUntilWeekEnd(
                    fragment.getViewModel().weekDate.selectedDate,
                    fragment.getViewModel().weekDate.dayOfWeek
                ).toString()
                val parseEnd = SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(formatDateEnd)
                tvWeekEndDate.text =
                    SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(parseEnd!!)
            }

            1 -> {
                val dateSelectorAdapter = target as DateSelectorAdapter
                val activity = owner as MyHabitActivity
                val data = value as app.reward.CalendarInfo
                // The old today index is kept before the shared fields are overwritten, because it
                // decides which way the list scrolls.
                val previousIndex = DateSelectorAdapter.todayIndex
                DateSelectorAdapter.displayYear = data.year
                DateSelectorAdapter.displayMonth = data.month
                DateSelectorAdapter.todayIndex = data.dayIndex
                DateSelectorAdapter.dayCount = data.dayCount
                DateSelectorAdapter.selectedWeekday = data.weekday
                // changed is computed before selectedIndex is overwritten. Refresh and scroll only
                // happen when the formatted selection really moves.
                val changed = DateSelectorAdapter.selectedIndex != DateSelectorAdapter.formatSelectedDate()
                DateSelectorAdapter.selectedIndex = DateSelectorAdapter.formatSelectedDate()
                if (changed) {
                    dateSelectorAdapter.notifyDataSetChanged()
                    val viewBinding = activity.viewBinding
                    val layoutManager = viewBinding.list.layoutManager as LinearLayoutManager
                    val currentIndex = DateSelectorAdapter.todayIndex
                    val firstVisible = layoutManager.findFirstVisibleItemPosition()
                    val itemCount = layoutManager.findLastVisibleItemPosition() - firstVisible + 1
                    // The target index reaches half a screen past the current day in the direction
                    // of travel. With 31 days, 7 visible and moving forward from 10 to 15, it is
                    // 15 + min(15, 3) = 18. Moving back from 10 to 5, it is 5 - min(5, 3) = 2.
                    val inner = if (currentIndex >= previousIndex) {
                        currentIndex + minOf(DateSelectorAdapter.dayCount - currentIndex - 1, itemCount / 2)
                    } else {
                        currentIndex - minOf(currentIndex, itemCount / 2)
                    }
                    // Clamps the target to 0..dayCount-1. An empty month with index 0 gives -1,
                    // which becomes 0.
                    val next = if (inner >= 0) {
                        if (inner >= DateSelectorAdapter.dayCount) DateSelectorAdapter.dayCount - 1 else inner
                    } else {
                        0
                    }
                    layoutManager.scrollToPosition(next)
                }
            }

            2 -> {
                val fragment = target as TomatoCalendarFragment
                val recordAdapter = owner as PomodoroRecordAdapter
                list = value as List<PomodoroRecord>
                for (record in list) {
                    record.toString()
                }
                // Both calls use the calendar's current date, so the record list and the month
                // summary describe the same day.
                fragment.refreshRecords(recordAdapter, CalendarView.currentYear, CalendarView.currentMonth + 1, CalendarView.currentDay)
                fragment.updateMonthSummary(CalendarView.currentYear, CalendarView.currentMonth + 1, CalendarView.currentDay)
            }

            else -> {
                val binding = target as DialogBuyUnlockPetBinding
                val dialog = owner as BuyUnlockPetDialog
                // The count may be null, and string concatenation then prints "null". A count of 1
                // with three tries reads "<watch video> 1/3".
                val watchCount = value as Int?
                binding.messageWatchVideo.text =
                    dialog.getString(R.string.watch_video) + " " + watchCount + "/" + dialog.videoTryOutCount
            }
        }
    }
}
