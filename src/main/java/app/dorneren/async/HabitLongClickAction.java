/*
 * A shared do-nothing habit callback that casts its argument to a habit, throws on null and
 * returns Unit. HabitAdapter assigns it as the default item-click handler.
 */
package app.dorneren.async;

import app.reward.Habit;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class HabitLongClickAction extends Lambda implements Function1 {
    public static final HabitLongClickAction INSTANCE = new HabitLongClickAction();

    @Override
    public Object invoke(Object obj) {
        Habit habitBean = (Habit) obj;
        Intrinsics.checkNotNullParameter(habitBean, "it");
        return Unit.INSTANCE;
    }

    public HabitLongClickAction() {
        super(1);
    }
}
