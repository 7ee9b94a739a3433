/*
 * Shared one-argument function that reads its argument as a Number's int value and discards it,
 * returning Unit. Any non-Number argument fails the cast.
 */
package app.dorneren.async;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpIntConsumer extends Lambda implements Function1 {
    public static final NoOpIntConsumer INSTANCE = new NoOpIntConsumer();

    public NoOpIntConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        ((Number)it).intValue();
        return Unit.INSTANCE;
    }
}
