/*
 * SuspendFlow that can create another SuspendFlow from a coroutine context, an int and a
 * BufferOverflow policy.
 */
package app.reward;

public interface ViewFactory<T> extends SuspendFlow<T> {
    SuspendFlow<T> create(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow);
}
