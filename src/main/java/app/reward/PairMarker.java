/*
 * Empty generic marker interface with two type parameters and no methods.
 */
package app.reward;

public interface PairMarker<T, V> {
}
