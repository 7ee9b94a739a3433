/*
 * Draws one dot per day of the month and colours each dot from the habit's schedule. Each position
 * is a day offset from viewModel.monthDate.selectedDate, turned into a yyyyMMdd integer and
 * matched against the habit's scheduled days. A scheduled day keeps the default dot. Any other day
 * is tested against the schedule type, the habit's creation date and today's key. Each holder
 * sizes its dot at 6dp and sets a right margin so 31 dots fill the screen width minus
 * GlobalValues.calendarPadding.
 */
package app.reward

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.page.function.habit.calendar.CalendarViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * viewModel supplies the month range and the week and month counters. When dateSelector is null,
 * every cell gets the default dot.
 */
class HabitCalendarAdapter(
    var viewModel: CalendarViewModel,
    var dateSelector: Habit? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * viewType is ignored, so every cell uses the same holder and layout. The binding is inflated
     * without attaching, because RecyclerView attaches it.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = CalendarViewHolder(
        HabitCalendarDayBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only ever returns CalendarViewHolder.
        val holder = h as CalendarViewHolder

        // 0~3 依次对应 habit_calendar_1 ~ habit_calendar_4
        var pointColor = 0

        dateSelector?.let {

            // selectedDate is used through its string form, so it must print as eight yyyyMMdd
            // digits. Otherwise parse throws ParseException.
            val date = "${viewModel.monthDate.selectedDate}"

            val sdf = SimpleDateFormat("yyyyMMdd", Locale.CHINA)

            val calendar = Calendar.getInstance()
            calendar.time = sdf.parse(date)
            // Adding to DAY_OF_YEAR rolls across months and years. For example, 20240130 with
            // position 3 gives 20240202.
            calendar.add(Calendar.DAY_OF_YEAR, position)
            val dt1: Date = calendar.time

            // As an Int, yyyyMMdd keys compare in date order, which the >= and <= checks below
            // rely on.
            val currentDate = sdf.format(dt1).toInt()
            //找到安排打卡日期 里面数据
            val selectDate = it.schedule.days?.firstOrNull {
                it.date == currentDate
            }

            //并未选择 但是需要判断 是否可以选择
            if (selectDate == null) {

                // This writes an empty list back into the habit's schedule, so map below always
                // has a list.
                if (it.schedule.days == null) {
                    it.schedule.days = mutableListOf()
                }

                // Only the date keys are kept, as the input for countInWeek and countInMonth.
                val list = it.schedule.days.map {
                    it.date
                }

                val canSelector = when (it.schedule.type) {
                    0 -> {
                        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so minus one gives
                        // 0 to 6. The run block is evaluated only when the weekday matches.
                        it.schedule.weekdays.contains(calendar.get(Calendar.DAY_OF_WEEK) - 1) && run {

                            // createTime is read as epoch milliseconds and split in the device's
                            // default time zone.
                            val date = Date(it.createTime)

                            val calendar = Calendar.getInstance()
                            calendar.time = date

                            val year = calendar.get(Calendar.YEAR)
                            val month = calendar.get(Calendar.MONTH) + 1
                            val day = calendar.get(Calendar.DAY_OF_MONTH)


                            // Builds the creation date as a zero-padded key, for example year
                            // 2024, month 3 and day 7 give "202403" and then 20240307.
                            val ym = StringBuilder().append(year).append(
                                if (month < 10) {
                                    "0$month"
                                } else {
                                    month.toString()
                                }
                            )

                            val dd = if (day < 10) {
                                "0$day"
                            } else {
                                "$day"
                            }

                            val dateKey = ym.append(dd).toString().toInt()

                            // Days before the habit was created cannot be picked.
                            currentDate >= dateKey
                        }
                    }
                    1 -> {
                        val wd = DateUtils2
                        val startDate = wd.formatDay(Date(it.createTime))
                        // The day must be on or after the creation day, and the week holding it
                        // must have fewer scheduled dates than targetCount.
                        currentDate >= startDate.toInt() && viewModel.countInWeek(
                            list,
                            "$currentDate",
                            wd.weekOf(
                                "$currentDate",
                                "yyyyMMdd"
                            )
                        ) < it.schedule.targetCount
                    }

                    // The creation-date check matches type 0. The month count uses
                    // viewModel.monthDate's year, month and dayCount, so it gives the same result
                    // for every cell.
                    2 -> {

                        val date = Date(it.createTime)

                        val calendar = Calendar.getInstance()
                        calendar.time = date

                        val year = calendar.get(Calendar.YEAR)
                        val month = calendar.get(Calendar.MONTH) + 1
                        val day = calendar.get(Calendar.DAY_OF_MONTH)

                        val ym = StringBuilder().append(year).append(
                            if (month < 10) {
                                "0$month"
                            } else {
                                month.toString()
                            }
                        )
                        val dd = if (day < 10) {
                            "0$day"
                        } else {
                            "$day"
                        }

                        (currentDate >= ym.append(dd).toString().toInt()) && viewModel.countInMonth(
                            list,
                            viewModel.monthDate.year, viewModel.monthDate.month, viewModel.monthDate.dayCount
                        ) < it.schedule.targetCount
                    }

                    else -> false

                }

                // A selectable day on or before today gives 1, a selectable future day gives 3,
                // and a day that cannot be picked gives 2. Scheduled days stay at 0.
                pointColor = if (canSelector) {
                    // todayKey is compared as a yyyyMMdd integer.
                    if (currentDate <= GlobalValues.todayKey) {
                        1
                    } else {
                        3
                    }
                } else {
                    2
                }

            }
        }

        // Each holder reuses its own marginParams, so the spacing is computed once per holder, not
        // once per bind.
        holder.binding.dayView.layoutParams = holder.marginParams
        holder.binding.dayView.background =
            AppCompatResources.getDrawable(
                holder.binding.root.context, when (pointColor) {
                    1 -> {
                        R.drawable.habit_calendar_2
                    }
                    2 -> {
                        R.drawable.habit_calendar_3
                    }
                    3 -> {
                        R.drawable.habit_calendar_4
                    }
                    else -> {
                        R.drawable.habit_calendar_1
                    }
                }
            )

    }


    /**
     * There is one cell per day of the month, and the count does not depend on dateSelector.
     */
    override fun getItemCount(): Int = viewModel.monthDate.dayCount

    inner class CalendarViewHolder(
        val binding: HabitCalendarDayBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * 6dp is converted to pixels, and adding 0.5 before toInt rounds to the nearest pixel. For
         * example, at density 2.75 this gives 16.5 + 0.5, which is 17.
         */
        val marginParams: ViewGroup.MarginLayoutParams by lazy {
            ViewGroup.MarginLayoutParams(
                (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics) + 0.5f).toInt(),
                (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics) + 0.5f).toInt()
            )
        }

        // 屏幕宽度减去边距后按 31 天平分，再减去圆点宽度
        val spacing: Int by lazy {
            // getRealMetrics measures the full display, including system bars. For example, a
            // width of 1080 with padding 60 gives 1020 / 31 = 32 by integer division, and minus 17
            // this leaves a 15px margin.
            val context: Context = App.getInstance()
            val metrics = DisplayMetrics()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(metrics)
            (metrics.widthPixels - GlobalValues.calendarPadding) / 31 -
                (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics) + 0.5f).toInt()
        }

        init {
            // Reading both lazy properties here forces them during construction. Only the right
            // margin is set.
            marginParams.setMargins(0, 0, spacing, 0)
        }
    }
}
