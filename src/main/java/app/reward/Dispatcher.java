/*
 * A coroutine context element identified by the shared static KEY, so two instances replace each
 * other when contexts are combined.
 */
package app.reward;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Dispatcher extends AbstractCoroutineContextElement {
    public Dispatcher() {
        super(KEY);
    }

    public static final class Key implements CoroutineContext.Key<Dispatcher> {
        public Key( DefaultConstructorMarker constructorMarker ) {
        }
    }

    public static final Key KEY = new Key(null);
}
