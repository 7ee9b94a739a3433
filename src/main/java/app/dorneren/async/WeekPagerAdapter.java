/*
 * Week-mode calendar pager. WeekCountCalculator numbers the weeks between a minimum and maximum
 * CalendarDay, and the adapter uses it to build each WeekPageView and to find a page's index.
 * Positions count whole weeks from startDay, and getItem moves startDay forward by that many
 * weeks.
 */
package app.dorneren.async;

import org.threeten.bp.temporal.WeekFields;
import org.threeten.bp.temporal.ChronoUnit;
import app.reward.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Objects;

public class WeekPagerAdapter extends CalendarPagerAdapter {
	
	public static class WeekCountCalculator implements WeekRange {

		public final CalendarDay startDay;
		public final int weekCount;
		public final WeekFields firstDayOfWeek;
		
		public WeekCountCalculator(CalendarDay minDate, CalendarDay maxDate, WeekFields firstDayOfWeek) {
			// Must be assigned first, because weekIndex, called from this constructor, reads it.
			this.firstDayOfWeek = firstDayOfWeek;
			// minDate goes through the same plusUnit step that weekIndex applies to any day, so
			// weekIndex(minDate) is 0.
			startDay = CalendarDay.from(minDate.date.plusUnit(WeekFieldsHelper.of(firstDayOfWeek, 1).weekField, 1));
			// The count covers both ends. For example, if maxDate lands 5 whole weeks after
			// startDay, weekIndex returns 5 and there are 6 pages.
			weekCount = weekIndex(maxDate) + 1;
		}

		/**
		 * Compute the index in the current view that a given day will go.
		 *
		 * @param day day you are looking for
		 * @return its position
		 */
		@Override
		public int weekIndex(CalendarDay day) {
			WeekFieldsHelper weekFields = WeekFieldsHelper.of(firstDayOfWeek, 1);
			DateCalc relativeStartDay = day.date.plusUnit(weekFields.weekField, 1);
			ChronoUnit unit = ChronoUnit.WEEKS;
			DateCalc start = startDay.date;
			Objects.requireNonNull(unit);
			// until in WEEKS counts only whole weeks, dropping any partial week, and the long is
			// narrowed to int.
			return (int)start.until(relativeStartDay, unit);
		}

		@Override
		public int getCount() {
			return weekCount;
		}

		@Override
		public CalendarDay getItem(int position) {
			return CalendarDay.from(startDay.date.plusWeeks(position));
		}

	}
	
	public WeekPagerAdapter(MaterialCalendarView calendarView) {
		super(calendarView);
	}

	@Override
	public WeekRange createWeekPage(CalendarDay first, CalendarDay last) {
		return new WeekCountCalculator(first, last, calendarView.getFirstDayOfWeek());
	}

	@Override
	public CalendarPage createPage(int position) {
		// Each page gets the week start for its position, the calendar's current first day of
		// week, and the adapter's shared dates.
		return new WeekPageView(calendarView, adapter.getItem(position), calendarView.getFirstDayOfWeek(), dates);
	}

	@Override
	public boolean isViewFromObject(Object o) {
		return o instanceof WeekPageView;
	}

	@Override
	public int indexOfPage(CalendarPage page) {
		// A page's index is recomputed from its own day, so it follows the current date range.
		return adapter.weekIndex(((WeekPageView) page).day);
	}

}
