package app.reward;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RemindDrinkCallback extends Lambda implements Function0 {
    public final Function0<Unit> callback;

    public RemindDrinkCallback(Function0<Unit> voidCallback) {
        super(0);
        this.callback = voidCallback;
    }

    @Override
    public Object invoke() {
        // Dismisses the drink reminder before running the wrapped callback.
        PetRemind.instance.dismissType(PetRemind.PetType.PET_REMIND_DRINK);
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
