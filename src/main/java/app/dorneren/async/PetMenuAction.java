/*
 * Kotlin no-argument callback that first dismisses the pet menu floating window and then runs the
 * wrapped callback, so the menu is closed before the chosen action runs.
 */
package app.dorneren.async;

import pet.FloatingWindowManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PetMenuAction extends Lambda implements Function0 {
    public final Function0<Unit> callback;


    public PetMenuAction(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        FloatingWindowManager.INSTANCE.dismissType(FloatingWindowManager.WindowOperation.PET_MENU);
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
