/*
 * Supplies a value of type T on demand through getValue.
 */
package app.reward;

public interface Lazy<T> {
    T getValue();
}
