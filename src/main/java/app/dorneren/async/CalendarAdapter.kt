/*
 * Renders one day cell for each day of the shown month in a habit calendar and picks each cell's
 * background from the habit's punch rule. The count comes from viewModel.monthDate.
 * onBindViewHolder turns the position into a yyyyMMdd day, checks that day against the rule's
 * punch records and asks the view model for week or month counts. Set habit before binding; while
 * it is null, every cell keeps the default background. Each holder builds its own layout params
 * once and reuses them on every bind.
 */
package app.dorneren.async

import app.reward.Habit

import androidx.core.content.ContextCompat
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.page.function.habit.calendar.CalendarViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarAdapter(
    val viewModel: CalendarViewModel
) : RecyclerView.Adapter<CalendarAdapter.DayViewHolder>() {
    /**
     * Read on every bind, so cells show a new value only when they are bound again.
     */
    var habit: Habit? = null
    inner class DayViewHolder(val binding: DateItemBinding):RecyclerView.ViewHolder(binding.root) {
        /**
         * Width and height come from the same DimenUtils.applyDimension call, truncated to Int, so
         * the cell is square.
         */
        val marginParams = lazy {
            MarginLayoutParams(
                DimenUtils.applyDimension(1, 6f, 0.5f).toInt(),
                DimenUtils.applyDimension(1, 6f, 0.5f).toInt()
            )
        }
        /**
         * Spreads the real display width left over after HabitCalendarAdapter.totalWidth across 31
         * slots, then subtracts one cell width to get the gap. With a 1080 px display, a
         * totalWidth of 300 and a 20 px cell, 780 / 31 is 25 by integer division, so the end
         * margin is 5 px.
         */
        val marginEnd = lazy {
            val displayMetrics = DisplayMetrics()
            (App.getInstance().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(
                displayMetrics
            )
            (displayMetrics.widthPixels - HabitCalendarAdapter.totalWidth)/31 - DimenUtils.applyDimension(1, 6f, 0.5f).toInt()
        }
        /**
         * Forces both lazies when the holder is created, so its end margin is fixed for the
         * holder's life.
         */
        init {
            marginParams.value.setMargins(0,0, marginEnd.value,0)
        }
    }
    /**
     * Positions therefore run from 0 to lastDay - 1.
     */
    override fun getItemCount(): Int {
        return viewModel.monthDate.lastDay
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        // Background codes: 0 is the default. 1 and 3 are scheduled days on or before and after
        // today. 2 is a day not scheduled. 0 stays when there is no habit or
        // the day is already recorded.
        var status = 0
        habit?.let {habit->
            // Position 0 is the first day of the shown month.
            val selectedDate = viewModel.monthDate.rangeEnd.toString()
            // Parsing and formatting both use yyyyMMdd, the same form that startDay builds, so the
            // day can be compared as a number with the creation day and todayKey.
            val format = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
            val date = DateHelper.addDaysFormatted(format.parse(selectedDate), 6, position, format, "sdf.format(dt1)")
            val rule = habit.punchCountType
            // The weekday is matched against punchDates for type 0 and passed to countInWeek for
            // type 1.
            val weekday = DateHelper.INSTANCE.dayOfWeek(format.parse(date.toString())!!)
            // Only days without a punch record get a computed status.
            if (rule.punchRecords.none {
                    it.recode == date
                }) {
                // All recorded days of the rule, which the view model counts per week or per
                // month.
                val days = rule.punchRecords.map { it.recode }
                status = when (rule.type) {
                    // Type 0 uses fixed weekdays: a day is due only if its weekday is listed and
                    // it is not before the creation day.
                    0 -> {
                        if (rule.punchDates.contains(weekday)){
                            if (date >= startDay(habit.createTime)) {
                                1
                            } else 0
                        } else 0

                    }
                    // Type 1 uses a weekly count: the day is due from the creation day on while
                    // the records counted for its week stay below rule.count. Here the creation
                    // day comes from DateHelper.day, not from startDay.
                    1 -> {
                        val date1 = DateHelper.INSTANCE.day(Date(habit.createTime))
                        if (date >= date1.toInt() && viewModel.countInWeek(days,date.toString(),weekday) < rule.count) 1
                        else 0
                    }

                    // Type 2 uses a monthly count that depends only on the shown month, so it
                    // gives the same answer for every cell; only the creation check varies by day.
                    2 -> {
                        if (date >= startDay(habit.createTime) && viewModel.countInMonth(
                                days,
                                viewModel.monthDate.year,
                                viewModel.monthDate.month,
                                viewModel.monthDate.lastDay
                            ) < rule.count) 1
                        else 0

                    }
                    else -> {
                        0
                    }
                }
                // A due day on or before todayKey becomes 1, a later due day becomes 3, and any
                // day the rule does not require becomes 2. For example, a listed weekday after
                // creation but after today gives 3, while a day before creation gives 2.
                status = if (status == 1) {
                    if (date <= HabitCalendarAdapter.todayKey){
                        1
                    } else {
                        3
                    }
                } else {
                    2
                }
            }
        }
        holder.binding.dayView.apply {
            // Applied on every bind, so each cell gets the holder's square size and end gap.
            layoutParams = holder.marginParams.value
            background = when(status){
                0 -> ContextCompat.getDrawable(holder.binding.root.context, R.drawable.habit_calendar_1)
                1 -> ContextCompat.getDrawable(holder.binding.root.context, R.drawable.habit_calendar_2)
                2 -> ContextCompat.getDrawable(holder.binding.root.context, R.drawable.habit_calendar_3)
                3 -> ContextCompat.getDrawable(holder.binding.root.context, R.drawable.habit_calendar_4)
                else -> ContextCompat.getDrawable(holder.binding.root.context, R.drawable.habit_calendar_1)
            }
        }
    }

    // The given time as a yyyyMMdd number.
    private fun startDay(time: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.time = Date(time)
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Zero padding keeps each part at two digits, so month 3, day 5 gives 0305, and later days
        // always give larger numbers.
        val monthText = if (month < 10) "0$month" else month.toString()
        val dayText = if (day < 10) "0$day" else day.toString()
        return "$year$monthText$dayText".toInt()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        // Inflated with attachToParent false because the RecyclerView attaches the view itself.
        return DayViewHolder(DateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
