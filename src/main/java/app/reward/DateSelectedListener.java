/*
 * Callback interface told which calendar widget had a day selected and which day it was.
 */
package app.reward;

import androidx.annotation.NonNull;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public interface DateSelectedListener {
    void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull DayModel date);
}
