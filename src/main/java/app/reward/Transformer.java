/*
 * Single-method interface mapping one Transformable to another.
 */
package app.reward;

public interface Transformer {
    Transformable transform(Transformable input);
}
