/*
 * Zero-argument Kotlin function that does nothing and returns Unit; SureHabitDialog uses its
 * INSTANCE as the default cancel callback.
 */
package app.reward;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CancelNoOp extends Lambda implements Function0 {
    public static final CancelNoOp INSTANCE = new CancelNoOp();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    public CancelNoOp() {
        super(0);
    }
}
