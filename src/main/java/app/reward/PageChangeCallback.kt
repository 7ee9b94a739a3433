package app.reward

import androidx.viewpager2.widget.ViewPager2
import com.elvivik.calendarview.widget.CalendarView
import java.util.Calendar

/**
 * Keeps [calendarView]'s current page in step with swipes and reports the month shown, 1-based.
 * Page pageOffset is the month of the last initPages; each page before or after is one month
 * earlier or later.
 */
class PageChangeCallback(private val calendarView: CalendarView) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        calendarView.currentPos = position
        val shown = Calendar.getInstance()
        shown.clear()
        shown.set(CalendarView.currentYear, CalendarView.currentMonth, 1)
        shown.add(Calendar.MONTH, position - calendarView.pageOffset)
        calendarView.onPageChangedCallBack?.onPageChanged(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH) + 1)
    }
}
