/*
 * Colours the seven day cells of one habit-calendar week, choosing each cell's background from a
 * state worked out in onBindViewHolder. The companion computes the shared cell spacing and today's
 * yyyyMMdd number once, when the class is first used, and each holder turns that spacing into a
 * right margin. The day key for a cell comes from the view model's selected date and the cell's
 * position. It is compared with the habit's recorded days, start time and goal, and with today. A
 * missing habit or an already recorded day keeps state 0; every other day ends at 1, 2 or 3.
 */
package app.reward

import android.content.Context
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

/** 习惯日历每日格子：根据完成记录着色 */
class HabitCalendarAdapter2(
    var viewModel: CalendarViewModel,
    calendarData: Habit?,
    index: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 构造时采用传入的数据
    var calendarData: Habit? = calendarData

    companion object {
        /**
         * The horizontal space taken around the week: the container margin, view-pager padding,
         * list padding and inner padding on both sides, plus one icon.
         */
        var weekItemWidth = (App.getInstance().resources.getDimensionPixelSize(
            R.dimen.habit_calendar_layout_container_margin
        ) * 2 + App.getInstance().resources.getDimensionPixelSize(R.dimen.habit_calendar_icon) + App.getInstance().resources.getDimensionPixelSize(
            R.dimen.habit_calendar_vp_padding
        ) * 2 + App.getInstance().resources.getDimensionPixelSize(R.dimen.habit_calendar_list_padding) * 2 + App.getInstance().resources.getDimensionPixelSize(
            R.dimen.habit_calendar_list_inner_padding
        ) * 2)

        /**
         * Half of one cell's share of the remaining screen width, set in init below.
         */
        var itemWidth = 0

        var mToday = 0

        init {
            val displayMetrics = DisplayMetrics()
            (App.getInstance().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(
                displayMetrics
            )
            // The real screen width minus the surrounding space is split over seven days, and then
            // the 10dp value from DimensionUtils is subtracted; the division is integer, so 800 px
            // gives 114.
            itemWidth =
                (displayMetrics.widthPixels - weekItemWidth) / 7 - DimensionUtils.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10f, 0.5f
                ).toInt()
            // Halved here and doubled again in each holder's margin, so an odd value loses one
            // pixel: 85 becomes 42 and the margin becomes 84.
            itemWidth /= 2
            val currentTimeMillis = System.currentTimeMillis()
            val time: Date = Date(currentTimeMillis)
            val instance: Calendar = Calendar.getInstance()
            instance.time = time
            val year = instance.get(Calendar.YEAR)
            // Calendar months count from 0, hence the +1; the same variable is reused below for
            // the day of the month.
            var i_month = instance.get(Calendar.MONTH) + 1
            // Month and day are zero-padded so the joined string always has eight digits, e.g.
            // month 3 becomes 03.
            val formatMonth =
                if (i_month < 10) "0$i_month" else i_month.toString()
            i_month = instance.get(Calendar.DAY_OF_MONTH)
            val formatDay = if (i_month < 10) "0$i_month" else i_month.toString()
            (year.toString() + formatMonth + formatDay).toInt().apply {
                mToday = this
            }
        }
    }


    class CalendarDayHolder(val binding: HabitCalendarDayBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        /**
         * Each holder owns one 10dp by 10dp params object, reused on every bind, with a right
         * margin of twice itemWidth.
         */
        var params: ViewGroup.MarginLayoutParams =
            ViewGroup.MarginLayoutParams(
                DimensionUtils.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10f, 0.5f
                ).toInt(),
                DimensionUtils.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10f, 0.5f
                ).toInt()
            )

        init {
            params.setMargins(0, 0, itemWidth * 2, 0)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CalendarDayHolder).let {
            var state = 0
            if (calendarData != null) {
                // The selected date's text must be in yyyyMMdd form; otherwise parse throws
                // ParseException.
                val selectedTime: String = viewModel.weekDate.selectedDate.toString()
                val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
                val parse: Date = simpleDateFormat.parse(selectedTime)
                val day = DateFormatUtils.formatDay(parse, 6, position, simpleDateFormat, "sdf.format(dt1)")
                // A day already in the recorded days skips the block below, keeps state 0 and gets
                // the first drawable.
                val findFirst = this.calendarData!!.config().days()
                    ?.firstOrNull { it.dayKey() == day }
                if (findFirst == null) {
                    // A null days list is replaced in the habit's config by an empty list, so the
                    // mapping below has a list to read.
                    if (this.calendarData!!.config().days() == null) {
                        this.calendarData!!.config().setDays(ArrayList())
                    }
                    val dateList: ArrayList<Int> =
                        ArrayList(
                            this.calendarData!!.config().days().map { it.dayKey() })
                    // started is 1 when the day key is on or after the habit's start date, both in
                    // the same integer form.
                    val started = if (day >= DateUtils2.formatDate(
                            Date(
                                this.calendarData!!.startTime()
                            )
                        ).toInt()
                    ) {
                        1
                    } else {
                        0
                    }
                    // Types other than 0, 1 and 2 leave state at 0, which becomes 2 below.
                    when (this.calendarData!!.config().type) {
                        0 -> {
                            state = if (started != 0) {
                                if (this.calendarData!!.config()
                                        .completedDays().contains(position)
                                ) {
                                    1
                                } else {
                                    0
                                }
                            } else {
                                0
                            }
                        }

                        1 -> {
                            if (started != 0) {
                                // A weekly habit marks the day while the count of recorded days in
                                // the selected week is below the goal; at or above the goal, state
                                // stays 0.
                                if (viewModel.getCountInWeek(
                                        dateList,
                                        viewModel.weekDate.weekStart,
                                        viewModel.weekDate.dayIndex
                                    ) < this.calendarData!!.config().goal()
                                ) {
                                    state = 1
                                }
                            }
                        }

                        2 -> {
                            val nextDate: Calendar =
                                DateUtils2.parseCalendar(day.toString(), null, 2)
                            state = if (started != 0) {
                                // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH gets
                                // +1 because it counts from 0, and the actual maximum is the
                                // month's length, e.g. 30 for April.
                                if (viewModel.getCountInMonth(
                                        dateList,
                                        nextDate[1],
                                        nextDate[2] + 1,
                                        nextDate.getActualMaximum(5)
                                    ) < this.calendarData!!.config().goal()
                                ) {
                                    1
                                } else {
                                    0
                                }
                            } else {
                                0
                            }
                        }
                    }
                    // A pending day becomes 1 if it is today or earlier and 3 if it lies in the
                    // future; a day that needs nothing becomes 2.
                    if (state != 0) {
                        // Days compare correctly as yyyyMMdd integers because their order matches
                        // date order. mToday is refreshed here, so it follows the current date.
                        mToday = simpleDateFormat.format(Date()).toInt()
                        state = if (day <= mToday) {
                            1
                        } else {
                            3
                        }
                    } else {
                        state = 2
                    }
                }
            }
            it.binding.dayView.setLayoutParams(it.params)
            // State 1 uses habit_calendar_2, 2 uses habit_calendar_3 and 3 uses habit_calendar_4.
            // State 0, for a missing habit or a recorded day, uses habit_calendar_1.
            it.binding.dayView.setBackground(
                when(state){
                    1 ->  AppCompatResources.getDrawable(
                        it.binding.root.context,
                        R.drawable.habit_calendar_2
                    )
                    2 -> AppCompatResources.getDrawable(
                        it.binding.root.context,
                        R.drawable.habit_calendar_3
                    )
                    3 -> AppCompatResources.getDrawable(
                        it.binding.root.context,
                        R.drawable.habit_calendar_4
                    )

                    else -> AppCompatResources.getDrawable(
                        it.binding.root.context,
                        R.drawable.habit_calendar_1
                    )

                }
            )

        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The binding is inflated without attaching it, since RecyclerView adds the item view
        // itself.
        return CalendarDayHolder(
            HabitCalendarDayBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // There is one cell per weekday, whatever the data.
        return 7
    }
}
