/*
 * Zero-argument Kotlin function that does nothing and returns Unit; SureHabitDialog uses its
 * INSTANCE as the default confirm callback.
 */
package app.reward;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ConfirmNoOp extends Lambda implements Function0 {
    public static final ConfirmNoOp INSTANCE = new ConfirmNoOp();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    public ConfirmNoOp() {
        super(0);
    }
}
