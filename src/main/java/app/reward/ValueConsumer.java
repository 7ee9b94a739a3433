/*
 * Single-method callback that takes one value of type S and returns nothing.
 */
package app.reward;

public interface ValueConsumer<S> {

    void accept(S value);
}
