/*
 * Lets an object hand out a value of type T through provide.
 */
package app.reward;

public interface ComponentHolder<T> {
    T provide();
}
