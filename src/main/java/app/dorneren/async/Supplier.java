/*
 * Declares a no-argument source that yields a value of type T.
 */
package app.dorneren.async;

public interface Supplier<T> {
    T get();
}
