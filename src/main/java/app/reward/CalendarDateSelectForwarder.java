/*
 * Relays both date-selection callbacks to whatever listener the wrapped CalendarView returns from
 * getOnDateSelectCallBack. The listener is looked up again on every event, so one set later is
 * still reached.
 */
package app.reward;

import com.elvivik.calendarview.widget.CalendarView;

public final class CalendarDateSelectForwarder implements CalendarView.OnDateSelectCallBack {
    public final CalendarView calendarView;

    public CalendarDateSelectForwarder(CalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        // A null listener means the event is dropped without error.
        CalendarView.OnDateSelectCallBack onDateSelectCallBack = this.calendarView.getOnDateSelectCallBack();
        if (onDateSelectCallBack != null) {
            onDateSelectCallBack.onDateSelected(year, month, day);
        }
    }

    @Override
    public void onDateSelectedDetail(int year, int month, int day, CalendarDay calendarDay) {
        // Same lookup as above; the CalendarDay detail is passed through unchanged.
        CalendarView.OnDateSelectCallBack onDateSelectCallBack = this.calendarView.getOnDateSelectCallBack();
        if (onDateSelectCallBack != null) {
            onDateSelectCallBack.onDateSelectedDetail(year, month, day, calendarDay);
        }
    }
}
