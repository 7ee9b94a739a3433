/*
 * Wraps an optional Integer callback as a one-argument Kotlin function: invoke unboxes its
 * argument through Number and passes the int on only when a callback was given, always returning
 * Unit.
 */
package app.dorneren.async;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NullableIntCallback extends Lambda implements Function1 {
    public final Function1<Integer, Unit> callback;

    public Object invoke(Object p1) {
        int height = ((Number) p1).intValue();
        Function1<Integer, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(height);
        }
        return Unit.INSTANCE;
    }

    public NullableIntCallback(Function1<? super Integer, Unit> callback) {
        super(1);
        this.callback = (Function1<Integer, Unit>) callback;
    }
}
