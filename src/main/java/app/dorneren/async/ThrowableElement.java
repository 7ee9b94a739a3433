/*
 * Carries a Throwable as one element of an ExecutionContext, stored under the shared KEY. Lookup,
 * folding, key removal and combining with another context all go to the ExecutionContext.Element
 * defaults. As a result, the object behaves as a one-entry context whose only key is KEY.
 */
package app.dorneren.async;

import androidx.appcompat.widget.ViewUtils;
import kotlin.jvm.functions.Function2;

public final class ThrowableElement implements ExecutionContext.Element {
    public static final Key KEY = new Key(null);
    public final Throwable throwable;

    public ThrowableElement(Throwable th) {
        this.throwable = th;
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super ExecutionContext.Element, ? extends R> operation) {
        return ExecutionContext.Element.Defaults.fold(this, initial, operation);
    }

    @Override
    public final <E extends ExecutionContext.Element> E get(ExecutionContext.Key<E> key) {
        return ExecutionContext.Element.Defaults.get(this, key);
    }

    @Override
    public final ExecutionContext.Key<?> getKey() {
        return KEY;
    }

    @Override
    public final ExecutionContext minusKey(ExecutionContext.Key<?> key) {
        return ExecutionContext.Element.Defaults.minusKey(this, key);
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        return ExecutionContext.Element.Defaults.plus(this, context);
    }

    /**
     * Key type whose constructor ignores its argument; in this class it is created once, with
     * null, for KEY.
     */
    public static final class Key implements ExecutionContext.Key<ThrowableElement> {
        public Key(ViewUtils marker) {
        }
    }
}
