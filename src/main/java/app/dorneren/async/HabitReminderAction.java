package app.dorneren.async;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class HabitReminderAction extends Lambda implements Function0 {
    public final Function0<Unit> finish;

    public HabitReminderAction(Function0<Unit> function0) {
        super(0);
        this.finish = function0;
    }

    /**
     * Dismisses the habit reminder, then runs finish, which must not be null.
     */
    @Override
    public Object invoke() {
        PetWindowManager.INSTANCE.dismiss(PetWindowManager.DialogType.PET_HABIT_REMINDER);
        this.finish.invoke();
        return Unit.INSTANCE;
    }
}
