/*
 * Declares a Duplicable whose copy returns another Copyable with the same type parameter.
 */
package app.dorneren.async;

public interface Copyable<S> extends Duplicable<S> {
    Copyable<S> copy();
}
