/*
 * Joins ReceiverFunction and CallableMember and declares call for any number of arguments.
 */
package app.reward;

public interface VarargFunction<T, V> extends ReceiverFunction<T, V>, CallableMember<V> {
    @Override
    Object call(Object... args);
}
