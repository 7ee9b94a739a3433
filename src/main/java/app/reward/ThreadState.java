/*
 * Holds a coroutine context with two arrays of the same length, one of values and one of
 * ThreadContextElement slots, plus a filled counter that starts at zero.
 */
package app.reward;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class ThreadState {
    public final CoroutineContext context;
    public final Object[] args;
    public final ThreadContextElement<Object>[] slots;
    public int filled;

    public ThreadState(CoroutineContext context, int size) {
        this.context = context;
        this.args = new Object[size];
        this.slots = new ThreadContextElement[size];
    }
}
