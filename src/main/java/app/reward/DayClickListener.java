/*
 * Turns a click on a calendar cell into a day: it builds a CalendarDay2 from the stored position
 * and the month held on the owner's view and clamps it between range.a and range.b by compareTo.
 * It then passes the result to the view's i method and calls j with 1.
 */
package app.reward;

import android.view.View;

/*
 * Moves the calendar to the clicked position, clamped to the allowed range.
 */
public class DayClickListener implements View.OnClickListener {
    public DayClickListener(CalendarPresenter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public final CalendarPresenter owner;
    // 在单元格中的位置
    public final int position;


    @Override
    public void onClick(View v) {
        // 由点击位置和当前月份得到日期
        CalendarDay2 clicked = CalendarDay2.ofYearMonth(position,
                owner.view.e_3.month);
        com.google.android.material.datepicker.a range = owner.view.d;
        if (clicked.compareTo(range.a) < 0) {
            clicked = range.a;
        } else if (clicked.compareTo(range.b) > 0) {
            clicked = range.b;
        }
        owner.view.i(clicked);
        owner.view.j(1);
    }

}
