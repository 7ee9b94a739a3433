package app.reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the finish action once the pet menu has folded up.
 */
public final class MenuClosedCallback implements Function0<Unit> {
    public final Function0 finish;

    public MenuClosedCallback(Function0 finish) {
        this.finish = finish;
    }

    @Override
    public Unit invoke() {
        finish.invoke();
        return Unit.INSTANCE;
    }
}
