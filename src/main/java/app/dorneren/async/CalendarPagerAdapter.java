/*
 * Base pager adapter for a calendar. A DateRangeIndex from the subclass's createAdapter maps page
 * positions to days between the minimum and maximum dates, and the adapter keeps the selected
 * dates and the live page views. Each selection or bound change ends in invalidateSelectedDates,
 * which prunes out-of-range days and pushes the list to every live view. The constructor calls
 * setMinMaxDate(null, null), so rangeIndex exists before getCount or indexOf is used.
 */
package app.dorneren.async;

import com.google.android.material.datepicker.DayViewDecorator;
import org.threeten.bp.LocalDate;
import app.reward.CalendarDay;
import android.database.DataSetObserver;
import android.view.ViewGroup;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class CalendarPagerAdapter<V extends CalendarPagerView> extends BasePagerAdapter {
    public DateRangeIndex rangeIndex;
    public boolean selectionEnabled;
    public TitleFormatter titleFormatter = TitleFormatter.DEFAULT;
    public Integer selectionColor = null;
    public Integer dateTextAppearance = null;
    public Integer weekDayTextAppearance = null;
    public int showOtherDates = 4;
    public CalendarDay minDate = null;
    public CalendarDay maxDate = null;
    public List<CalendarDay> selectedDates = new ArrayList<>();
    public WeekDayFormatter weekDayFormatter = WeekDayFormatter.DEFAULT;
    public DayFormatter dayFormatter;
    /**
     * The chained assignment starts both day formatters as DayFormatter.DEFAULT.
     */
    public DayFormatter dayFormatterContentDescription = dayFormatter = DayFormatter.DEFAULT;
    public List<DayViewDecorator> decorators = new ArrayList<>();
    public List<DecoratorResult> decoratorResults = null;
    public boolean showWeekDays = true;
    public final MaterialCalendarView mcv;
    public final CalendarDay today;
    /**
     * Live page views: destroyItem removes them, and selection and bound changes reach only the
     * views held here.
     */
    public final ArrayDeque<V> currentViews;

    public CalendarPagerAdapter(MaterialCalendarView materialCalendarView) {
        this.mcv = materialCalendarView;
        this.today = CalendarDay.today();
        this.currentViews = new ArrayDeque<>();
        this.currentViews.iterator();
        setMinMaxDate(null, null);
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        CalendarPagerView view = (CalendarPagerView) obj;
        this.currentViews.remove(view);
        viewGroup.removeView(view);
    }

    @Override
    public int getCount() {
        return this.rangeIndex.getCount();
    }

    public void clearSelectedDates() {
        this.selectedDates.clear();
        invalidateSelectedDates();
    }

    public int indexOf(CalendarDay day) {
        // A null day maps to the middle page, a day before minDate clamps to 0 and one after
        // maxDate to the last page; e.g. with 401 pages a null day gives 200 and a late day gives
        // 400.
        if (day == null) {
            return getCount() / 2;
        }
        CalendarDay minDate = this.minDate;
        if (minDate != null && day.isBefore(minDate)) {
            return 0;
        }
        CalendarDay maxDate = this.maxDate;
        if (maxDate != null && day.isAfter(maxDate)) {
            return getCount() - 1;
        }
        return this.rangeIndex.indexOf(day);
    }

    public CalendarDay getItem(int position) {
        return this.rangeIndex.getItem(position);
    }

    public List<CalendarDay> getSelectedDates() {
        // Callers get a read-only view of the list, which still reflects later changes to it.
        return Collections.unmodifiableList(this.selectedDates);
    }

    // Drops selected dates outside the min/max range, then refreshes the views
    public final void invalidateSelectedDates() {
        for (int i = 0; i < this.selectedDates.size(); i++) {
            CalendarDay day = this.selectedDates.get(i);
            CalendarDay minDate = this.minDate;
            if (minDate == null || !minDate.isAfter(day)) {
                CalendarDay maxDate = this.maxDate;
                if (maxDate == null || !maxDate.isBefore(day)) {
                    continue;
                }
            }
            this.selectedDates.remove(i);
            this.mcv.d(day, false);
            // Stepping i back makes the loop check the element that shifted into slot i; without
            // it, the second of two adjacent out-of-range days would stay selected.
            i--;
        }
        for (V view : this.currentViews) {
            view.setSelectedDates(this.selectedDates);
        }
    }

    public void selectRange(CalendarDay first, CalendarDay last) {
        this.selectedDates.clear();
        LocalDate start = first.date;
        LocalDate day = LocalDate.of(start.year, start.month, start.day);
        LocalDate end = last.date;
        // The loop includes both ends: the 3rd to the 5th adds three days, first equal to last
        // adds one, and last before first adds none.
        for (; day.isBefore(end) || day.equals(end); day = day.plusDays(1L)) {
            this.selectedDates.add(CalendarDay.from(day));
        }
        invalidateSelectedDates();
    }

    /**
     * Adding a day already selected, or removing one not selected, changes nothing and skips the
     * refresh.
     */
    public void setDateSelected(CalendarDay day, boolean selected) {
        if (selected) {
            if (!this.selectedDates.contains(day)) {
                this.selectedDates.add(day);
                invalidateSelectedDates();
            }
        } else if (this.selectedDates.contains(day)) {
            this.selectedDates.remove(day);
            invalidateSelectedDates();
        }
    }

    public void setMinMaxDate(CalendarDay minDate, CalendarDay maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
        // Live views get the raw bounds, which may be null, not the 200-year defaults computed
        // below.
        for (V view : this.currentViews) {
            view.minDate = minDate;
            view.updateUi();
            view.maxDate = maxDate;
            view.updateUi();
        }
        // Without bounds the range reaches 200 years either side of today
        if (minDate == null) {
            LocalDate date = this.today.date;
            int year = date.year - 200;
            short month = date.month;
            short dayOfMonth = date.day;
            minDate = new CalendarDay(year, month, dayOfMonth);
        }
        if (maxDate == null) {
            LocalDate date = this.today.date;
            int year = date.year + 200;
            short month = date.month;
            short dayOfMonth = date.day;
            maxDate = new CalendarDay(year, month, dayOfMonth);
        }
        this.rangeIndex = createAdapter(minDate, maxDate);
        // The pager's observer is notified under the adapter's lock, then the general observable,
        // and only after both is the selection pruned against the new bounds.
        synchronized (this) {
            DataSetObserver dataSetObserver = this.viewPagerObserver;
            if (dataSetObserver != null) {
                dataSetObserver.onChanged();
            }
        }
        this.observable.notifyChanged();
        invalidateSelectedDates();
    }

    /**
     * Subclasses build the position-to-day index here; both arguments are non-null when called
     * from setMinMaxDate.
     */
    public abstract DateRangeIndex createAdapter(CalendarDay minDate, CalendarDay maxDate);

    public abstract V createView(int position);

    public abstract int getPosition(V view);

    public abstract boolean isInstanceOfView(Object obj);
}
