package app.dorneren.async;

import android.view.View;

import com.elvivik.calendarview.widget.CalendarView;
import com.renretro.dorneren.page.function.feel.FeelCalendarActivity;

/**
 * Title bar and month buttons of the feeling calendar: kind 0 closes the screen, kind 1 moves the
 * calendar one month on.
 */
public final class FeelCalendarClickListener implements View.OnClickListener {
    public final FeelCalendarActivity activity;
    public final int kind;

    public FeelCalendarClickListener(FeelCalendarActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            default:
                ((CalendarView) activity.binding.recycler).setCurrentPos(true);
                return;
        }
    }
}
