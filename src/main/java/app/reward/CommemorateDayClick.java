package app.reward;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Dismisses the commemorate-day reminder first, then runs the callback.
 */
public final class CommemorateDayClick extends Lambda implements Function0 {
    public final Function0<Unit> callback;

    @Override
    public Object invoke() {
        PetRemind.instance.dismissType(PetRemind.PetType.PET_COMMEMORATE_DAY);
        callback.invoke();
        return Unit.INSTANCE;
    }

    public CommemorateDayClick(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }
}
