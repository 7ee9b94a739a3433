/*
 * Zero-argument click callback. It dismisses the commemorate-day floating window and then runs the
 * wrapped callback.
 */
package app.reward;

import pet.FloatingWindowManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CommemorateDayClick extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> callback;

    @Override
    public Unit invoke() {
        // The dismiss request is issued first, so the callback always runs after it.
        FloatingWindowManager.INSTANCE.dismissType(FloatingWindowManager.WindowOperation.PET_COMMEMORATE_DAY);
        callback.invoke();
        return Unit.INSTANCE;
    }

    public CommemorateDayClick(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }
}
