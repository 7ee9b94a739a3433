/*
 * Every call to emit throws a NullPointerException, because throw null does so.
 */
package app.reward;

public final class EmptyEmitter implements FlowCollector<Object> {
    @Override
    public Object emit(Object obj, Continuation<? super Unit> continuation) {
        throw null;
    }
}
