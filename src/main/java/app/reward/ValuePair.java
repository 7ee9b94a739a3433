/*
 * Mutable pair of same-typed values; both fields start null.
 */
package app.reward;

public class ValuePair<T> {
    public T first;
    public T second;
}
