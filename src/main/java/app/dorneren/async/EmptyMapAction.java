/*
 * A stateless one-argument function object that accepts a map, throws only on null, and returns
 * Unit, so the shared INSTANCE acts as a do-nothing map callback.
 */
package app.dorneren.async;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class EmptyMapAction extends Lambda implements Function1 {
    public static final EmptyMapAction INSTANCE = new EmptyMapAction();

    @Override
    public Object invoke(Object obj) {
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "it");
        return Unit.INSTANCE;
    }

    public EmptyMapAction() {
        super(1);
    }
}
