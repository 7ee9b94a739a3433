/*
 * Confirm action for the feel reminder window. It detaches the config's dialog click listener,
 * closes the reminder, and then runs onConfirm. The listener is cleared first, and the callback
 * runs only after the window has been dismissed.
 */
package app.reward;

import pet.FloatingWindowManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetFeelReminderAction extends Lambda<Unit> implements Function0<Unit> {
    public final PetConfig owner;
    public final Function0<Unit> onConfirm;

    public ResetFeelReminderAction(PetConfig petConfig, Function0<Unit> voidCallback) {
        super(0);
        this.owner = petConfig;
        this.onConfirm = voidCallback;
    }

    @Override
    public Unit invoke() {
        this.owner.setClickListenerWhenShowDialog(null);
        FloatingWindowManager.INSTANCE.dismissType(FloatingWindowManager.WindowOperation.PET_FEEL_REMINDER);
        this.onConfirm.invoke();
        return Unit.INSTANCE;
    }
}
