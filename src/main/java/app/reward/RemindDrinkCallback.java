/*
 * Wraps a no-argument callback so that invoking it first dismisses the PET_REMIND_DRINK floating
 * window, then runs the wrapped callback and returns Unit.
 */
package app.reward;

import pet.FloatingWindowManager;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RemindDrinkCallback extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> callback;

    public RemindDrinkCallback(Function0<Unit> voidCallback) {
        // The 0 passed to Lambda is the function's arity.
        super(0);
        this.callback = voidCallback;
    }

    @Override
    public Unit invoke() {
        FloatingWindowManager.INSTANCE.dismissType(FloatingWindowManager.WindowOperation.PET_REMIND_DRINK);
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
