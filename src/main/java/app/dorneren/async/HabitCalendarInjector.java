/*
 * Runs dependency injection for the habit calendar screen once, when a context first becomes
 * available, using the holder's generated component.
 */
package app.dorneren.async;

import android.content.Context;

import com.renretro.dorneren.page.function.habit.calendar.HabitCalendarActivity;

public class HabitCalendarInjector implements ContextAvailableListener {
    public final HabitCalendarHolder holder;

    public HabitCalendarInjector(HabitCalendarHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so any later context event does nothing. The holder
        // must be a HabitCalendarActivity or the cast fails.
        if (!holder.injected) {
            holder.injected = true;
            HabitCalendarComponent componentLock = (HabitCalendarComponent) holder.generatedComponent();
            componentLock.inject(((HabitCalendarActivity) (holder)));
        }
    }
}
