/*
 * Shared no-argument function that does nothing and returns Unit; HabitConfirmDialog uses it as
 * the default onConfirm.
 */
package app.dorneren.async;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() { super(0); }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
