/*
 * Handles a tap on one day cell. It records the tapped date as the calendar's current day, asks
 * the adapter to rebind every cell, then tells the adapter's date listener.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.elvivik.calendarview.widget.CalendarView;

public final class CalendarDayClickListener implements View.OnClickListener {
    public final int year;
    public final int month;
    public final int day;
    public final CalendarAdapter adapter;

    public CalendarDayClickListener(int year, int month, int day, CalendarAdapter calendarAdapter) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.adapter = calendarAdapter;
    }

    @Override
    public final void onClick(View view) {
        int year = this.year;
        int month = this.month;
        int day = this.day;
        CalendarAdapter calendarAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(calendarAdapter, "this$0");
        // The current date lives on CalendarView.Companion, so it is shared by every calendar
        // rather than held per adapter.
        CalendarView.Companion.setCurrentYear(year);
        CalendarView.Companion.setCurrentMonth(month);
        CalendarView.Companion.setCurrentDay(day);
        calendarAdapter.notifyDataSetChanged();
        CalendarView.DateSelectListener dateSelectListener = calendarAdapter.getDateSelectListener();
        if (dateSelectListener != null) {
            // month is held zero-based and shifted only for the listener; for example, month 0
            // reaches onDateSelected as 1.
            dateSelectListener.onDateSelected(year, month + 1, day);
        }
    }
}
