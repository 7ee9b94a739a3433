package app.dorneren.async

import app.reward.Habit

import app.reward.DrawableLoader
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
    var habit: Habit? = null
    /**
     * Each holder builds its own layout params, so the margin set in init is never shared between
     * cells.
     */
    inner class DayViewHolder(val binding: DateItemBinding):RecyclerView.ViewHolder(binding.root) {
        val marginParams = lazy {
            MarginLayoutParams(
                UnitConverter.toPixels(1, 6f, 0.5f).toInt(),
                UnitConverter.toPixels(1, 6f, 0.5f).toInt()
            )
        }
        val marginEnd = lazy {
            val displayMetrics = DisplayMetrics()
            (App.getInstance().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(
                displayMetrics
            )
            (displayMetrics.widthPixels - CalendarConfig.totalWidth)/31 - UnitConverter.toPixels(1, 6f, 0.5f).toInt()
        }
        init {
            marginParams.value.setMargins(0,0, marginEnd.value,0)
        }
    }
    override fun getItemCount(): Int {
        return viewModel.calendarDate.size()
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        // Background codes: 0 is the default. 1 and 3 are scheduled days on or before and after
        // CalendarConfig.weekStart. 2 is a day not scheduled. 0 stays when there is no habit or
        // the day is already recorded.
        var status = 0
        habit?.let {habit->
            val selectedDate = viewModel.calendarDate.let { it.value.toString() }
            val format = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
            // Dates are handled as yyyyMMdd Ints, which sort in calendar order, so plain Int
            // comparisons below order them correctly.
            val date = DateOffsets.offsetDay(format.parse(selectedDate), 6, position, format, "sdf.format(dt1)")
            val rule = habit.rule()
            // Only days missing from rule.days() get a computed status.
            if (rule.days().none {
                    it.day() == date
                }) {
                if (rule.days() == null){
                    rule.setDays(ArrayList())
                }
                val days = rule.days().map { it.day() }
                // Rule type 0 uses set weekdays, 1 a count per week, 2 a count per month. A day
                // counts only while that period's recorded days are under rule.count().
                status = when (rule.type()) {
                    0 -> {
                        if (rule.weekdays().contains(viewModel.calendarDate.dayOfWeek())){
                            if (date >= startDay(habit.startTime())) {
                                1
                            } else 0
                        } else 0

                    }
                    1 -> {
                        val date1 = DateUtils.format(Date(habit.startTime()))
                        if (date >= date1.toInt() && viewModel.countInWeek(days,date.toString(),DateUtils.parse(date.toString(),"yyyyMMdd")) < rule.count()) 1
                        else 0
                    }

                    2 -> {
                        if (date >= startDay(habit.startTime()) && viewModel.countInMonth(
                                days,
                                viewModel.calendarDate.year(),
                                viewModel.calendarDate.month(),
                                viewModel.calendarDate.size()
                            ) < rule.count()) 1
                        else 0

                    }
                    else -> {
                        0
                    }
                }
                status = if (status == 1) {
                    if (date <= CalendarConfig.weekStart){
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
            layoutParams = holder.marginParams.value
            background = when(status){
                0 -> DrawableLoader.load(holder.binding, R.drawable.habit_calendar_1)
                1 -> DrawableLoader.load(holder.binding, R.drawable.habit_calendar_2)
                2 -> DrawableLoader.load(holder.binding, R.drawable.habit_calendar_3)
                3 -> DrawableLoader.load(holder.binding, R.drawable.habit_calendar_4)
                else -> DrawableLoader.load(holder.binding, R.drawable.habit_calendar_1)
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
        // Zero padding keeps the result at eight digits, e.g. month 3 becomes "03".
        val monthText = if (month < 10) "0$month" else month.toString()
        val dayText = if (day < 10) "0$day" else day.toString()
        return "$year$monthText$dayText".toInt()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        return DayViewHolder(DateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
