/*
 * Paints one week of a habit as seven cells. Each position's date is the week's rangeStart plus
 * that many days, written as a yyyyMMdd integer. A day with no punch record is judged by the
 * habit's count type and then split by today's date into a code that picks the background
 * drawable. The companion object computes dayWidth once from the real screen width. Every holder
 * reads dayWidth for its right margin, so the companion's init must finish before any holder
 * exists.
 */
package app.dorneren.async

import app.reward.Habit

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.page.function.habit.calendar.CalendarViewModel
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Seven day cells starting at the first day of the selected week. Codes: 0 means no habit data or
 * the day already has a record, 1 means due today or earlier, 2 means not due, and 3 means due in
 * the future.
 */
class HabitCalendarAdapter(val viewModel: CalendarViewModel, ko: Habit?, i: Int) :
    RecyclerView.Adapter<HabitCalendarAdapter.CalendarViewHolder>() {
    /**
     * Null keeps every cell at code 0.
     */
    var monthData: Habit? = ko

    override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
        var isDraw = 0
        val monthData = this.monthData
        if (monthData != null) {
            val weekDate = viewModel.weekDate
            val date = weekDate.rangeStart.toString()
            val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
            // Day shown at this position, counted from the week start
            val dayCalendar = Calendar.getInstance()
            // rangeStart's string form must match yyyyMMdd, or parse throws ParseException.
            dayCalendar.time = simpleDateFormat.parse(date)
            // Position 0 is the week start (Monday), and position 6 is six days after it.
            dayCalendar.add(Calendar.DAY_OF_YEAR, position)
            // Zero-padded yyyyMMdd integers sort in calendar order, so the later comparisons with
            // <= and >= compare dates.
            val day = simpleDateFormat.format(dayCalendar.time).toInt()
            // A matching record leaves isDraw at 0, so days already punched get the default
            // drawable.
            val calc = monthData.punchCountType.punchRecords.find {
                it.recode == day
            }
            if (calc == null) {
                val cList = monthData.punchCountType.punchRecords.map { it.recode }
                val ss = DateHelper.INSTANCE.day(Date(monthData.createTime))
                // de is true when day is not below the value DateHelper derives from the creation
                // time.
                val de = day >= ss.toInt()

                // 0: selected days, 1: target count per week, 2: target count per month
                when (monthData.punchCountType.type) {
                    0 -> {
                        // Weekdays run from 0 (Sunday) to 6, as punchDates stores them.
                        if (de && monthData.punchCountType.punchDates.contains(dayCalendar[Calendar.DAY_OF_WEEK] - 1)) {
                            isDraw = 1
                        }
                    }

                    // The day stays due while the week's count from countInWeek is below the
                    // target count.
                    1 -> {
                        if (de && viewModel.countInWeek(
                                cList,
                                day.toString(),
                                dayCalendar[Calendar.DAY_OF_WEEK] - 1
                            ) < monthData.punchCountType.count
                        ) {
                            isDraw = 1
                        }
                    }

                    2 -> {
                        // desCalendar is the same object as dayCalendar, not a copy.
                        val desCalendar = dayCalendar
                        val desYear = desCalendar[Calendar.YEAR]
                        val desMonth = desCalendar[Calendar.MONTH] + 1
                        // maxDay is the length of the day's month, for example 30 for a thirty-day
                        // month.
                        val maxDay = desCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                        if (de && viewModel.countInMonth(cList, desYear, desMonth, maxDay) < monthData.punchCountType.count) {
                            isDraw = 1
                        }
                    }
                }
                // Any due verdict becomes 1 when day is today or earlier and 3 when it is later,
                // and no verdict becomes 2.
                isDraw = if (isDraw != 0) {
                    if (day <= todayKey) 1 else 3
                } else {
                    2
                }
            }
        }
        // The shared margin params are set again on each bind, so recycled views keep the same
        // spacing.
        holder.binding.dayView.layoutParams = holder.layoutParams
        val binding = holder.binding
        binding.dayView.background = when (isDraw) {
            1 -> ContextCompat.getDrawable(binding.root.context, R.drawable.habit_calendar_2)
            2 -> ContextCompat.getDrawable(binding.root.context, R.drawable.habit_calendar_3)
            3 -> ContextCompat.getDrawable(binding.root.context, R.drawable.habit_calendar_4)
            else -> ContextCompat.getDrawable(binding.root.context, R.drawable.habit_calendar_1)
        }
    }

    /**
     * Passing false lets RecyclerView attach the inflated view itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): CalendarViewHolder {
        return CalendarViewHolder(
            HabitCalendarItemBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // The count is fixed at seven, one cell per weekday, even when there is no habit data.
        return 7
    }

    companion object {
        /**
         * Sums the horizontal space outside the cells: two container margins, the icon, and two of
         * each of the three paddings.
         */
        var totalWidth = (App.getInstance().resources.getDimensionPixelSize(R.dimen.habit_calendar_layout_container_margin)
                * 2 + App.getInstance().resources.getDimensionPixelSize(R.dimen.habit_calendar_icon)) +
                App.getInstance().resources.getDimensionPixelSize(R.dimen.habit_calendar_vp_padding) * 2 +
                App.getInstance().resources.getDimensionPixelSize(R.dimen.habit_calendar_list_padding) * 2 +
                App.getInstance().resources.getDimensionPixelSize(R.dimen.habit_calendar_list_inner_padding) * 2

        /**
         * Set once in init from the screen width. Rotation or a resize does not recompute it.
         */
        var dayWidth = 0
        // Today as a yyyyMMdd number, read from the clock on each access, so it follows the date.
        val todayKey: Int
            get() = SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date()).toInt()

        /**
         * Reads the real display metrics, so the whole screen width is used.
         */
        init {
            val context = App.getInstance()
            val dm = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getRealMetrics(dm)
            // Example: a 1080-pixel screen with totalWidth 280 leaves 800, and 800 / 7 gives 114
            // pixels per day slot.
            val widthWithSpace = (dm.widthPixels - totalWidth) / 7
            val dimen = DimenUtils.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f,
                0.5f
            ).toInt()
            // Continuing the example, with dimen 30 this gives 84, and dayWidth becomes 42.
            val widthWithoutSpace = widthWithSpace - dimen
            dayWidth = widthWithoutSpace / 2
        }
    }

    class CalendarViewHolder(val binding: HabitCalendarItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The cell is square, and its side comes from the same DimenUtils call that init subtracts
         * from each slot.
         */
        var layoutParams: ViewGroup.MarginLayoutParams = ViewGroup.MarginLayoutParams(
            DimenUtils.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f,
                0.5f
            )
                .toInt(), DimenUtils.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f,
                0.5f
            )
                .toInt()
        )

        init {
            // The right margin is dayWidth * 2, which is the slot width minus the cell, rounded
            // down to an even number. Cell plus margin then fills about one seventh of the free
            // width.
            layoutParams.setMargins(0, 0, dayWidth * 2, 0)
        }
    }
}
