/*
 * No-op function with one shared instance, used as the default onCancel of HabitConfirmDialog;
 * invoke just returns Unit.
 */
package app.dorneren.async;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EmptyCancelAction extends Lambda implements Function0 {
    public static final EmptyCancelAction INSTANCE = new EmptyCancelAction();

    public EmptyCancelAction() { super(0); }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
