/*
 * Callback that closes the pet habit reminder window through FloatingWindowManager and then runs
 * the supplied finish action. The window is dismissed before finish runs.
 */
package app.dorneren.async;

import pet.FloatingWindowManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class HabitReminderAction extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> finish;

    public HabitReminderAction(Function0<Unit> function0) {
        super(0);
        this.finish = function0;
    }

    @Override
    public Unit invoke() {
        FloatingWindowManager.INSTANCE.dismissType(FloatingWindowManager.WindowOperation.PET_HABIT_REMINDER);
        this.finish.invoke();
        return Unit.INSTANCE;
    }
}
