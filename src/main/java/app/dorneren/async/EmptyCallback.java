/*
 * Single shared no-op function of no arguments; invoking it has no effect and returns
 * Unit.INSTANCE.
 */
package app.dorneren.async;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EmptyCallback extends Lambda implements Function0 {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    public EmptyCallback() { super(0); }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
