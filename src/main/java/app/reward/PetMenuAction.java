package app.reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Clears the PET_MENU reminder first, then runs the wrapped action.
 */
public final class PetMenuAction extends Lambda implements Function0 {
    public final Function0<Unit> action;

    public PetMenuAction(Function0<Unit> action) {
        super(0);
        this.action = action;
    }

    @Override
    public Object invoke() {
        PetRemind.instance.dismissType(PetRemind.PetType.PET_MENU);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
