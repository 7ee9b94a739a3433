/*
 * Draws a month grid of calendar cells, one per DateEntity, in one of two looks chosen by
 * viewType. Mode 1 marks the CalendarView's current date with a selected background and shows a
 * mood icon from the first stored feel record on each day. Any other mode shows habit marks,
 * worked out from viewModel.dayHabits and each habit's records, frequency rule and creation time.
 * Both modes reuse row views through a holder kept in the view's tag, and report clicks to
 * dateListener. viewModel must be assigned and context must be non-null before habit cells are
 * drawn.
 */
package app.dorneren.async

import app.reward.DrawableLoader
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.elvivik.calendarview.widget.CalendarView
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.App
import com.renretro.dorneren.page.function.habit.calendar.CalendarViewModel
import java.util.Calendar
import java.util.Date

class CalendarAdapter2 (
    private var dates: List<DateEntity>,
    private val context: Context?
) : BaseAdapter() {
    /**
     * A value of 1 selects the feel layout; every other value, including NONE, selects the habit
     * layout.
     */
    var viewType = 0
    var feelRecord: FeelRequestBody?=null

    companion object {
        const val NONE = 0
    }
    var dateListener: CalendarView.DateSelectListener? = null

    /**
     * Loaded through CalendarDefaultSupplier on first access only. The same result is then reused
     * for every cell this adapter draws.
     */
    private val feelRecords by lazy(CalendarDefaultSupplier())
    
    /**
     * These three values are read once, when the adapter is built, and are used for the habit-mode
     * text colour and for highlightDay.
     */
    private val currentMonth  = Calendar.getInstance().get(Calendar.MONTH)
    private val currentYear  = Calendar.getInstance().get(Calendar.YEAR)
    private val currentDay  = Calendar.getInstance().get(Calendar.DATE)

    /**
     * Stays 1 unless the constructor finds that the shown month is the current month. In habit
     * mode it picks the day whose date text gets the highlight background.
     */
    var highlightDay = 1

    init {
        // The month is judged from the entry at index 10 alone. dates must therefore hold at least
        // 11 entries, or construction throws IndexOutOfBoundsException.
        if (dates[10].year==currentYear && dates[10].month==currentMonth){
            highlightDay = currentDay

        }

    }

    override fun getCount(): Int = dates.size

    override fun getItem(position: Int): Any = dates[position]

    /**
     * Every row reports id 0, so ids cannot tell cells apart.
     */
    override fun getItemId(position: Int): Long = 0

    /**
     * Read by every non-blank habit-mode cell. Drawing such a cell before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CalendarViewModel

    /**
     * Reuses convertView when given and takes its holder from the tag. A view made in one mode and
     * passed back after viewType changes would fail the cast to the other holder type.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        if(viewType==1) {
            val holder: ViewHolder
            val view: View
            if (convertView == null) {
                view = View.inflate(context, R.layout.item_calendar, null)
                holder = ViewHolder()
                holder.dateText = view.findViewById(R.id.tvDate)
                holder.feelIcon = view.findViewById(R.id.feel)
                holder.container = view.findViewById(R.id.flItemContainer)
                view.tag = holder

            } else {
                view = convertView
                holder = convertView.tag as ViewHolder
            }


            val dateId = dates[position]
            val mYear = dateId.year
            val mMonth = dateId.month
            val day = dateId.day
            // A day of 0 is a blank cell. It gets empty text, never gets the selected background
            // and never matches a feel record.
            if (day != 0) {
                holder.dateText!!.text = "$day"
            } else {
                holder.dateText!!.text = ""
            }

            // The selected background is set only when the cell matches CalendarView.currentYear,
            // currentMonth and currentDay. Otherwise it is cleared so a recycled view does not keep it.
            if (day != 0 && mYear == CalendarView.currentYear && mMonth == CalendarView.currentMonth && day == CalendarView.currentDay) {
                val drawable = context?.resources?.getDrawable(R.drawable.bg_feel_calendar_selct)
                holder.container!!.background = drawable
            } else {
                holder.container!!.background = null
            }
            if (viewType == 1) {
                run {
                    //小圆点处理
                    val s = feelRecords
                    // When the repository returned null, the feel icon is left as it was.
                    if (s != null) {
                        val feelSelectData = ArrayList<FeelRequestBody>()
                        for (bean in s) {
                            // Each record's time is turned into a year, a month index and a day in
                            // the default time zone, then compared with the cell. Every cell scans
                            // all records.
                            val date = Date(bean.time)
                            val calendar = Calendar.getInstance()
                            calendar.time = date
                            val year = calendar[Calendar.YEAR]
                            val month = calendar[Calendar.MONTH]
                            val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
                            if (year == mYear && month == mMonth && dayOfMonth == day && day != 0) {
                                feelSelectData.add(bean)
                            }
                        }
                        if (!feelSelectData.isEmpty()) {
                            holder.feelIcon?.let { feelIcon ->
                                feelIcon.visibility = View.VISIBLE
                                // Only the first matching record is shown. Its iconName is looked
                                // up by name as a drawable in the app package, and getIdentifier
                                // yields 0 when no drawable of that name exists.
                                feelIcon.setImageResource(
                                    App.getInstance().resources
                                        .getIdentifier(
                                            feelSelectData.first().iconName,
                                            "drawable",
                                            App.getInstance().packageName
                                        )
                                )
                            }
                        } else {
                            holder.feelIcon?.visibility = View.INVISIBLE
                        }
                    }
                }
            }

            // Blank cells are clickable too and report day 0. The month is a zero-based Calendar
            // index.
            view.setOnClickListener {
                dateListener?.selectDate(day, mYear, mMonth)
            }
            return view
        }else{
            val holder: HabitViewHolder
            val view: View
            if (convertView == null) {
                view = View.inflate(context, R.layout.item_habit_calendar, null)
                holder = HabitViewHolder()
                holder.tvDate = view.findViewById(R.id.tvDate)
                holder.habitIcon = view.findViewById(R.id.habit_icon)
                holder.container = view.findViewById(R.id.flItemContainer)
                view.tag = holder

            } else {
                view = convertView
                holder = convertView.tag as HabitViewHolder
            }
            val dateId = dates[position]
            val mYear = dateId.year
            val mMonth = dateId.month
            val day = dateId.day
            // Example: month index 2 and day 5 give the segments "03" and "05" after the year, so
            // integer order of the keys follows calendar order.
            if (day != 0) {
                holder.tvDate.text = "$day"
                // yyyyMMdd as a number
                val dateKey = ("$mYear" + (if (mMonth + 1 < 10) "0${mMonth + 1}" else "${mMonth + 1}") +
                        (if (day < 10) "0$day" else "${day}")).toInt()
                // The cell's own weekday, 0 (Sunday) to 6, as weekDays stores them.
                val cellWeekday = Calendar.getInstance().apply { set(mYear, mMonth, day) }[Calendar.DAY_OF_WEEK] - 1
                // isHasCheck is set when some habit has a record on this exact key. isCheck is set
                // when a habit without such a record is due on a day no later than todayKey.
                var isCheck = false
                var isHasCheck = false
                // Returning to habits stops the scan at the first habit that sets isCheck, so
                // later habits are not looked at.
                run habits@{
                    viewModel.dayHabits.forEach {
                        if (it.habit.records.find { it.date == dateKey } != null) {
                            isHasCheck = true
                        } else {
                            // Rule 0 requires the weekday to be in weekDays and the day to be on
                            // or after the creation day. Rule 1 requires the week's record count
                            // to be below targetCount. Rule 2 requires the month's record count to
                            // be below targetCount, also on or after creation. Any other value is
                            // never due.
                            val isHabitDay = when (it.habit.frequencyType) {
                                0 -> if (it.habit.weekDays.contains(cellWeekday)) {
                                    val dateCreateStr = it.createTime
                                    val dateCreate = Date(dateCreateStr)
                                    val calendar = Calendar.getInstance()
                                    calendar.time = dateCreate
                                    val dYear = calendar[Calendar.YEAR]
                                    val dMonth = calendar[Calendar.MONTH] + 1
                                    val dDay = calendar[Calendar.DAY_OF_MONTH]
                                    // The creation time gets the same yyyyMMdd integer form as
                                    // dateKey, so the two can be compared directly.
                                    val dYMD =
                                        ("$dYear" + (if (dMonth < 10) "0${dMonth}" else "${dMonth}") +
                                                (if (dDay < 10) "0${dDay}" else "${dDay}")).toInt()
                                    dateKey >= dYMD
                                } else {
                                    false
                                }

                                1 -> {
                                    val habitList =
                                        it.habit.records.map { it2 -> it2.date }
                                    lateinit var habitListDay: List<Int>
                                    habitListDay = habitList
                                    // Compares the week's count with targetCount. The creation
                                    // cut-off comes from DateUtil.format, parsed as an integer and
                                    // compared with dateKey.
                                    viewModel.countInWeek(
                                        habitListDay,
                                        dateKey.toString(),
                                        DateUtil.parse(dateKey.toString(), "yyyyMMdd")
                                    ) < it.habit.targetCount && dateKey >= DateUtil.format(Date(it.createTime)).toInt()
                                }

                                2 -> {
                                    val habitList =
                                        it.habit.records.map { it2 -> it2.date }
                                    lateinit var habitListDay: List<Int>
                                    habitListDay = habitList
                                    // The month count is taken for viewModel.calendarDate, not for
                                    // this cell's own date, so every cell in the grid uses the
                                    // same count.
                                    if (viewModel.countInMonth(habitListDay, viewModel.calendarDate.day, viewModel.calendarDate.month, viewModel.calendarDate.year) < it.habit.targetCount) {
                                        val dateCreate = Date(it.createTime)
                                        val calendar = Calendar.getInstance()
                                        calendar.time = dateCreate
                                        val dYear = calendar[Calendar.YEAR]
                                        val dMonth = calendar[Calendar.MONTH] + 1
                                        val dDay = calendar[Calendar.DAY_OF_MONTH]
                                        val dYMD =
                                            ("$dYear" + (if (dMonth < 10) "0${dMonth}" else "${dMonth}") +
                                                    (if (dDay < 10) "0${dDay}" else "${dDay}")).toInt()
                                        dateKey >= dYMD
                                    } else {
                                        false
                                    }
                                }

                                else -> false
                            }
                            if (isHabitDay) {
                                // Due days after todayKey are not marked.
                                if (dateKey <= HabitCalendarAdapter.todayKey) {
                                    isCheck = true
                                    return@habits
                                }
                            }
                        }
                    }
                }
                var habitIcon: Drawable? = null
                // When both flags are set, isCheck wins and habit_calendar_2 is drawn.
                // habit_calendar_1 only marks days with a record.
                if (isCheck) {
                    holder.habitIcon.visibility = View.VISIBLE
                    habitIcon = DrawableLoader.get(holder.habitIcon.context, R.drawable.habit_calendar_2)
                } else if (isHasCheck) {
                    holder.habitIcon.visibility = View.VISIBLE
                    habitIcon = DrawableLoader.get(holder.habitIcon.context, R.drawable.habit_calendar_1)
                } else {
                    holder.habitIcon.visibility = View.INVISIBLE
                }
                // Null here clears the icon of a reused view when neither flag is set.
                holder.habitIcon.background = habitIcon
            } else {
                holder.habitIcon.visibility = View.INVISIBLE
                holder.tvDate.text = ""
            }

            // Only the day number is compared here, not the month or year.
            if (day != 0 && day == highlightDay) {
                holder.tvDate.background = context?.resources?.getDrawable(R.drawable.calendar_habit_item_bg)
            } else {
                holder.tvDate.background =null
            }

            // Today is judged from the values captured at construction. The colour is set on both
            // branches, so a reused view never keeps the old one.
            if (day != 0 && mYear == currentYear && mMonth == currentMonth && day == currentDay) {
                holder.tvDate.setTextColor(ColorLoader.get(context!!, R.color.dialog_bt_color))
            }else{
                holder.tvDate.setTextColor(ColorLoader.get(context!!, R.color.book_name_tx))
            }

            view.setOnClickListener {
                dateListener?.selectDate(day, mYear, mMonth)
            }
            return view
        }
    }

    internal class ViewHolder {
        var dateText: TextView? = null
        var feelIcon: ImageView? = null
        /**
         * Looked up from flItemContainer and used only for the selected background.
         */
        var container: ImageView? = null
    }
    internal class HabitViewHolder {
        lateinit var tvDate: TextView
        lateinit var habitIcon: ImageView
        lateinit var container:View
    }

}
