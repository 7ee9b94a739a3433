/*
 * Adapts a MaterialCalendarView to week pages. createRange builds a WeekPagerAdapter from the
 * minimum and maximum days and the view's first day of week. createWeekView builds a WeekView for
 * the day that a page index yields, and getPosition maps a WeekView back to its index through
 * indexOfWeek. WeekPagerAdapter converts between page indexes and days by counting whole weeks
 * from startWeek.
 */
package app.reward;

import androidx.core.text.util.LocalePreferences.FirstDayOfWeek;
import androidx.annotation.NonNull;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Objects;

public class WeekCalendarAdapter extends WeekAdapterBase {

    public WeekCalendarAdapter(MaterialCalendarView calendarView) {
        super(calendarView);
    }

    @Override
    public WeekIndexer createRange(DayModel minDate, DayModel maxDate) {
        return new WeekPagerAdapter(minDate, maxDate, calendarView.getFirstDayOfWeek());
    }


    @Override
    public WeekHolder createWeekView(int position) {
        // getItem supplies the page's day, which the WeekView stores and getPosition later reads
        // back.
        WeekView view = new WeekView(calendarView, pagerAdapter.getItem(position), calendarView.getFirstDayOfWeek(), decorators);
        return view;
    }


    @Override
    public int getPosition(WeekHolder item) {
        DayModel day = ((WeekView) item).day;
        return pagerAdapter.indexOfWeek(day);
    }



    @Override
    public boolean isViewForItem(@NonNull Object object) {
        // Any WeekView counts as a view for an item.
        return (object instanceof WeekView);
    }

    public static class WeekPagerAdapter implements WeekIndexer {

        public final DayModel startWeek;

        public final int weekCount;
        public final FirstDayOfWeek firstDayOfWeek;
        public WeekPagerAdapter(@NonNull DayModel min, @NonNull DayModel max, FirstDayOfWeek firstDayOfWeek) {

            this.firstDayOfWeek = firstDayOfWeek;

            WeekDefinition weekFields = WeekDefinition.of(firstDayOfWeek, 1);
            // 变更到对应的 firstday of week 位置
            CalendarDate temp1 =  min.calendar.plusDays(weekFields.firstDayOfWeek, 1);
            this.startWeek = DayModel.fromCalendar(temp1);
            // Runs after firstDayOfWeek and startWeek are set, since indexOfWeek reads both;
            // adding 1 turns the last index into a count, e.g. max three whole weeks after
            // startWeek gives 4 pages.
            this.weekCount = indexOfWeek(max)+1;

        }

        @Override
        public int indexOfWeek(DayModel day) {

            WeekDefinition weekFields = WeekDefinition.of(firstDayOfWeek, 1);

            // Applies the same plusDays adjustment the constructor applied to min, then counts
            // whole weeks from startWeek; the long result is narrowed with an int cast.
            CalendarDate temp1 =  day.calendar.plusDays(weekFields.firstDayOfWeek, 1);
            var temp4 = TimeUnitWeeks.WEEKS;
            var temp5 = startWeek.calendar;
            Objects.requireNonNull(temp4);
            long temp7 = temp5.until(temp1,temp4);
            var temp2 = (int)temp7;

            return temp2;
        }

        @Override
        public int getCount() {
            return weekCount;
        }

        @Override
        public DayModel getItem(int position) {
            // Adds position weeks to startWeek, the inverse of indexOfWeek for indexes below
            // weekCount.
            return DayModel.fromCalendar(startWeek.calendar.plusWeeks(position));
        }
    }
}
