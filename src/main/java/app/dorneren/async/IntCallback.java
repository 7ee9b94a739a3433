/*
 * Adapts a one-argument Integer function into a no-argument one: each invoke calls the wrapped
 * function with 0 and returns Unit.
 */
package app.dorneren.async;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class IntCallback extends Lambda implements Function0 {
    public final Function1<Integer, Unit> fn;

    @SuppressWarnings("unchecked")
    public IntCallback(Function1<? super Integer, Unit> fn) {
        super(0);
        this.fn = (Function1<Integer, Unit>) fn;
    }

    @Override
    public Object invoke() {
        this.fn.invoke(0);
        return Unit.INSTANCE;
    }
}
