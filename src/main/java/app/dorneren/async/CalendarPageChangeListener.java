/*
 * Reacts to the month pager settling on a page by redrawing that month's days through
 * DateRangePicker.showDays, limited to the picker's date range, and then tells the picker's
 * date-change listener, if one is set. The page position is turned into a calendar month whose day
 * bounds depend on whether it is the first or last month of the range. Every month not cut at the
 * end gets 31 as its upper day bound.
 */
package app.dorneren.async;

import java.util.List;

public class CalendarPageChangeListener implements PageSelectedListener {
    public final DateRangePicker calendar;
    public final List selectedDates;
    public final List decorators;

    public CalendarPageChangeListener(DateRangePicker picker, List list, List list2) {
        this.calendar = picker;
        this.selectedDates = list;
        this.decorators = list2;
    }

    @Override
    public void onPageSelected(int position) {
        int month = position + 1;
        DateRangePicker calendar = this.calendar;
        int startYear = calendar.startYear;
        int endYear = calendar.endYear;
        if (startYear == endYear) {
            int startMonth = calendar.startMonth;
            // Pages in a single-year range start at startMonth; e.g. position 0 with startMonth 3
            // gives month 1 and selectedMonth 3, which equals startMonth and shows startDay
            // through 31.
            int selectedMonth = month + startMonth - 1;
            int endMonth = calendar.endMonth;
            // Only the first and last month of the range are cut to the range's days
            if (startMonth == endMonth) {
                DateRangePicker.showDays(calendar, calendar.year, selectedMonth, calendar.startDay, calendar.endDay, this.selectedDates, this.decorators);
            } else if (startMonth == selectedMonth) {
                DateRangePicker.showDays(calendar, calendar.year, selectedMonth, calendar.startDay, 31, this.selectedDates, this.decorators);
            } else if (endMonth == selectedMonth) {
                DateRangePicker.showDays(calendar, calendar.year, selectedMonth, 1, calendar.endDay, this.selectedDates, this.decorators);
            } else {
                DateRangePicker.showDays(calendar, calendar.year, selectedMonth, 1, 31, this.selectedDates, this.decorators);
            }
        } else {
            int year = calendar.year;
            // When the range spans years, only the start year offsets pages by startMonth; the end
            // year takes its month from the pager's current item, and a middle year uses position
            // + 1 directly.
            if (year == startYear) {
                int startMonth = calendar.startMonth;
                int selectedMonth = month + startMonth - 1;
                if (selectedMonth == startMonth) {
                    DateRangePicker.showDays(calendar, year, selectedMonth, calendar.startDay, 31, this.selectedDates, this.decorators);
                } else {
                    DateRangePicker.showDays(calendar, year, selectedMonth, 1, 31, this.selectedDates, this.decorators);
                }
            } else if (year == endYear) {
                // Here the unoffset month is compared with endMonth, so the matching page of the
                // end year is the one cut to endDay.
                if (month == calendar.endMonth) {
                    DateRangePicker.showDays(calendar, year, calendar.monthPager.getCurrentItem() + 1, 1, this.calendar.endDay, this.selectedDates, this.decorators);
                } else {
                    DateRangePicker.showDays(calendar, year, calendar.monthPager.getCurrentItem() + 1, 1, 31, this.selectedDates, this.decorators);
                }
            } else {
                DateRangePicker.showDays(calendar, year, month, 1, 31, this.selectedDates, this.decorators);
            }
        }
        DateChangeListener listener = this.calendar.listener;
        if (listener != null) {
            ((DateChangeCallback) listener).onDateChanged();
        }
    }
}
