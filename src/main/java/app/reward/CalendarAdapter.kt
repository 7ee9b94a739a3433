/*
 * Binds calendar grid cells in one of two modes chosen by viewType: mode 1 shows each day's feel
 * icon from FeelRecords loaded once from FeelStore, and any other value marks habit status from
 * viewModel.dayHabits. Both modes blank padding cells whose day is DEFAULT_VALUE, and highlight
 * the cell matching CalendarView's current year, month and day. Inflated views are reused through
 * holders kept in the view tag. Each bind attaches a CalendarDayClickListener with the cell's date
 * and this adapter. The habit mode reads viewModel, so viewModel must be assigned before such
 * cells are bound.
 */
package app.reward

import app.dorneren.async.DateHelper
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import com.elvivik.calendarview.widget.CalendarView
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.page.function.habit.calendar.CalendarViewModel
import java.util.Calendar
import java.util.Date

class CalendarAdapter(
    itemList: List<CalendarCell>,
    context: Context?,
) : BaseAdapter() {
    /**
     * After reassigning items, BaseAdapter needs notifyDataSetChanged for the grid to pick up the
     * new count and cells.
     */
    var items = itemList
    val context: Context? = context
    /**
     * Only 1 selects the feel layout; 0 and every other value fall to the habit branch.
     */
    var viewType = 0

    companion object {
        /**
         * A cell day of 0 means an empty padding cell with no date.
         */
        const val DEFAULT_VALUE: Int = 0
    }


    var dateSelectListener: CalendarView.DateSelectListener? = null

    /**
     * Read only when a non-blank cell is bound in habit mode; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CalendarViewModel


    var currentEvent: FeelRecord? = null

    /**
     * loadFeels runs on the first feel-mode bind and its result is kept for the adapter's
     * lifetime.
     */
    private val events by lazy {
        FeelStore.loadFeels()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(i: Int): Any {
        return items[i]
    }

    override fun getItemId(i: Int): Long {
        // Every item reports id 0, so the list offers no stable ids.
        return 0
    }

    override fun getView(position: Int, convertViewParam: View?, viewGroup: ViewGroup): View {
        return when (viewType) {
            1 -> {
                var convertView = convertViewParam
                val viewHolder: ViewHolder
                if (convertView == null) {
                    // The holder is created with the view and stored in its tag, so recycled views
                    // skip the findViewById lookups.
                    convertView = View.inflate(context, R.layout.item_calendar, null)
                    viewHolder = ViewHolder()
                    viewHolder.tvDate = convertView.findViewById(R.id.tvDate)
                    viewHolder.feelIcon= convertView.findViewById(R.id.feel)
                    viewHolder.itemBackground = convertView.findViewById(R.id.flItemContainer)
                    convertView.tag = viewHolder
                } else {
                    viewHolder = convertView.tag as ViewHolder
                }
                val item = items[position]
                val year = item.year
                val month = item.month
                val date = item.day
                if (date != DEFAULT_VALUE) {
                    viewHolder.tvDate!!.text = "$date"
                } else {
                    viewHolder.tvDate!!.text = ""
                }
                // Month is compared on the same 0-based scale as Calendar.MONTH, as the filter
                // below shows.
                if (date != DEFAULT_VALUE && year == CalendarView.currentYear && month == CalendarView.currentMonth && date == CalendarView.currentDay) {
                    viewHolder.itemBackground!!.background = context?.resources?.getDrawable(R.drawable.bg_feel_calendar_selct)
                } else {
                    viewHolder.itemBackground!!.background = null
                }
                if (viewType == 1) {
                    events?.let { list ->
                        val res = list.filter{
                            // Each record's millisecond time is split in the default time zone, so
                            // a record falls on the day local to the device.
                            val c = Calendar.getInstance().apply { timeInMillis = it.time }
                            return@filter (c.get(Calendar.YEAR) == year) && (c.get(Calendar.MONTH) == month) && (c.get(Calendar.DATE) == date) && date != DEFAULT_VALUE
                        }
                        if (res.isNotEmpty()) {
                            // The icon is shown here and hidden below for days without a feel.
                            viewHolder.feelIcon?.let {
                                it.visibility = View.VISIBLE
                                // When several feels match the day, the last one in the loaded
                                // list supplies the icon name.
                                it.setImageResource(
                                    App.getInstance().resources.getIdentifier(
                                        res.last().iconName,
                                        "drawable",
                                        App.getInstance().packageName
                                    )
                                )
                            }
                        } else {
                            viewHolder.feelIcon?.visibility = View.INVISIBLE
                        }
                    }
                }



                // A new listener per bind keeps a recycled view's click bound to the date it
                // currently shows.
                convertView?.setOnClickListener(CalendarDayClickListener(year, month, date, this@CalendarAdapter))
                convertView
            }
            else -> {
                var convertView = convertViewParam
                val viewHolder: HabitViewHolder
                if (convertView == null) {
                    convertView = View.inflate(context, R.layout.item_habit_calendar, null)
                    viewHolder = HabitViewHolder()
                    viewHolder.tvDate = ViewCompat.requireViewById(convertView, R.id.tvDate)
                    viewHolder.habitIcon= ViewCompat.requireViewById(convertView, R.id.habit_icon)
                    convertView.findViewById<View>(R.id.flItemContainer)
                    convertView.tag = viewHolder
                } else {
                    viewHolder = convertView.tag as HabitViewHolder
                }
                val item = items[position]
                val year = item.year
                val month = item.month
                val date = item.day
                if (date != DEFAULT_VALUE) {
                    viewHolder.tvDate.text = "$date"
                    // The key is yyyyMMdd as an Int, e.g. year 2024, month index 2, day 5 gives
                    // 20240305, so plain integer comparison follows date order.
                    val m = (month + 1).let { if (it < 10) "0$it" else "$it" }
                    val d = date.let { if (it < 10) "0$it" else "$it" }
                    val dateKey = "$year$m$d".toInt()
                    // The cell's own weekday, 0 (Sunday) to 6, as punchDates stores them.
                    val cellWeekday = DateHelper.INSTANCE.dayOfWeek(Calendar.getInstance().apply { set(year, month, date) }.time)
                    // set when some habit already has a record on this day
                    var hasRecord = false
                    // Habits with a record on this day only set hasRecord and never become r; the
                    // search stops at the first habit still due on this day.
                    val r = viewModel.dayHabits.firstOrNull {
                        var res = false
                        val habit = it
                        if (habit.punchCountType.punchRecords.firstOrNull { it.recode ==  dateKey } != null) {
                            hasRecord = true
                            return@firstOrNull false
                        }
                        val timeDate = Date(habit.createTime)
                        val timeCal = Calendar.getInstance()
                        timeCal.time = timeDate
                        val timeY = timeCal[Calendar.YEAR]
                        val timeM = timeCal[Calendar.MONTH] + 1
                        val timeD = timeCal[Calendar.DAY_OF_MONTH]
                        // Habit creation day in the same yyyyMMdd form, e.g. created on 1 Feb 2024
                        // gives 20240201.
                        val timeKey = ("$timeY" + timeM.let { if (it < 10) "0$it" else "$it" } +
                            timeD.let { if (it < 10) "0$it" else "$it" }).toInt()

                        when (habit.punchCountType.type) {
                            0 -> {
                                // Weekday rule: due on the listed weekdays from the creation day
                                // onward.
                                if (habit.punchCountType.punchDates.contains(cellWeekday) && dateKey >= timeKey) {
                                    res = true
                                }
                            }
                            1 -> {
                                // Count-per-week rule: due only while the week's record count is
                                // below the habit's count and the day is not before the start date.
                                if (viewModel.countInWeek(
                                        habit.punchCountType.punchRecords.map { it.recode }, "$dateKey", cellWeekday) >= habit.punchCountType.count) {

                                } else if (dateKey < DateHelper.INSTANCE.day(Date(habit.createTime)).toInt()) {

                                } else {
                                    res = true
                                }
                            }
                            2 -> {
                                // Month-count rule: the count is taken for viewModel.calendarDate
                                // rather than this cell's date, so it gives the same result for
                                // every cell bound against that date; below the count, days from
                                // creation onward are due.
                                if (viewModel.countInMonth(
                                        habit.punchCountType.punchRecords.map { it.recode }, viewModel.calendarDate.year, viewModel.calendarDate.month, viewModel.calendarDate.day) >= habit.punchCountType.count) {

                                } else if (dateKey >= timeKey) {
                                    res = true
                                }
                            }
                        }
                        // A due day counts only up to today, so future days never reach state 1.
                        if (res && dateKey <= DateHelper.INSTANCE.day(Date()).toInt()) {
                            return@firstOrNull true
                        }
                        return@firstOrNull false
                    }
                    // 1: a scheduled habit without record up to today, 0: only recorded habits, -1: none
                    val tmp = if (r != null) 1 else if (hasRecord) 0 else -1

                    // State 1 wins over 0 when both hold, because r is checked first.
                    when (tmp) {
                        0 -> {
                            viewHolder.habitIcon.visibility = View.VISIBLE
                            viewHolder.habitIcon.background = AppCompatResources.getDrawable(viewHolder.habitIcon.context, R.drawable.habit_calendar_1)
                        }
                        1 -> {
                            viewHolder.habitIcon.visibility = View.VISIBLE
                            viewHolder.habitIcon.background = AppCompatResources.getDrawable(viewHolder.habitIcon.context, R.drawable.habit_calendar_2)
                        }
                        else -> {
                            viewHolder.habitIcon.visibility = View.INVISIBLE
                            viewHolder.habitIcon.background = null
                        }
                    }
                } else {
                    // Padding cells hide the icon and clear the text.
                    viewHolder.habitIcon.visibility = View.INVISIBLE
                    viewHolder.tvDate.text = ""
                }
                // Today's cell is marked on the date text itself, not on a container as in feel
                // mode.
                if (date != DEFAULT_VALUE && year == CalendarView.currentYear && month == CalendarView.currentMonth && date == CalendarView.currentDay) {
                    viewHolder.tvDate.background = context?.resources?.getDrawable(R.drawable.calendar_habit_item_bg)
                } else {
                    viewHolder.tvDate.background = null
                }
                convertView?.setOnClickListener(CalendarDayClickListener(year, month, date, this@CalendarAdapter))
                convertView
            }
        }
    }

    /**
     * Fields stay null until inflation fills them; itemBackground only has its background drawable
     * switched.
     */
    class ViewHolder {
        var tvDate: TextView? = null
        var feelIcon: ImageView? = null
        var itemBackground: ImageView? = null

    }

    /**
     * lateinit fits because requireViewById throws rather than returning null when an id is
     * missing.
     */
    class HabitViewHolder {
        lateinit var tvDate: TextView
        lateinit var habitIcon: ImageView

    }
}
