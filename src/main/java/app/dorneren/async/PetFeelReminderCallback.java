/*
 * Zero-argument function that closes the pet-feel reminder floating window and then runs the
 * wrapped callback, returning Unit. The callback is fixed at construction, so each invoke repeats
 * both steps.
 */
package app.dorneren.async;

import pet.FloatingWindowManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PetFeelReminderCallback extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> onComplete;

    public PetFeelReminderCallback(Function0<Unit> onComplete) {
        super(0);
        this.onComplete = onComplete;
    }

    @Override
    public Unit invoke() {
        // Closed before onComplete, so the reminder goes even if onComplete throws.
        FloatingWindowManager.INSTANCE.dismissType(FloatingWindowManager.WindowOperation.PET_FEEL_REMINDER);
        onComplete.invoke();
        return Unit.INSTANCE;
    }
}
