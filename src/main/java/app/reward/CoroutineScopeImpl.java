/*
 * Wraps one fixed CoroutineContext as a CoroutineScope, so coroutines started from this scope
 * inherit that context; toString prints the context inside a labelled wrapper.
 */
package app.reward;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineScopeImpl implements CoroutineScope {

    public final CoroutineContext context;

    public CoroutineScopeImpl(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public String toString() {
        return StringBuilders.create("CoroutineScope(coroutineContext=").append(this.context).append(')').toString();
    }

}
