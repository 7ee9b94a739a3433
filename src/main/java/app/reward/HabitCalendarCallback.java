/*
 * A callback that receives a HabitCalendarActivity when it is attached.
 */
package app.reward;

import com.renretro.dorneren.page.function.habit.calendar.HabitCalendarActivity;

public interface HabitCalendarCallback {
    void onAttach(HabitCalendarActivity habitCalendarActivity);
}
