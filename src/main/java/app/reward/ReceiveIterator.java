/*
 * Pairs a hasNext that takes a Continuation and returns Object with next.
 */
package app.reward;

public interface ReceiveIterator<E> {
    public Object hasNext(Continuation<? super Boolean> continuation);

    public E next();
}
