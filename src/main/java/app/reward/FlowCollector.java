/*
 * Collector whose emit takes a value and a continuation and returns an Object.
 */
package app.reward;

public interface FlowCollector<T> {
    Object emit(T t, Continuation<? super Unit> continuation);
}
